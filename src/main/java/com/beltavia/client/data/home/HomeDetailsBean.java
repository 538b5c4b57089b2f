/*
 * Read-only detail holder of a title, a content string and an andPicUrl string.
 */
package com.beltavia.client.data.home;

public class HomeDetailsBean {

    private String title;
    private String content;
    private String andPicUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAndPicUrl() {
        return andPicUrl;
    }
}
