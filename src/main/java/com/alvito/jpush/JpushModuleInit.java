/*
 * Module start-up hook for JPush. onInitLow turns on its debug logging only in DEV_MODE builds and
 * then initialises it. onInitAhead does nothing, and both return false.
 */
package com.alvito.jpush;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.alvito.common.IModuleInit;

public class JpushModuleInit implements IModuleInit {
    @Override
    public boolean onInitLow(Application application) {
        //控制台打印
        JPushInterface.setDebugMode(com.alvito.base.BuildConfig.DEV_MODE ? true : false);
        //极光推送初始化
        JPushInterface.init(application);
        return false;
    }

    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }
}
