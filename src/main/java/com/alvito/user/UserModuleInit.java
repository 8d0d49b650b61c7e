/*
 * Initializes the JVerification SDK in the low-priority hook, with an 8000 argument and a callback
 * that ignores its code and message, then sets its debug mode; both hooks return false.
 */
package com.alvito.user;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alvito.common.IModuleInit;

/**
 * 初始化一键登录，放在低优先级
 */
public class UserModuleInit implements IModuleInit {
    @Override
    public boolean onInitLow(Application application) {
        //初始化sdk
        JVerificationInterface.init(application, 8000, (code, msg) -> {
        });
        JVerificationInterface.setDebugMode(com.alvito.base.BuildConfig.DEV_MODE);
        return false;
    }

    @Override
    public boolean onInitAhead(Application application) {
        return false;
    }
}
