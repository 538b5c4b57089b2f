/*
 * Holds a contract detail with the same outer shape as ContractDetailsBean: a product name,
 * designer, pinkong, a CustomerBean and a ProjectBean, plus amount fields. Numeric types are
 * mixed: yingfu, youhuijine and xufujine are strings, while zhucai, gongcheng and bushouqi are
 * doubles. Its CustomerBean has no address, and its ProjectBean adds a name and several amount
 * strings.
 */
package com.beltavia.client.data.my;

public class FenleicontractDetailBean {

    private String productName;
    private String designer;
    private String pinkong;
    private String yingfu;
    private String youhuijine;
    private String xufujine;
    /**
     * These three are primitive doubles, so a missing value reads as 0.0 rather than null. Sums
     * over them carry binary floating-point rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double zhucai;
    private double gongcheng;
    private double bushouqi;
    private CustomerBean customer;
    private ProjectBean project;

    public String getProductName() {
        return productName;
    }

    public String getDesigner() {
        return designer;
    }

    public String getPinkong() {
        return pinkong;
    }

    public String getYingfu() {
        return yingfu;
    }

    public String getYouhuijine() {
        return youhuijine;
    }

    public String getXufujine() {
        return xufujine;
    }

    public double getZhucai() {
        return zhucai;
    }

    public double getGongcheng() {
        return gongcheng;
    }

    public double getBushouqi() {
        return bushouqi;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public ProjectBean getProject() {
        return project;
    }

    /**
     * Unlike ContractDetailsBean.CustomerBean, this customer has no address field.
     */
    public static class CustomerBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProjectBean {

        private String contractNo;
        private String name;
        private String signDate;
        private String beginDate;
        private String endDate;
        /**
         * signMoney is the only double in this nested class; realMoney and the amount fields
         * beside it are strings.
         */
        private double signMoney;
        private String caterialAmont;
        private String projectAmont;
        private String outsourcingAmont;
        /**
         * This value is a string like the other amounts, so it must be parsed before any
         * arithmetic.
         */
        private String hydropowerReturnAmount;
        private String realMoney;

        public String getContractNo() {
            return contractNo;
        }

        public String getName() {
            return name;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public double getSignMoney() {
            return signMoney;
        }

        public String getCaterialAmont() {
            return caterialAmont;
        }

        public String getProjectAmont() {
            return projectAmont;
        }

        public String getOutsourcingAmont() {
            return outsourcingAmont;
        }

        public String getHydropowerReturnAmount() {
            return hydropowerReturnAmount;
        }

        public String getRealMoney() {
            return realMoney;
        }
    }
}
