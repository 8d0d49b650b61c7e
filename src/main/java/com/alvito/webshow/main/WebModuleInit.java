/*
 * Initialises the Ximalaya audio SDK during early application start-up. It sets the player
 * notification defaults, gives the shared CommonRequest the app key and package, and then
 * initialises it with the secret and a device-info provider. Only in the player process does it
 * also clear the notification's next and previous intents and wire its close and play/pause
 * buttons to broadcasts for MyPlayerReceiver. Both init hooks return false.
 */
package com.alvito.webshow.main;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.alvito.common.IModuleInit;
import com.alvito.webshow.main.ximalaya.MyPlayerReceiver;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.DeviceInfoProviderDefault;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDeviceInfoProvider;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerConfig;
import com.ximalaya.ting.android.opensdk.util.BaseUtil;

public class WebModuleInit implements IModuleInit{

    String appKey = "YOUR_XIMALAYA_APP_KEY";
    String appSecret = "YOUR_XIMALAYA_APP_SECRET";

    @Override
    public boolean onInitAhead(Application application) {
        // The notification nickname and info defaults are set on the player config before the
        // request singleton is set up.
        XmPlayerConfig.getInstance(application).setDefualtNotificationNickNameAndInfo("1","1");
        CommonRequest mXimalaya = CommonRequest.getInstanse();
        mXimalaya.setAppkey(appKey);
        mXimalaya.setPackid(AppUtils.getAppPackageName());
        // The app key and package id are set on the singleton first; init then supplies the secret
        // and the provider built below.
        mXimalaya.init(application,  appSecret, getDeviceInfoProvider(application));

        // The notification wiring runs only in the player process; every other process of the app
        // skips it.
        if (BaseUtil.isPlayerProcess(application)) {
            XmNotificationCreater mXmNotificationCreater = XmNotificationCreater.getInstanse(application);
            mXmNotificationCreater.setNextPendingIntent(null);
            mXmNotificationCreater.setPrePendingIntent(null);
            Intent closeIntent = new Intent("com.app.test.android.Action_Close");
            closeIntent.setClass(application, MyPlayerReceiver.class);
            // Close and play/pause both use request code 0, but their action strings differ, so
            // Android keeps them as two distinct PendingIntents.
            PendingIntent closePI = PendingIntent.getBroadcast(application, 0, closeIntent, 0);
            mXmNotificationCreater.setClosePendingIntent(closePI);
            Intent startOrPauseIntent = new Intent("com.app.test.android.Action_PAUSE_START");
            startOrPauseIntent.setClass(application, MyPlayerReceiver.class);
            PendingIntent startOrPusePI = PendingIntent.getBroadcast(application, 0, startOrPauseIntent, 0);
            mXmNotificationCreater.setStartOrPausePendingIntent(startOrPusePI);

        }
        return false;
    }

    /**
     * Extends the SDK's default provider and overrides only oaid, which returns the Android ID
     * from DeviceUtils.
     */
    public IDeviceInfoProvider getDeviceInfoProvider(Context context) {
        return new DeviceInfoProviderDefault(context) {
            @Override
            public String oaid() {
                return DeviceUtils.getAndroidID();
            }
        };
    }

    @Override
    public boolean onInitLow(Application context) {
        return false;
    }
}
