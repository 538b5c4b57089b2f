/*
 * Mutable holder of a title, a list of PowerHtBean.ListBean entries and a boolean boo, all set
 * through setters.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class PowerListBean {

    private List<PowerHtBean.ListBean> list;
    private String title;
    /**
     * boo starts false until setBoo is called.
     */
    private boolean boo;

    public List<PowerHtBean.ListBean> getList() {
        return list;
    }

    public void setList(List<PowerHtBean.ListBean> list) {
        this.list = list;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isBoo() {
        return boo;
    }

    public void setBoo(boolean boo) {
        this.boo = boo;
    }
}
