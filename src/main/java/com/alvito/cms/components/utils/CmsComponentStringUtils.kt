package com.alvito.cms.components.utils

/**
 * Price text helpers of the CMS components.
 */
object CmsComponentStringUtils {

    /** Drops trailing zeros after the point, then a trailing point: "12.50" -> "12.5", "10.00" -> "10". */
    fun subZeroAndDot(s: String?): String {
        if (s == null) return ""
        var result: String = s
        if (result.indexOf(".") > 0) {
            result = result.replace(Regex("0+?$"), "")
            result = result.replace(Regex("[.]$"), "")
        }
        return result
    }
}
