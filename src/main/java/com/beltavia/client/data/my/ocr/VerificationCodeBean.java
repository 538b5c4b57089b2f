/*
 * Carries only a MetaBean whose code and message are both strings, so checks on the code work on
 * text, unlike the int code in RegisterBean.
 */
package com.beltavia.client.data.my.ocr;

public class VerificationCodeBean {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
