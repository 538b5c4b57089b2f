/*
 * Holds a ProjectBean, a product name and a list of ListBean entries, each a label with a name and
 * a phone number. ProjectBean keeps delayDays as an int, and its dates and signMoney as strings.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class BacklogBean {

    private ProjectBean project;
    private List<ListBean> list;
    private String productName;

    public ProjectBean getProject() {
        return project;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getProductName() {
        return productName;
    }

    public static class ProjectBean {

        private String name;
        /**
         * This is a primitive int, so it reads 0 when no value was set, which can't be told apart
         * from a real zero-day value.
         */
        private int delayDays;
        private String beginDate;
        private String endDate;
        /**
         * signMoney is a string here, not a double as in FenleicontractDetailBean.
         */
        private String signMoney;
        private String contractNo;
        private String signDate;

        public String getName() {
            return name;
        }

        public int getDelayDays() {
            return delayDays;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getSignMoney() {
            return signMoney;
        }

        public String getContractNo() {
            return contractNo;
        }

        public String getSignDate() {
            return signDate;
        }
    }

    /**
     * One labelled contact; the label, name and phone are all strings.
     */
    public static class ListBean {

        private String label;
        private String name;
        private String phone;

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
