/*
 * Sets up the app process in a fixed order. Startup timing starts before the base class setup and
 * ends after all other setup. In between it initializes shared utilities, the build-type
 * environment and the stored language, then third-party SDKs, routing and the captcha library.
 */
package com.alvito.baifude.app;

import com.didi.drouter.api.DRouter;
import com.alvito.baifude.mod.global.environment.EnvStoreProvider;
import com.alvito.baifude.mod.global.utils.LanguageUtil;
import com.alvito.baifude.mod.opentelemetry.StartupPerformanceTracker;
import com.alvito.common.CommonUtilsInitManager;
import com.alvito.common.PrivacyAgreementManager;
import com.alvito.common.ThirdSdkInitManager;
import com.alvito.lib.captcha.utils.CaptchaUtils;

import java.util.Locale;

public class AppApplication extends BaseApplication {

    @Override
    public void onCreate() {
        StartupPerformanceTracker.INSTANCE.recordApplicationStart();
        super.onCreate();
        CommonUtilsInitManager.init(this);
        EnvStoreProvider.INSTANCE.initBuildType("release");
        setAppLanguage();
        // Until the privacy popup has been shown, only push is initialized, with false passed in,
        // and the full SDK set is not started.
        if (PrivacyAgreementManager.hasShowPopup()) {
            ThirdSdkInitManager.initAllSdk(this);
        } else {
            ThirdSdkInitManager.initJPush(this, false);
        }
        DRouter.init(this);
        initCaptchaLibrary();
        StartupPerformanceTracker.INSTANCE.recordApplicationEnd();
    }

    /**
     * 初始化验证码库
     */
    private void initCaptchaLibrary() {
        CaptchaUtils.INSTANCE.init();

        // 添加短信验证码相关接口为需要验证码的URL
        CaptchaUtils.INSTANCE.addCaptchaRequiredUrl("df-gw/user/sms/sendByScene");
        // These are the send-SMS gateway paths, added beside the scene-based one, so each SMS send
        // path is registered.
        CaptchaUtils.INSTANCE.addCaptchaRequiredUrl("df-gw/user/login/bfdappsendsms");
        CaptchaUtils.INSTANCE.addCaptchaRequiredUrl("df-gw/user/login/sendregistersms");
        CaptchaUtils.INSTANCE.addCaptchaRequiredUrl("df-gw/user/login/sendactivesms");
    }

    /**
     * 设置App语言
     */
    private void setAppLanguage() {
        // The locale comes from the app's own store and is applied on each start.
        Locale locale = LanguageUtil.INSTANCE.getStoreLanguage();
        LanguageUtil.INSTANCE.setAppLanguage(this, locale);
    }

}
