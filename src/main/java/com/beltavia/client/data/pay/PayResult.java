/*
 * Splits the raw string on semicolons; each part starting with resultStatus is cut between "={"
 * and its last "}", and the last such part wins. A null input leaves resultStatus null.
 */
package com.beltavia.client.data.pay;

/**
 * Alipay result string, e.g. resultStatus={9000};memo={...};result={...}.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus")) {
                resultStatus = getValue(param, "resultStatus");
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        // e.g. "resultStatus={9000}": prefix length 14, start 0, end 18, giving "9000";
        // "resultStatus={" has no brace, so end is -1 and null is returned.
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }
}
