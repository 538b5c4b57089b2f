/*
 * Read-only entry with a site id, a link, an image and a title, all strings; HomeBannerBean holds
 * a list of these as its data.
 */
package com.beltavia.client.data.home;

public class HomeDataBean {

    private String site_id;
    private String link;
    private String image;
    private String title;

    public String getSite_id() {
        return site_id;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
