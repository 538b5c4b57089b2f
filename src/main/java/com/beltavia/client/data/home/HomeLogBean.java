/*
 * An entry built only by its eight-argument constructor and read through one getter per field; no
 * setter exists.
 */
package com.beltavia.client.data.home;

public class HomeLogBean {

    private String title;
    /**
     * The fields img_url and head_url are ints, while link_num and look_num are strings.
     */
    private int img_url;
    private int head_url;
    private String content;
    private String link_num;
    private String look_num;
    private String description;
    private String to_url;

    /**
     * Arguments are taken in field order. Swapping the two ints, or any two strings, still
     * compiles, so call sites must match this order exactly.
     */
    public HomeLogBean(String title, int img_url, int head_url, String content, String link_num,
                       String look_num, String description, String to_url) {
        this.title = title;
        this.img_url = img_url;
        this.head_url = head_url;
        this.content = content;
        this.link_num = link_num;
        this.look_num = look_num;
        this.description = description;
        this.to_url = to_url;
    }

    public String getTitle() {
        return title;
    }

    public int getImg_url() {
        return img_url;
    }

    public int getHead_url() {
        return head_url;
    }

    public String getContent() {
        return content;
    }

    public String getLink_num() {
        return link_num;
    }

    public String getLook_num() {
        return look_num;
    }

    public String getDescription() {
        return description;
    }

    public String getTo_url() {
        return to_url;
    }
}
