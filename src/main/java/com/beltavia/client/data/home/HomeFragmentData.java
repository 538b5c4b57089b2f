/*
 * A list item built in one step through its constructor; afterwards only img can be changed,
 * through setImg.
 */
package com.beltavia.client.data.home;

public class HomeFragmentData {

    /**
     * This field is an int, unlike the string fields; url and type are stored but this class has
     * no getter for them.
     */
    private int img;
    private String productName;
    private String details;
    private String url;
    private String type;

    public HomeFragmentData(int img, String productName, String details, String url, String type) {
        this.img = img;
        this.productName = productName;
        this.details = details;
        this.url = url;
        this.type = type;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getProductName() {
        return productName;
    }

    public String getDetails() {
        return details;
    }
}
