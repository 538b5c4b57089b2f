/*
 * Holds one string, verifyUrl, behind a getter and setter, with no validation.
 */
package com.beltavia.client.data.auth;

public class AuthUrlBean {

    private String verifyUrl;

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl = verifyUrl;
    }
}
