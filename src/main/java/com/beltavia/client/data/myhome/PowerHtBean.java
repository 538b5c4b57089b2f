/*
 * Read-only data with begin and end dates, a state, and groups of ListBean entries that each carry
 * name, times and remarks.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class PowerHtBean {

    /**
     * Nested lists: the outer list holds groups, each inner list its entries; either level may be
     * null if absent.
     */
    private List<List<ListBean>> list;
    private String beginDate;
    private String endDate;
    private String state;

    public List<List<ListBean>> getList() {
        return list;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getState() {
        return state;
    }

    public static class ListBean {

        private String remarks;
        private String name;
        private String times;

        public String getRemarks() {
            return remarks;
        }

        public String getName() {
            return name;
        }

        public String getTimes() {
            return times;
        }
    }
}
