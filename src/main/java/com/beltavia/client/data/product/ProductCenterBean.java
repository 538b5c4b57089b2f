/*
 * Read-only, Serializable product entry with titles, details, images and a price kept as a string,
 * plus child entries that each carry their own title, price, details and image.
 */
package com.beltavia.client.data.product;

import java.io.Serializable;
import java.util.List;

public class ProductCenterBean implements Serializable {

    /**
     * An int, so it reads 0 when not filled.
     */
    private int id;
    private String mainTitle;
    private String viceTitle;
    private String childTitle;
    private String details;
    private String img;
    private String detailsImg;
    private String price;
    /**
     * May be null when no children were filled in.
     */
    private List<ChildListBean> childList;

    public int getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getViceTitle() {
        return viceTitle;
    }

    public String getChildTitle() {
        return childTitle;
    }

    public String getDetails() {
        return details;
    }

    public String getImg() {
        return img;
    }

    public String getDetailsImg() {
        return detailsImg;
    }

    public String getPrice() {
        return price;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    /**
     * Must be Serializable as well: serializing the parent writes childList's elements, and a
     * non-serializable element would throw NotSerializableException.
     */
    public static class ChildListBean implements Serializable {

        private String title;
        private String price;
        private String productDetails;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getProductDetails() {
            return productDetails;
        }

        public String getImage() {
            return image;
        }
    }
}
