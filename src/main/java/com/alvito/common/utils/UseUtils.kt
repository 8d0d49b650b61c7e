/*
 * Toggles the app language between English and Simplified Chinese, then restarts the UI from the
 * splash page.
 */
package com.alvito.common.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.kingja.loadsir.core.LoadSir
import java.util.Locale

object UseUtils {

    //切换语言
    fun switchLanguage(context: Context) {
        // Registers the five LoadSir state callbacks again on every switch, before the restart.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallBack())
            .addCallback(EmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .commit()
        val appLocale = LanguageUtil.getAppLocale(context)
        // Only language "en" switches to zh-CN. Any other language, Chinese or not, switches to
        // Locale("en", "EN").
        if (TextUtils.equals(appLocale.language, "en")) {
            val newLocale = Locale("zh", "CN")
            LanguageUtil.saveLanguageSetting(newLocale)
        } else {
            val newLocale = Locale("en", "EN")
            LanguageUtil.saveLanguageSetting(newLocale)
        }
        // The new setting is saved before every activity is finished and the splash page is
        // started, so no old screen stays on the stack.
        ActivityUtils.finishAllActivities()
        StartPageUtils.startSplashPage(context)
    }

}
