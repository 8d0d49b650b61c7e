/*
 * Sends an app.daily_active span at most once per day. It keys this on a date string kept in
 * private SharedPreferences. reportDailyActive stops until AliOpenTelemetry is initialized and
 * compares today's date with the stored one. Only on a mismatch does it call
 * OpentelemetryUtils.addCustomTraceWith and then store today.
 */
package com.alvito.baifude.mod.opentelemetry

import android.content.Context
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 活跃设备上报工具
 * 每天只上报一次，使用 SharedPreferences 记录上次上报日期
 */
object DailyActiveTracker {

    private const val PREF_NAME = "daily_active_prefs"
    private const val KEY_LAST_REPORT_DATE = "last_report_date"

    /**
     * 检查今日是否已上报，未上报则触发上报
     *
     * @param context 上下文，用于获取 SharedPreferences
     */
    fun reportDailyActive(context: Context) {
        if (!AliOpenTelemetry.isInitialized()) {
            Log.d("DailyActive", "AliOpenTelemetry not initialized, skip report")
            return
        }

        // The date uses the device's default time zone, so the day changes at local midnight:
        // calls at 23:59 and at 00:01 both report.
        val today = getTodayDateString()
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // This is null on first run, which never equals today, so a report is sent.
        val lastReportDate = prefs.getString(KEY_LAST_REPORT_DATE, null)

        if (today == lastReportDate) {
            Log.d("DailyActive", "already reported for date=$today, skip")
            return
        }

        Log.d("DailyActive", "reporting DAU, date=$today")
        // 上报活跃设备
        OpentelemetryUtils.addCustomTraceWith(
            "bfd-app-android-api",
            "app.daily_active",
            hashMapOf(
                "platform" to "Android",
                "daily_active_date" to today
            )
        )
        // The date is written after the trace call. addCustomTraceWith catches its own failures,
        // so the date is stored even when the span could not be built.
        prefs.edit().putString(KEY_LAST_REPORT_DATE, today).apply()
    }

    private fun getTodayDateString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }
}
