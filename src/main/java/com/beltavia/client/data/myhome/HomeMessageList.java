/*
 * Read-only holder of a single message content string.
 */
package com.beltavia.client.data.myhome;

public class HomeMessageList {

    private String content;

    public String getContent() {
        return content;
    }
}
