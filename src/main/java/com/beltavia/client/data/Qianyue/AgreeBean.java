/*
 * Plain data holder for two strings, an agreement URL and neesSign, each read and written through
 * its own getter and setter with no checks on either value.
 */
package com.beltavia.client.data.Qianyue;

public class AgreeBean {
    private String agreementUrl;
    private String neesSign;

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public String getNeesSign() {
        return neesSign;
    }

    public void setNeesSign(String neesSign) {
        this.neesSign = neesSign;
    }
}
