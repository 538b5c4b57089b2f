/*
 * Carries only a MetaBean with an int code, read as getMeta().getCode().
 */
package com.beltavia.client.data.login;

public class RegisterBean {

    private MetaBean meta;

    public MetaBean getMeta() {
        return meta;
    }

    public static class MetaBean {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
