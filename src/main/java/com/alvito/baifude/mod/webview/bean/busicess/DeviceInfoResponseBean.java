package com.alvito.baifude.mod.webview.bean.busicess;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ScreenUtils;

/**
 * A snapshot of the device read from DeviceUtils and ScreenUtils at construction; Gson sends
 * its fields to the page.
 */
public class DeviceInfoResponseBean {

    private String deviceId;
    private String manufacturer;
    private String model;
    private String sdkVersionName;
    private int sdkVersionCode;
    private int screenWidth;
    private int screenHeight;

    public DeviceInfoResponseBean() {
        deviceId = DeviceUtils.getUniqueDeviceId();
        manufacturer = DeviceUtils.getManufacturer();
        model = DeviceUtils.getModel();
        sdkVersionName = DeviceUtils.getSDKVersionName();
        sdkVersionCode = DeviceUtils.getSDKVersionCode();
        screenWidth = ScreenUtils.getScreenWidth();
        screenHeight = ScreenUtils.getScreenHeight();
    }
}
