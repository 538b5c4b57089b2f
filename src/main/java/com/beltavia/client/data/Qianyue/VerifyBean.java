/*
 * Plain data holder for three strings, userAgreement, identityVderify and agreementUrl, each set
 * and read through its own accessor; nothing validates or converts them, so null or empty values
 * pass through exactly as given.
 */
package com.beltavia.client.data.Qianyue;

public class VerifyBean {
    private String userAgreement;
    private String identityVderify;
    private String agreementUrl;


    public String getUserAgreement() {
        return userAgreement;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }

    public String getIdentityVderify() {
        return identityVderify;
    }

    public void setIdentityVderify(String identityVderify) {
        this.identityVderify = identityVderify;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }
}
