/*
 * Tracks the app language in three places: an in-memory code in staticLanguage, a language and
 * country pair saved in MMKV, and the locale of a Context's Resources. changeLanguage applies a
 * locale to the resources, saves it and sets the in-memory code. getStoreLanguage reads the saved
 * pair back and falls back to the system's preferred locale. isSameWithSetting compares the
 * resources locale against the saved pair. setConfiguration pushes the system locale onto the
 * application context and ignores the saved setting.
 */
package com.alvito.baifude.mod.global.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.util.DisplayMetrics

import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat

import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes

import java.util.Locale

object LanguageUtil {

    /**
     * Only the exact value "en" counts as English, so this initial value and any other string map
     * to Chinese.
     */
    private var staticLanguage: String = "zn"

    /**
     * Maps the in-memory code to a tag: "en" gives "en-US", anything else, including an empty
     * string, gives "zh-CN".
     */
    fun getStaticLanguage(): String {
        return if (TextUtils.equals(staticLanguage, "en")) {
            "en-US"
        } else {
            "zh-CN"
        }
    }

    fun isEN(): Boolean {
        return TextUtils.equals(staticLanguage, "en")
    }

    fun setStaticLanguage(language: String) {
        staticLanguage = language
    }

    //获取保存起来的语言地区信息
    fun getStoreLanguage(): Locale {
        // Both saved parts must be non-empty. For example, language "en" saved with no country
        // makes this return the system preferred locale instead.
        val stLanguage = LocalStore.get(StoreTypes.MMKV).getString("app_local_language")
        val stCountry = LocalStore.get(StoreTypes.MMKV).getString("app_local_country")
        if (!stLanguage.isNullOrEmpty() && !stCountry.isNullOrEmpty()) {
            return Locale(stLanguage, stCountry)
        }
        return getSysPreferredLocale()
    }

    /**
     * 切换语言
     *
     * @param language
     * @param area
     */
    fun changeLanguage(context: Context, language: String, area: String) {
        // If either argument is empty, the saved pair is cleared to empty strings, so
        // getStoreLanguage then falls back to the system locale.
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(area)) {
            val locale = Locale(language, area)
            setAppLanguage(context, locale)
            saveLanguageSetting(locale)
        } else {
            LocalStore.get(StoreTypes.MMKV).saveString("app_local_language", "")
            LocalStore.get(StoreTypes.MMKV).saveString("app_local_country", "")
        }

        // Runs in both branches. It overwrites the value setAppLanguage stored from
        // locale.language with the raw argument, which may be an empty string.
        setStaticLanguage(language)
    }

    /**
     * 设置语言
     *
     * @param context
     * @param locale
     */
    fun setAppLanguage(context: Context, locale: Locale) {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration
        // On API 24 and above the locale list is also set, so getAppLocale can read it back from
        // locales[0]. The context returned by createConfigurationContext is not kept; the change
        // to these Resources comes from updateConfiguration.
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(locale)
            configuration.setLocales(LocaleList(locale))
            //上面代码已经修改系统本身语言，只是当前Resources资源状态未更新，接下来更新Resources相关即可
            context.createConfigurationContext(configuration)
            resources.updateConfiguration(configuration, metrics)
        } else {
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, metrics)
        }
        // 同步设置app默认的语言
        val language = locale.language
        setStaticLanguage(language)
    }

    /**
     * 判断当前语言环境与sp本地设置的语言是否一致
     *
     * @param context
     * @return
     */
    fun isSameWithSetting(context: Context): Boolean {
        val locale: Locale = getAppLocale(context)
        val language =
            locale.language
        val country =
            locale.country
        val stLanguage = LocalStore.get(StoreTypes.MMKV).getString("app_local_language")
        val stCountry = LocalStore.get(StoreTypes.MMKV).getString("app_local_country")
        // Plain string equality on both parts. After the clear branch of changeLanguage has stored
        // empty strings, any locale with a non-empty language compares as different.
        return language == stLanguage && country == stCountry
    }

    /**
     * 保存语言设置
     *
     * @param locale
     */
    fun saveLanguageSetting(locale: Locale) {
        // Each part is written only when it is non-empty, so a locale with no country leaves the
        // previously saved country in place. The "key_change_language" flag is set to 1 either
        // way.
        if (!locale.language
                .isNullOrEmpty()
        ) {
            LocalStore.get(StoreTypes.MMKV).saveString("app_local_language",
                locale.language
            )
        }

        if (!locale.country.isNullOrEmpty()) {
            LocalStore.get(StoreTypes.MMKV).saveString("app_local_country", locale.country)
        }
        // 标示语言设置过
        LocalStore.get(StoreTypes.MMKV).saveInt("key_change_language", 1)
    }

    /**
     * 获取设置的配置信息
     *
     * @param context
     * @return
     */
    fun getAppLocale(context: Context): Locale {
        val locale: Locale
        // Reads the first entry of the resources locale list, which is the locale setAppLanguage
        // places there.
        locale = if (Build.VERSION.SDK_INT >= 24) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
        return locale
    }

    /**
     * 获取系统语言列表
     */
    fun getSystemLanguage(): LocaleListCompat {
        // Reads the system configuration rather than the app's, so changes made through
        // setAppLanguage do not show up here.
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration)
    }

    /**
     * Does nothing for a null context. It changes only the application context's resources and
     * leaves staticLanguage and the saved setting as they were.
     */
    fun setConfiguration(context: Context?) {
        if (context == null) return
        val ctx = context.applicationContext
        val locale = getSysPreferredLocale()
        val config = ctx.resources.configuration
        config.setLocale(locale)
        ctx.resources.updateConfiguration(
            config,
            ctx.resources.displayMetrics
        )
    }

    fun getSysPreferredLocale(): Locale {
        val preferredLocale: Locale
        // VERSION_CODES.N is API 24, the same threshold used as a plain number in setAppLanguage
        // and getAppLocale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            preferredLocale = LocaleList.getDefault()[0]
        } else {
            preferredLocale = Locale.getDefault()
        }
        return preferredLocale
    }
}
