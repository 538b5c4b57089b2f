/*
 * Read-only banner entry holding an id, a name, a picture URL, mUrl, a collect state and a remark,
 * all as strings.
 */
package com.beltavia.client.data.home;

public class HomeBannerListBean {

    private String id;
    private String name;
    private String picUrl;
    private String mUrl;
    private String collectState;
    private String remark;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    /**
     * This getter is named getmUrl after the mUrl field, so callers must use this spelling rather
     * than getMUrl.
     */
    public String getmUrl() {
        return mUrl;
    }

    public String getCollectState() {
        return collectState;
    }

    public String getRemark() {
        return remark;
    }
}
