/*
 * A selectable label built from its content. isY starts as "N" and enabled starts true, and
 * setters can change both.
 */
package com.beltavia.client.data.myhome;

public class EvaluateLabelBean {

    private String content;
    /**
     * This flag is a string, so code reading it compares text such as "N", not a boolean.
     */
    private String isY = "N";
    private boolean enabled = true;

    public EvaluateLabelBean(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getIsY() {
        return isY;
    }

    public void setIsY(String isY) {
        this.isY = isY;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
