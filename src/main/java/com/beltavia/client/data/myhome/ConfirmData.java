/*
 * Carries nine string fields about a project confirmation, including dates, address, house type,
 * area, designer, customer name, pinkong and gongzhang, each with a plain getter and setter.
 * Because it is Serializable and every field is a String, Java serialization of it places no extra
 * requirement on any referenced type.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;

/**
 * filename:com.beltavia.client.data.myhome
 * 功能描述: 联盟效果图审核确定信息展示
 */

public class ConfirmData implements Serializable{

    private String beginDate;    // 开始时间
    private String address;      // 地址
    private String pinkong;      // 品控
    private String houseType;    // 户型
    private String gongzhang;    // 工长
    /**
     * acreage is kept as text, so any numeric use of the area needs parsing by the caller and can
     * fail on non-numeric input.
     */
    private String acreage;      // 面积
    /**
     * Stored separately from beginDate, so the two dates can differ; the class never compares them
     * or derives one from the other.
     */
    private String actualStartDate;  // 实际开始日期
    private String designer;         // 设计师
    private String customerName;     // 客户姓名

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPinkong() {
        return pinkong;
    }

    public void setPinkong(String pinkong) {
        this.pinkong = pinkong;
    }

    public String getHouseType() {
        return houseType;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public String getGongzhang() {
        return gongzhang;
    }

    public void setGongzhang(String gongzhang) {
        this.gongzhang = gongzhang;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getActualStartDate() {
        return actualStartDate;
    }

    public void setActualStartDate(String actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public String getDesigner() {
        return designer;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * Lists all nine fields in declaration order, each wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "ResultBean{" +
                "beginDate='" + beginDate + '\'' +
                ", address='" + address + '\'' +
                ", pinkong='" + pinkong + '\'' +
                ", houseType='" + houseType + '\'' +
                ", gongzhang='" + gongzhang + '\'' +
                ", acreage='" + acreage + '\'' +
                ", actualStartDate='" + actualStartDate + '\'' +
                ", designer='" + designer + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}
