/*
 * Wraps a list of renovation diary entries; the field mList is exposed through getList and
 * setList, so its bean property name is list.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

/**
 * filename:com.beltavia.client.data.myhome
 * 功能描述: 日记实体类
 */

public class DiaryBean {

    private List<RenovationDiaryBean> mList;

    public List<RenovationDiaryBean> getList() {
        return mList;
    }

    public void setList(List<RenovationDiaryBean> mList) {
        this.mList = mList;
    }

}
