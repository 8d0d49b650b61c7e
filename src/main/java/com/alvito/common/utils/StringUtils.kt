package com.alvito.common.utils

import java.net.URLEncoder

/**
 * String helpers for prices and URLs.
 */
object StringUtils {

    @JvmStatic
    fun isEmpty(str: CharSequence?): Boolean = str == null || str.isEmpty()

    /**
     * Drops trailing zeros after a decimal point and then a trailing point: "12.50" gives "12.5",
     * "10.00" gives "10", "100" stays "100". Null gives "".
     */
    @JvmStatic
    fun subZeroAndDot(s: String?): String {
        if (s == null) return ""
        var result: String = s
        if (result.indexOf(".") > 0) {
            result = result.replace(Regex("0+?$"), "")
            result = result.replace(Regex("[.]$"), "")
        }
        return result
    }

    /**
     * URL-encodes only the characters outside ASCII (Chinese text and the like) as UTF-8 and keeps
     * the URL's own characters, e.g. "上海,145" gives "%E4%B8%8A%E6%B5%B7,145".
     */
    @JvmStatic
    fun replaceUrlChinese(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val sb = StringBuilder()
        for (ch in url) {
            if (ch.code > 0x7F) {
                sb.append(URLEncoder.encode(ch.toString(), "UTF-8"))
            } else {
                sb.append(ch)
            }
        }
        return sb.toString()
    }
}
