/*
 * One text with a picUrl string; Serializable, read-only.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

public class TipsContext implements Serializable {

    private String text;
    private String picUrl;

    public String getText() {
        return text;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
