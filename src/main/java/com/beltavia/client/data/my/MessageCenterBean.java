/*
 * Holds an evaluateType string and a list of MessageListBean messages. Each message has an int id
 * plus status, cmsType, title, content and createDate strings.
 */
package com.beltavia.client.data.my;

import java.util.List;

public class MessageCenterBean {

    private String evaluateType;
    private List<MessageListBean> messageList;

    public String getEvaluateType() {
        return evaluateType;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * One message; its id is an int that reads 0 when unset, and status and cmsType are kept as
     * strings.
     */
    public static class MessageListBean {

        private int id;
        private String status;
        private String cmsType;
        private String title;
        private String content;
        private String createDate;

        public int getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getCmsType() {
            return cmsType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDate() {
            return createDate;
        }
    }
}
