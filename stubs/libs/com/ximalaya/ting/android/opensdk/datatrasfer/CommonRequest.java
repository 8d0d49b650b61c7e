// Stand-in for the Ximalaya open SDK's request client. There is no Ximalaya service here, so it
// only keeps its settings (app key, package id, secret, device-info provider) until release().
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class CommonRequest {
    private static CommonRequest instance;

    private String appKey;
    private String packId;
    private String appSecret;
    private IDeviceInfoProvider deviceInfoProvider;
    private Context context;

    private CommonRequest() {
    }

    public static synchronized CommonRequest getInstanse() {
        if (instance == null) {
            instance = new CommonRequest();
        }
        return instance;
    }

    public static synchronized void release() {
        instance = null;
    }

    public void setAppkey(String appKey) {
        this.appKey = appKey;
    }

    public void setPackid(String packId) {
        this.packId = packId;
    }

    public void init(Context context, String appSecret, IDeviceInfoProvider provider) {
        this.context = context.getApplicationContext();
        this.appSecret = appSecret;
        this.deviceInfoProvider = provider;
    }
}
