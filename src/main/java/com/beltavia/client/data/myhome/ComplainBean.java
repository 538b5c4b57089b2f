/*
 * Holds one record's content, file path, creation time and state as strings, plus a list of
 * ListBean replies.
 */
package com.beltavia.client.data.myhome;

import java.util.List;

public class ComplainBean {

    /**
     * The replies list is null, not empty, until it is filled, so callers must check it before
     * iterating.
     */
    private List<ListBean> list;
    private String content;
    /**
     * filePath is one string, not a list, so a record holds a single file path.
     */
    private String filePath;
    private String createTime;
    private String state;

    public List<ListBean> getList() {
        return list;
    }

    public String getContent() {
        return content;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getState() {
        return state;
    }

    /**
     * One reply row of a record; its fields are read only by ComplaintDetailsAdapter.
     */
    public static class ListBean {

        private String name;
        private String content;
        private String createTime;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
