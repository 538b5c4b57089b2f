/*
 * Read-only holder of a signature type, a file path and a URL prefix, with getters and no setters.
 */
package com.beltavia.client.data.Qianyue;

public class ArchiveFileBean {

    private int signatureType;
    private String filePath;
    private String urlPrefix;

    public int getSignatureType() {
        return signatureType;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }
}
