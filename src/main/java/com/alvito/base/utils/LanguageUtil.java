/*
 * Keeps the app's chosen locale as a language/country pair in MMKV, applies a locale to a
 * context's resources, and tracks a static language code that picks a request-header language tag.
 * changeLanguage is the main entry: it either clears the stored pair or applies and saves a new
 * locale, and then records the language code. getStoreLanguage reads the saved pair back and falls
 * back to the system's preferred locale. isSameWithSetting compares the saved pair with what the
 * resources currently use, while setConfiguration applies the system locale without looking at the
 * saved pair.
 */
package com.alvito.base.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.alvito.base.storage.MmkvHelper;

import java.util.Locale;

/**
 * 多语言工具 类
 *
 */
public class LanguageUtil {


    /**
     * 设置 请求头携带的语言
     */
    private static String staticLanguage = "zn";
    private static String netHeaderLanguage = "zn";


    /**
     * Only the exact value "en" gives "en-US". Any other value, including the initial "zn" or
     * null, gives "zh-CN".
     */
    public static String getStaticLanguage() {
        if (TextUtils.equals(staticLanguage, "en")) {
            return "en-US";
        } else {
            return "zh-CN";
        }
    }

    public static boolean isEN() {
        return TextUtils.equals(staticLanguage, "en");
    }

    public static void setStaticLanguage(String language) {
        LanguageUtil.staticLanguage = language;
    }
    public static Locale getStoreLanguage() {
        String language = MmkvHelper.getInstance().getString("app_local_language");
        String country = MmkvHelper.getInstance().getString("app_local_country");
        // Both parts must be non-empty. For example, a saved Locale("en") has an empty country, so
        // this method returns the system locale instead.
        if (!TextUtils.isEmpty(language) && !TextUtils.isEmpty(country)) {
            return new Locale(language, country);
        }
        return getSysPreferredLocale();
    }

    /**
     * 改变应用语言
     */
    public static void changeLanguage(Context context, String language, String country) {
        // The stored pair is cleared only when both arguments are empty, and resources are not
        // touched in that case. If only one is empty, a locale is still built, e.g. ("en", "")
        // gives plain English, but getStoreLanguage will later ignore that saved pair.
        if (TextUtils.isEmpty(language) && TextUtils.isEmpty(country)) {//  恢复系统语言
            MmkvHelper.getInstance().putString("app_local_language", "");
            MmkvHelper.getInstance().putString("app_local_country", "");
        } else {
            Locale locale = new Locale(language, country);
            setAppLanguage(context, locale);
            //保存设置语言的类型
            saveLanguageSetting(locale);
        }
        // This runs in both branches, so after a reset the static code becomes the passed
        // language, which getStaticLanguage maps to "zh-CN".
        setStaticLanguage(language);
    }

    /**
     * 设置语言
     */
    public static void setAppLanguage(Context mContext, Locale locale) {
        Resources resources = mContext.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // In both branches, the change to this Resources object comes from updateConfiguration. On
        // API 24+ the locale list is also replaced by a single-entry list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale);
            config.setLocales(new LocaleList(locale));
            mContext.createConfigurationContext(config);
            resources.updateConfiguration(config, displayMetrics);
        } else {
            config.setLocale(locale);
            resources.updateConfiguration(config, displayMetrics);
        }
        // The static code takes only the language part, e.g. Locale("en", "US") gives "en", so
        // isEN becomes true.
        setStaticLanguage(locale.getLanguage());

    }

    /**
     * 判断当前应用语言是否跟用户之前设置的一样
     */
    public static boolean isSameWithSetting(Context mContext) {
        Locale current = getAppLocale(mContext);
        String language = current.getLanguage();
        String country = current.getCountry();

        String settingLanguage = MmkvHelper.getInstance().getString("app_local_language");
        String settingCountry = MmkvHelper.getInstance().getString("app_local_country");
        // Both parts must match exactly. A saved language-only locale matches only while the
        // current country is also empty.
        return language.equals(settingLanguage) && country.equals(settingCountry);
    }

    /**
     * 保持设置语言的类型
     *
     * @param locale Locale
     */
    public static void saveLanguageSetting(Locale locale) {
        MmkvHelper.getInstance().putString("app_local_language", locale.getLanguage());
        MmkvHelper.getInstance().putString("app_local_country", locale.getCountry());
    }

    /**
     * 获取当前应用的语言 locale
     */
    public static Locale getAppLocale(Context mContext) {
        Locale locale = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24+ the first entry of the locale list is the highest-priority locale.
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = mContext.getResources().getConfiguration().locale;
        }
        return locale;
    }


    public static LocaleListCompat getSystemLanguage() {
        // This reads the system Resources, so the result follows the device settings and not any
        // locale applied through setAppLanguage.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
    }


    /**
     * 设置应用语言
     */
    public static void setConfiguration(Context context) {
        // A null context is ignored. The application context is used so its resources are the ones
        // updated.
        if (context == null) return;
        Context mContext = context.getApplicationContext();
        Locale locale = getSysPreferredLocale();
        Configuration config = mContext.getResources().getConfiguration();
        // setLocale is used from API 17; older levels assign the public locale field directly.
        if (Build.VERSION.SDK_INT >= 17) { //API 17+
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        Resources resources = mContext.getResources();
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * 获取 系统当前设置的locale
     */
    public static Locale getSysPreferredLocale() {
        Locale locale;
        // On API 24+ the first entry of the default locale list is used; below that, the JVM
        // default locale is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            locale = Locale.getDefault();
        } else {
            locale = LocaleList.getDefault().get(0);
        }
        return locale;
    }

}
