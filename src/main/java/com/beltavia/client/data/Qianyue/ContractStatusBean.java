/*
 * Holds one row of a contract status list. Most fields are read through getters only. Only
 * itemType, contractTypeStr and checkStatusStr have setters, so a row can be relabelled or turned
 * into a header after it is filled.
 */
package com.beltavia.client.data.Qianyue;

public class ContractStatusBean {

    private String id;
    private int contractType;
    private String contractTypeStr;
    private String checkStatusStr;
    // 1 = project header row (set locally), 2 = contract row (default for server rows)
    private int itemType = 2;
    private String createDate;
    private int customerStatus;
    private String customerStatusStr;
    private String amountMoney;

    public String getId() {
        return id;
    }

    public int getContractType() {
        return contractType;
    }

    public String getContractTypeStr() {
        return contractTypeStr;
    }

    /**
     * This is one of three setters in the class; every other field stays as it was filled.
     */
    public void setContractTypeStr(String contractTypeStr) {
        this.contractTypeStr = contractTypeStr;
    }

    public String getCheckStatusStr() {
        return checkStatusStr;
    }

    public void setCheckStatusStr(String checkStatusStr) {
        this.checkStatusStr = checkStatusStr;
    }

    /**
     * Returns 2 unless setItemType has changed it, because the field starts at 2 when an instance
     * is constructed.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getCustomerStatus() {
        return customerStatus;
    }

    public String getCustomerStatusStr() {
        return customerStatusStr;
    }

    public String getAmountMoney() {
        return amountMoney;
    }
}
