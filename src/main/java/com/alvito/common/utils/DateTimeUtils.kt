package com.alvito.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date and time formatting. Timestamps are milliseconds; date strings are "yyyy-MM-dd HH:mm:ss".
 */
object DateTimeUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    private const val HOUR_MS = 60 * 60 * 1000L

    @JvmStatic
    fun format(time: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    @JvmStatic
    fun format(date: Date, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun getNow(pattern: String): String = format(System.currentTimeMillis(), pattern)

    /**
     * A duration as "mm:ss", or "h:mm:ss" from one hour up, e.g. 65000 gives "01:05".
     */
    @JvmStatic
    fun formatTime(ms: Long): String {
        val totalSeconds = if (ms < 0) 0 else ms / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /**
     * A date string to its timestamp as a string; empty or unparsable text gives "0".
     */
    @JvmStatic
    fun dateToStamp(date: String?): String {
        if (date.isNullOrEmpty()) return "0"
        return try {
            val parsed = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date)
            (parsed?.time ?: 0L).toString()
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * A timestamp string formatted with pattern; text that is not a number gives "".
     */
    @JvmStatic
    fun stampToDateFormat(stamp: String?, pattern: String): String {
        val time = stamp?.toLongOrNull() ?: return ""
        return format(time, pattern)
    }

    /**
     * True when both timestamp strings fall on the same calendar day; null or non-numbers give
     * false.
     */
    @JvmStatic
    fun isSameData(stamp1: String?, stamp2: String?): Boolean {
        val t1 = stamp1?.toLongOrNull() ?: return false
        val t2 = stamp2?.toLongOrNull() ?: return false
        val c1 = Calendar.getInstance().apply { timeInMillis = t1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = t2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * True once current time has passed the point 48 hours before endTime, i.e. the end is less
     * than 48 hours away.
     */
    @JvmStatic
    fun isGreaterThan48Hour(currentTime: Long, endTime: Long): Boolean =
        currentTime > endTime - 48 * HOUR_MS

    /**
     * True when targetTime is more than 72 hours after currentTime.
     */
    @JvmStatic
    fun isGreaterThanSeventyTwo(currentTime: Long, targetTime: Long): Boolean =
        targetTime - currentTime > 72 * HOUR_MS
}
