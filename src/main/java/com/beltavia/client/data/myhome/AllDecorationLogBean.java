/*
 * Wraps a flag string and a list of decoration log entries; because it is Serializable, Java
 * serialization of it succeeds only when the list and each of its elements can be serialized as
 * well.
 */
package com.beltavia.client.data.myhome;

import java.io.Serializable;
import java.util.List;

public class AllDecorationLogBean implements Serializable{

    private String flag;

    private List<AllDecorationLogList> list;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<AllDecorationLogList> getList() {
        return list;
    }

    public void setList(List<AllDecorationLogList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AllDecorationLogBean{" +
                "flag='" + flag + '\'' +
                ", list=" + list +
                '}';
    }
}
