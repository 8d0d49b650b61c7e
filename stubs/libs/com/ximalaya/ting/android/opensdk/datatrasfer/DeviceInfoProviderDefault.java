// Stand-in for the Ximalaya open SDK's default device-info provider; the app overrides oaid().
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

public class DeviceInfoProviderDefault implements IDeviceInfoProvider {
    protected final Context context;

    public DeviceInfoProviderDefault(Context context) {
        this.context = context;
    }

    @Override
    public String oaid() {
        return null;
    }
}
