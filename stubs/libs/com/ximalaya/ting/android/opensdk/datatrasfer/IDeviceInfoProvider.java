// Stand-in for the Ximalaya open SDK's device-info provider interface.
package com.ximalaya.ting.android.opensdk.datatrasfer;

public interface IDeviceInfoProvider {
    String oaid();
}
