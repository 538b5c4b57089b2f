/*
 * Holds one id string, read through its single getter.
 */
package com.beltavia.client.data.my;

public class PayOrderNoBean {

    private String id;

    public String getId() {
        return id;
    }
}
