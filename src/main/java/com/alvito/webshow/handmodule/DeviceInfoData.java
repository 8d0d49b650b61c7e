package com.alvito.webshow.handmodule;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * The device's id, maker, model and system version, read at construction for the page.
 */
public class DeviceInfoData {

    String deviceId;
    String manufacturer;
    String model;
    String sdkVersionName;
    int sdkVersionCode;

    public DeviceInfoData() {
        deviceId = DeviceUtils.getUniqueDeviceId();
        manufacturer = DeviceUtils.getManufacturer();
        model = DeviceUtils.getModel();
        sdkVersionName = DeviceUtils.getSDKVersionName();
        sdkVersionCode = DeviceUtils.getSDKVersionCode();
    }
}
