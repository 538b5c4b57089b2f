/*
 * Carries the content of one child item on a home page as six plain strings with getters, setters
 * and a toString that prints all six; nothing is parsed, checked or defaulted, so unset fields
 * stay null.
 */
package com.beltavia.client.data.home;

/**
 * 描述       : 家庭页面子项内容实体类<br>
 */

public class HomeChildrenBean {

    /** "title": "卫生间" */
    private String title;
    /** "titleImg": "大图链接" */
    private String titleImg;
    /** "describe": "含干湿分区配以节省空间的台下盆，布局舒适美观，干净方便。" */
    private String describe;
    /** "productDetails": "产品详情" */
    private String productDetails;
    /** "imgList": "下拉小图链接显示" */
    private String imgList;
    /** "redText": "美容-课表" */
    private String redText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    /**
     * Returns imgList exactly as stored: a single string, not a collection, so splitting it into
     * several image links is left to the caller.
     */
    public String getImgList() {
        return imgList;
    }

    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public String getRedText() {
        return redText;
    }

    public void setRedText(String redText) {
        this.redText = redText;
    }

    /**
     * Quotes every field in single quotes, so a null field appears as 'null' and an empty one as
     * '' in log output.
     */
    @Override
    public String toString() {
        return "HomeChildrenBean{" +
                "title='" + title + '\'' +
                ", titleImg='" + titleImg + '\'' +
                ", describe='" + describe + '\'' +
                ", productDetails='" + productDetails + '\'' +
                ", imgList='" + imgList + '\'' +
                ", redText='" + redText + '\'' +
                '}';
    }
}
