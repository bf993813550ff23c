package com.dorbetro.xiaoanhua.entity;

/**
 * 最新版本信息 (/apps/latest): version is the build number, installUrl the APK to download.
 */
public class FirEntity {
    private String version;
    private String changelog;
    private String installUrl;

    public String getVersion() {
        return version;
    }

    public String getChangelog() {
        return changelog;
    }

    public String getInstallUrl() {
        return installUrl;
    }
}
