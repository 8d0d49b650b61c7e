package com.alvito.baifude.mod.webview.bean.busicess;

import com.blankj.utilcode.util.AppUtils;

/**
 * A snapshot of this app's package name and version, read from AppUtils at construction; Gson sends
 * its fields to the page.
 */
public class AppInfoResponseBean {

    private String appPackageName;
    private String appName;
    private String appVersionName;
    private int appVersionCode;

    public AppInfoResponseBean() {
        appPackageName = AppUtils.getAppPackageName();
        appName = AppUtils.getAppName();
        appVersionName = AppUtils.getAppVersionName();
        appVersionCode = AppUtils.getAppVersionCode();
    }
}
