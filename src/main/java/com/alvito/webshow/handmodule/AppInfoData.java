package com.alvito.webshow.handmodule;

import com.blankj.utilcode.util.AppUtils;

/**
 * This app's package name and version, read at construction for the page.
 */
public class AppInfoData {

    String appPackageName;
    String appName;
    String appVersionName;
    int appVersionCode;

    public AppInfoData() {
        appPackageName = AppUtils.getAppPackageName();
        appName = AppUtils.getAppName();
        appVersionName = AppUtils.getAppVersionName();
        appVersionCode = AppUtils.getAppVersionCode();
    }
}
