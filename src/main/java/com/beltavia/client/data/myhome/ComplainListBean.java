/*
 * Summary of one record: an int id with content, creation time and state strings; ComplainBean
 * adds replies and a file path.
 */
package com.beltavia.client.data.myhome;

public class ComplainListBean {

    private int id;
    private String content;
    private String createTime;
    private String state;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }
}
