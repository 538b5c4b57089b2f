/*
 * Holds a total as a string and a list of CostInfoListBean entries; the list is null until filled.
 */
package com.beltavia.client.data.home;

import java.util.List;

public class CostInfoBean {

    private String total;
    private List<CostInfoListBean> list;

    public String getTotal() {
        return total;
    }

    public List<CostInfoListBean> getList() {
        return list;
    }
}
