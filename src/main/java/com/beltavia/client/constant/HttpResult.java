package com.beltavia.client.constant;

/**
 * Envelope of every Retrofit answer: returncode "0" is success, any other code comes with a
 * message; result holds the payload.
 */
public class HttpResult<T> {
    /**
     * The code is a String, so compare it with "0".equals(...).
     */
    private String returncode;
    private String message;
    private T result;

    public String getReturncode() {
        return returncode;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
