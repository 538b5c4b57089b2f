/*
 * Holds a contract detail with a product name and URL, designer and pinkong strings, and two
 * nested parts. The CustomerBean has an id, a name and an address, and the ProjectBean has a
 * contract number, money fields and dates. All values are strings, so amounts and dates are left
 * for the caller to parse or format.
 */
package com.beltavia.client.data.my;

public class ContractDetailsBean {

    private String productName;
    private String productUrl;
    private String designer;
    private String pinkong;
    private CustomerBean customer;
    private ProjectBean project;

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getDesigner() {
        return designer;
    }

    public String getPinkong() {
        return pinkong;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public ProjectBean getProject() {
        return project;
    }

    /**
     * This is the customer part; getCustomer returns null if the nested object was never set.
     */
    public static class CustomerBean {

        private String id;
        private String name;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * This is the project part; realMoney and signMoney are strings here, while
     * FenleicontractDetailBean keeps signMoney as a double.
     */
    public static class ProjectBean {

        private String contractNo;
        private String realMoney;
        private String signMoney;
        private String signDate;
        private String beginDate;
        private String endDate;

        public String getContractNo() {
            return contractNo;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public String getSignMoney() {
            return signMoney;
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
    }
}
