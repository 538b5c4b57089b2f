/*
 * Read-only record of one project: numeric id, contract and quotation numbers, judgeEprice,
 * evaluateType, confirm and customerId strings, plus a nested product. No setters exist, so fields
 * stay null or zero unless filled by reflection, as a JSON parser does.
 */
package com.beltavia.client.data.myhome;

public class MyHomeBean {

    private int projectId;
    private String contractNo;
    private SpProductBean spProduct;
    private String judgeEprice;
    private String evaluateType;
    private String confirm;
    private String customerId;
    private String quotationSn;

    public int getProjectId() {
        return projectId;
    }

    public String getContractNo() {
        return contractNo;
    }

    public SpProductBean getSpProduct() {
        return spProduct;
    }

    public String getJudgeEprice() {
        return judgeEprice;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getQuotationSn() {
        return quotationSn;
    }

    /**
     * Nested product with name and logo; getSpProduct returns null when none was filled in.
     */
    public static class SpProductBean {

        private String name;
        private String logo;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}
