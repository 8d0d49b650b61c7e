package com.alvito.common.utils

import android.graphics.Typeface
import android.text.TextUtils

/**
 * HarmonyOS detection and the Harmony Sans typeface used for balance figures.
 */
object HarmonyUtils {

    private var harmonyTypeface: Typeface? = null

    /**
     * The system's "HarmonyOS-Sans" family in bold; where the family is not installed the system
     * falls back to its default bold face.
     */
    @JvmStatic
    fun getHarmonyFonts(): Typeface {
        return harmonyTypeface ?: Typeface.create("HarmonyOS-Sans", Typeface.BOLD).also {
            harmonyTypeface = it
        }
    }

    /**
     * True when the OS brand reported by the Huawei system class is "harmony".
     */
    @JvmStatic
    fun isHarmonyOs(): Boolean {
        return try {
            val clz = Class.forName("com.huawei.system.BuildEx")
            val brand = clz.getMethod("getOsBrand").invoke(clz)
            TextUtils.equals("harmony", brand?.toString()?.lowercase())
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * The HarmonyOS version from the system property, or "" when absent.
     */
    @JvmStatic
    fun getHarmonyVersion(): String {
        return try {
            val clz = Class.forName("android.os.SystemProperties")
            val value = clz.getMethod("get", String::class.java)
                .invoke(clz, "hw_sc.build.platform.version")
            value?.toString() ?: ""
        } catch (e: Throwable) {
            ""
        }
    }
}
