/*
 * Holds a record of an index, two int codes and five strings; only showindex has a setter, so the
 * other fields stay 0 or null unless code writes the fields directly.
 */
package com.beltavia.client.ui.home.Bean;

public class QABean {

    private int showindex;
    private int type;
    private int context_type;
    private String content;
    private String content1;
    private String content2;
    private String content3;
    private String content4;

    public int getShowindex() {
        return showindex;
    }

    public void setShowindex(int showindex) {
        this.showindex = showindex;
    }

    public int getType() {
        return type;
    }

    public int getContext_type() {
        return context_type;
    }

    public String getContent() {
        return content;
    }

    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }
}
