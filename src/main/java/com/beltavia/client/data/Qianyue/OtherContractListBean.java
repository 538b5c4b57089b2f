/*
 * Read-only list entry for a contract. It holds an id, a contract number, an amount and a creation
 * date as strings, plus a customer status code with its display text.
 */
package com.beltavia.client.data.Qianyue;

public class OtherContractListBean {

    private String id;
    private String contractNo;
    private String amountMoney;
    private String createDate;
    private int customerStatus;
    private String customerStatusStr;

    public String getId() {
        return id;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getAmountMoney() {
        return amountMoney;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * This is a primitive int, so it reads 0 when no value was set.
     */
    public int getCustomerStatus() {
        return customerStatus;
    }

    public String getCustomerStatusStr() {
        return customerStatusStr;
    }
}
