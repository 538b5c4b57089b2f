/*
 * Read-only description of a store. It holds a name, an address, a mobile number and an image, lon
 * and lat kept as strings, and an isVR flag with its vrUrl.
 */
package com.beltavia.client.data.home;

public class ExperienceStoreBean {

    private boolean isVR;
    private String vrUrl;
    private String lon;
    private String lat;
    private String storeName;
    private String storeAddress;
    private String mobile;
    private String image;

    /**
     * This getter is named isIsVR for the isVR field, and it returns false when nothing has set
     * the flag.
     */
    public boolean isIsVR() {
        return isVR;
    }

    public String getVrUrl() {
        return vrUrl;
    }

    public String getLon() {
        return lon;
    }

    public String getLat() {
        return lat;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }
}
