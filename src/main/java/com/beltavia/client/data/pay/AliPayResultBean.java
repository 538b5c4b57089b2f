/*
 * Read-only holder of a single payInfo string.
 */
package com.beltavia.client.data.pay;

public class AliPayResultBean {

    private String payInfo;

    public String getPayInfo() {
        return payInfo;
    }
}
