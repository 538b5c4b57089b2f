/*
 * Holds two parallel groups of string fields, read through getters. The first group is image,
 * title, sub_title, price, pricey, price_title, pricey_title, feature and url, and the second
 * group has the same nine names suffixed _2. The fields style and desc exist once and belong to
 * neither group.
 */
package com.beltavia.client.data.home;

public class FamilyMealBean {

    /**
     * This is a single field for the whole entry; nothing in this class ties its value to which
     * group is filled.
     */
    private String style;
    private String image;
    private String title;
    private String sub_title;
    /**
     * Only the first group has a description; there is no desc_2 field.
     */
    private String desc;
    private String price;
    private String pricey;
    private String price_title;
    private String pricey_title;
    private String feature;
    private String url;
    /**
     * The second group starts here and mirrors the first group field for field, except for desc.
     */
    private String image_2;
    private String title_2;
    private String sub_title_2;
    private String price_2;
    private String pricey_2;
    private String price_title_2;
    private String pricey_title_2;
    private String feature_2;
    private String url_2;

    public String getStyle() {
        return style;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrice() {
        return price;
    }

    public String getPricey() {
        return pricey;
    }

    public String getPrice_title() {
        return price_title;
    }

    public String getPricey_title() {
        return pricey_title;
    }

    public String getFeature() {
        return feature;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The getters for the second group follow, in the same order as the first group's getters.
     */
    public String getImage_2() {
        return image_2;
    }

    public String getTitle_2() {
        return title_2;
    }

    public String getSub_title_2() {
        return sub_title_2;
    }

    public String getPrice_2() {
        return price_2;
    }

    public String getPricey_2() {
        return pricey_2;
    }

    public String getPrice_title_2() {
        return price_title_2;
    }

    public String getPricey_title_2() {
        return pricey_title_2;
    }

    public String getFeature_2() {
        return feature_2;
    }

    public String getUrl_2() {
        return url_2;
    }
}
