/*
 * Pairs a MetaBean with a list of HomeDataBean entries; the meta holds a code and a message.
 */
package com.beltavia.client.data.home;

import java.util.List;

public class HomeBannerBean {

    private MetaBean meta;
    private List<HomeDataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<HomeDataBean> getData() {
        return data;
    }

    public static class MetaBean {

        private String code;
        private String message;

        /**
         * The code is a string here, unlike the int codes in RegisterBean and UserInfoBean.
         */
        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
