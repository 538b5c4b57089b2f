/*
 * Holds an id and a verifyKey string, both read through getters.
 */
package com.beltavia.client.data.auth;

public class SendMessageBean {

    private String id;
    private String verifyKey;

    public String getId() {
        return id;
    }

    public String getVerifyKey() {
        return verifyKey;
    }
}
