package com.beltavia.client.data.my;

public class ApkModel {

    /**
     * Primitive: a missing versionCode reads 0, lower than any positive code.
     */
    private int versionCode;
    private String changeLog;
    private String appDownloadPath;

    public int getVersionCode() {
        return versionCode;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getAppDownloadPath() {
        return appDownloadPath;
    }
}
