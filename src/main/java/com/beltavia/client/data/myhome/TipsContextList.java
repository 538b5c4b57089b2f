/*
 * An id, title and collectState with ordered TipsContext items; getList returns null if unset.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class TipsContextList {

    private String id;
    private String title;
    private String collectState;
    private List<TipsContext> list;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCollectState() {
        return collectState;
    }

    public List<TipsContext> getList() {
        return list;
    }
}
