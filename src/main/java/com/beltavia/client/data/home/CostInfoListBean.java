/*
 * Holds one installment entry of a payment schedule: a finish time and an amount type kept as raw
 * text, plus a double pay amount, with no parsing or validation.
 */
package com.beltavia.client.data.home;

/**
 * filename:com.beltavia.client.data.home
 * 功能描述: 分期付款时间-金额列表
 */

public class CostInfoListBean {

    private String finishTime;
    private String amountType;
    private double payAmount;

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    /**
     * Overload taking float; Java widens the argument to double, so a float argument selects this
     * setter and a double argument selects setPayAmount(double), and both write the same field.
     */
    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    @Override
    public String toString() {
        return "CostInfoListBean{" +
                "finishTime='" + finishTime + '\'' +
                ", amountType='" + amountType + '\'' +
                ", payAmount=" + payAmount +
                '}';
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
