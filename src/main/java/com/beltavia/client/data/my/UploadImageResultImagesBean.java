/*
 * Pairs a MetaBean holding an int code with a list of DataBean entries, each holding a url string
 * and an image string.
 */
package com.beltavia.client.data.my;

import java.util.List;

public class UploadImageResultImagesBean {

    private MetaBean meta;
    private List<DataBean> data;

    public MetaBean getMeta() {
        return meta;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class MetaBean {

        private int code;

        public int getCode() {
            return code;
        }
    }

    /**
     * One entry of the data list; url and image are separate strings.
     */
    public static class DataBean {

        private String url;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
