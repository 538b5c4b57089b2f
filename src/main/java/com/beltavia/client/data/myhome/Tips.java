/*
 * Read-only tip with id, title, sketch and content; Serializable, so it can travel whole as an
 * Intent extra.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

public class Tips implements Serializable {

    private String id;
    private String title;
    private String sketch;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSketch() {
        return sketch;
    }

    public String getContent() {
        return content;
    }
}
