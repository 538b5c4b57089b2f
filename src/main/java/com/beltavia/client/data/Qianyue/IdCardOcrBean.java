package com.beltavia.client.data.Qianyue;

/**
 * Getters only. All three fields are Strings and stay null unless set.
 */
public class IdCardOcrBean {

    private String realName;
    private String idcardNum;
    private String identityImage;

    public String getRealName() {
        return realName;
    }

    public String getIdcardNum() {
        return idcardNum;
    }

    public String getIdentityImage() {
        return identityImage;
    }
}
