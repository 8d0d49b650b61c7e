package com.alvito.cms.components.utils

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date helpers of the CMS components (flash-sale sessions).
 */
object CmsComponentDateTimeUtils {

    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds as text; "0" for empty or unparsable input. */
    fun dateToStamp(date: String?): String {
        if (date.isNullOrEmpty()) return "0"
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
            (parsed?.time ?: 0L).toString()
        } catch (e: Exception) {
            "0"
        }
    }

    /** True when currentTime lies within the 48 hours before endTime (or past it). */
    fun isGreaterThan48Hour(currentTime: Long, endTime: Long): Boolean =
        currentTime > endTime - 48 * 60 * 60 * 1000L
}
