package com.beltavia.client.constant;

/**
 * Server addresses. All of them come from one setting, the system property "beltavia.server",
 * whose default is the server replacement (stubs/server) on this machine. Each ends with "/".
 */
public class Api {
    /**
     * Read once, when the class loads. Setting the property later changes no address.
     */
    public static final String SERVER = System.getProperty("beltavia.server", "http://127.0.0.1:8080/");

    public static final String URL_BELTAVIA = SERVER;
    public static final String URL_Y = SERVER;
    public static final String URL_M = SERVER;
    public static final String URL_PAY_PAY = SERVER;
    public static final String URL_TEST = SERVER;
    public static final String URL_DOWNLOAD = SERVER;
    public static final String IMAGE_URL = SERVER;
}
