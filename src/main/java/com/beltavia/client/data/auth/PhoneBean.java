/*
 * Holds one mobile number string, read through its single getter.
 */
package com.beltavia.client.data.auth;

public class PhoneBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}
