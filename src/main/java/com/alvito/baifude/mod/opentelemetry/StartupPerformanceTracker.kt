/*
 * Stamps wall-clock milliseconds at each startup phase (Application init, splash, privacy dialog,
 * third-party SDK init and the Home activity's shell, first draw and first frame) and sends one
 * "app.startup" trace per startup chain. recordSplashLogicStart opens a chain by clearing the
 * per-chain stamps. recordHomeFirstFrame closes the chain through reportStartupMetrics, which
 * validates the stamps and turns them into segment durations. reportStartupAborted instead closes
 * it with a partial event. Application and privacy stamps survive chain resets. hasReportedStartup
 * becomes true after the first event is sent, so every later chain is tagged warm.
 */
package com.alvito.baifude.mod.opentelemetry

import android.util.Log

/**
 * Runtime startup performance tracker.
 *
 * 采集到的原始阶段时间戳用于以下指标：
 * - `startup_ttfd_ms`/`startup_splash_to_home_time_ms`：启动逻辑开始到 Home 首绘（无首绘时为首帧）的端到端耗时。
 * - `startup_home_activity_init_time_ms`：Home Activity 创建到首帧的耗时。
 * - `startup_home_first_draw_time_ms`：Home Activity 创建到首绘的耗时。
 * - `startup_home_shell_wait_ms`：Home Activity 创建到壳就绪的耗时。
 * - `startup_home_content_first_draw_ms`：壳就绪到 Home 内容首绘的耗时。
 */
object StartupPerformanceTracker {

    private const val TAG = "StartupPerformance"
    /**
     * Largest allowed gap between the sum of the checked segments and the end-to-end total before
     * a completed report is rejected.
     */
    private const val SEGMENT_TOLERANCE_MS = 5_000L
    /**
     * Upper bound for the end-to-end total and the draw-to-frame gap, and the cap applied to the
     * elapsed time of an aborted chain.
     */
    private const val MAX_SANE_MS = 60_000L
    /**
     * A chain whose splash start is more than five minutes before the report time is rejected as
     * stale.
     */
    private const val STALE_CHAIN_MS = 5 * 60_000L

    /**
     * Set only by recordApplicationStart and never cleared by a chain reset. It is the base for
     * cold start time.
     */
    private var appStartTime = 0L
    private var applicationInitStartTime = 0L
    private var applicationInitEndTime = 0L
    private var splashLogicStartTime = 0L
    private var splashActivityResumeTime = 0L
    private var splashBusinessEndTime = 0L
    private var homeActivityCreateTime = 0L
    private var homeShellReadyTime = 0L
    private var homeFirstDrawTime = 0L
    private var homeFirstFrameTime = 0L
    private var thirdSdkInitStartTime = 0L
    private var thirdSdkInitEndTime = 0L
    /**
     * Not cleared by resetCurrentChain, so a privacy wait recorded once stays in every later
     * report until the dialog is shown again.
     */
    private var privacyDialogShowTime = 0L
    private var privacyDialogConfirmTime = 0L

    /**
     * Process-wide flag, set after any completed or aborted event is sent. It decides between the
     * cold and warm tags.
     */
    private var hasReportedStartup = false
    /**
     * Either of these two flags ends the chain: first frame and abort both return early once one
     * is set.
     */
    private var hasCurrentChainReported = false
    private var hasCurrentChainAborted = false
    /**
     * Makes the SDK init stamps first-only within a chain. It is cleared only on reset.
     */
    private var thirdSdkInitRecordedForChain = false
    private var launchReason: String = "cold"

    /**
     * Resets the current startup chain only.
     *
     * `hasReportedStartup` is preserved so that later chains are classified as warm start.
     */
    fun resetCurrentChain() {
        splashLogicStartTime = 0L
        splashActivityResumeTime = 0L
        splashBusinessEndTime = 0L
        homeActivityCreateTime = 0L
        homeShellReadyTime = 0L
        homeFirstDrawTime = 0L
        homeFirstFrameTime = 0L
        thirdSdkInitStartTime = 0L
        thirdSdkInitEndTime = 0L
        thirdSdkInitRecordedForChain = false
        hasCurrentChainReported = false
        hasCurrentChainAborted = false
        // For example, after a cold chain has reported, a later splash start sets the reason to
        // "warm" here.
        launchReason = if (hasReportedStartup) "warm" else "cold"
    }

    /** 记录启动来源。 */
    fun setLaunchReason(reason: String) {
        // resetCurrentChain overwrites this, so a reason meant for a chain must be set after
        // recordSplashLogicStart.
        launchReason = reason
    }

    fun recordApplicationStart() {
        appStartTime = System.currentTimeMillis()
        applicationInitStartTime = appStartTime
    }

    fun recordApplicationEnd() {
        applicationInitEndTime = System.currentTimeMillis()
    }

    fun recordSplashLogicStart() {
        // Clearing first keeps stamps from the previous chain out of this chain's segments.
        resetCurrentChain()
        splashLogicStartTime = System.currentTimeMillis()
    }

    fun recordPrivacyDialogShow() {
        privacyDialogShowTime = System.currentTimeMillis()
        // Clearing the confirm stamp makes the privacy wait 0 until this showing is confirmed.
        privacyDialogConfirmTime = 0L
    }

    fun recordPrivacyDialogConfirm() {
        privacyDialogConfirmTime = System.currentTimeMillis()
    }

    fun recordSplashActivityResume() {
        splashActivityResumeTime = System.currentTimeMillis()
    }

    fun recordSplashBusinessEnd() {
        splashBusinessEndTime = System.currentTimeMillis()
    }

    fun recordThirdSdkInitStart() {
        // After an end has been recorded, both start and end are ignored. Repeated starts before
        // an end overwrite the start.
        if (thirdSdkInitRecordedForChain) {
            return
        }
        thirdSdkInitStartTime = System.currentTimeMillis()
    }

    fun recordThirdSdkInitEnd() {
        if (thirdSdkInitRecordedForChain) {
            return
        }
        thirdSdkInitEndTime = System.currentTimeMillis()
        thirdSdkInitRecordedForChain = true
    }

    fun recordHomeActivityCreate() {
        homeActivityCreateTime = System.currentTimeMillis()
    }

    fun recordHomeShellReady() {
        // First call wins, so the shell-ready stamp marks the earliest readiness in the chain.
        if (homeShellReadyTime != 0L) {
            return
        }
        homeShellReadyTime = System.currentTimeMillis()
    }

    fun recordHomeFirstDraw() {
        // A draw before the shell is ready is ignored. This keeps content-first-draw measured from
        // shell readiness, and only the first draw counts.
        if (homeShellReadyTime == 0L || homeFirstDrawTime != 0L) {
            return
        }
        homeFirstDrawTime = System.currentTimeMillis()
    }

    /**
     * 记录 Home 首帧时间并上报本次启动指标，每条启动链路只上报一次。
     */
    fun recordHomeFirstFrame() {
        if (hasCurrentChainReported || hasCurrentChainAborted) {
            return
        }
        homeFirstFrameTime = System.currentTimeMillis()
        reportStartupMetrics()
        // Set even when reportStartupMetrics sent nothing (not initialized or failed validation),
        // so a chain never retries its report.
        hasCurrentChainReported = true
    }

    fun reportStartupAborted(reason: String) {
        if (hasCurrentChainReported || hasCurrentChainAborted) {
            return
        }
        if (!AliOpenTelemetry.isInitialized()) {
            // Marks the chain closed without sending anything, which also blocks a later
            // first-frame report.
            hasCurrentChainAborted = true
            return
        }
        val chainStartTime = splashLogicStartTime
        // With no splash start there is no base for the elapsed time, so the chain is closed
        // silently.
        if (chainStartTime == 0L) {
            hasCurrentChainAborted = true
            return
        }
        val elapsedMs = System.currentTimeMillis() - chainStartTime
        val attributes = HashMap<String, String>()
        attributes["startup_completed"] = "false"
        attributes["startup_abort_reason"] = reason
        attributes["startup_type"] = if (!hasReportedStartup) "cold" else "warm"
        attributes["startup_launch_reason"] = launchReason
        // The elapsed time is capped. For example, 75000 ms since splash start is sent as 60000.
        attributes["startup_splash_business_time_ms"] = elapsedMs.coerceAtMost(MAX_SANE_MS).toString()
        attributes["platform"] = "Android"
        Log.d(TAG, "abort reason=$reason, elapsed=${elapsedMs}ms")
        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "app.startup", attributes)
        hasCurrentChainAborted = true
        hasReportedStartup = true
    }

    private fun reportStartupMetrics() {
        if (!AliOpenTelemetry.isInitialized()) {
            return
        }
        val chainStartTime = splashLogicStartTime
        // Both ends are required. A missing splash start or first frame sends nothing, and the
        // caller still marks the chain reported.
        if (chainStartTime == 0L || homeFirstFrameTime == 0L) {
            return
        }

        // 有首绘时间时以首绘为结束点，否则以首帧为结束点
        val endTime = if (homeFirstDrawTime > chainStartTime) {
            homeFirstDrawTime
        } else {
            homeFirstFrameTime
        }

        // 原始时间戳健全性校验
        if (!isValidCompletedMetrics(endTime)) {
            Log.w(TAG, "reject invalid startup metrics, skip report")
            return
        }

        // Non-negative and at most MAX_SANE_MS here, because validation has already passed.
        val totalTimeToFirstDraw = endTime - chainStartTime
        val splashBusinessTime = if (splashBusinessEndTime > chainStartTime) {
            splashBusinessEndTime - chainStartTime
        } else {
            0L
        }
        // Each segment below is 0 when an endpoint is missing or out of order, so a reported
        // duration is never negative.
        val navigationToHomeTime = if (homeActivityCreateTime > splashBusinessEndTime && splashBusinessEndTime > 0L) {
            homeActivityCreateTime - splashBusinessEndTime
        } else {
            0L
        }
        val homeShellWaitTime = if (homeShellReadyTime > homeActivityCreateTime && homeActivityCreateTime > 0L) {
            homeShellReadyTime - homeActivityCreateTime
        } else {
            0L
        }
        val homeContentFirstDrawTime = if (homeFirstDrawTime > homeShellReadyTime && homeShellReadyTime > 0L) {
            homeFirstDrawTime - homeShellReadyTime
        } else {
            0L
        }
        val homeFirstDrawAfterCreateTime = if (homeFirstDrawTime > homeActivityCreateTime && homeActivityCreateTime > 0L) {
            homeFirstDrawTime - homeActivityCreateTime
        } else {
            0L
        }
        val homeFirstFrameAfterCreateTime = if (homeFirstFrameTime > homeActivityCreateTime && homeActivityCreateTime > 0L) {
            homeFirstFrameTime - homeActivityCreateTime
        } else {
            0L
        }
        val homeFirstFrameAfterDrawTime = if (homeFirstFrameTime > homeFirstDrawTime && homeFirstDrawTime > 0L) {
            homeFirstFrameTime - homeFirstDrawTime
        } else {
            0L
        }
        val applicationInitTime = if (applicationInitEndTime > applicationInitStartTime && applicationInitStartTime > 0L) {
            applicationInitEndTime - applicationInitStartTime
        } else {
            0L
        }
        val splashActivityStartTime = if (splashActivityResumeTime > chainStartTime) {
            splashActivityResumeTime - chainStartTime
        } else {
            0L
        }
        val thirdSdkInitTime = if (thirdSdkInitEndTime > thirdSdkInitStartTime && thirdSdkInitStartTime > 0L) {
            thirdSdkInitEndTime - thirdSdkInitStartTime
        } else {
            0L
        }
        // Evaluated before hasReportedStartup is set at the end of this method, so the first sent
        // event is cold.
        val startupType = if (!hasReportedStartup) "cold" else "warm"
        val privacyWaitTime = if (privacyDialogConfirmTime > privacyDialogShowTime && privacyDialogShowTime > 0L) {
            privacyDialogConfirmTime - privacyDialogShowTime
        } else {
            0L
        }

        Log.d(TAG, "type=$startupType, splash_to_home=${totalTimeToFirstDraw}ms, " +
                "splash_business=${splashBusinessTime}ms, shell_wait=${homeShellWaitTime}ms, " +
                "content_draw=${homeContentFirstDrawTime}ms, focus_delay=${homeFirstFrameAfterDrawTime}ms")

        val attributes = HashMap<String, String>()
        attributes["startup_completed"] = "true"
        attributes["startup_type"] = startupType
        attributes["startup_launch_reason"] = launchReason
        attributes["startup_splash_to_home_time_ms"] = totalTimeToFirstDraw.toString()
        attributes["startup_ttfd_ms"] = totalTimeToFirstDraw.toString()
        attributes["startup_privacy_wait_time_ms"] = privacyWaitTime.toString()
        attributes["startup_application_init_time_ms"] = applicationInitTime.toString()
        attributes["startup_splash_activity_start_time_ms"] = splashActivityStartTime.toString()
        attributes["startup_splash_business_time_ms"] = splashBusinessTime.toString()
        attributes["startup_navigation_to_home_time_ms"] = navigationToHomeTime.toString()
        attributes["startup_home_activity_init_time_ms"] = homeFirstFrameAfterCreateTime.toString()
        attributes["startup_home_first_draw_time_ms"] = homeFirstDrawAfterCreateTime.toString()
        attributes["startup_home_shell_wait_ms"] = homeShellWaitTime.toString()
        attributes["startup_home_content_first_draw_ms"] = homeContentFirstDrawTime.toString()
        attributes["startup_home_focus_delay_ms"] = homeFirstFrameAfterDrawTime.toString()
        attributes["startup_third_sdk_init_time_ms"] = thirdSdkInitTime.toString()
        // Slow means an end-to-end time above 1500 ms. For example, 1501 ms gives "true".
        attributes["startup_is_slow"] = (totalTimeToFirstDraw > 1500L).toString()
        attributes["platform"] = "Android"

        val processStartTime = appStartTime
        if (startupType == "cold" && processStartTime > 0L) {
            // Measured from process start to the first frame, not the first draw. For example,
            // with app start 1000, first frame 4000 and privacy wait 1200, cold is 3000 and pure
            // is 1800.
            val coldStartTime = homeFirstFrameTime - processStartTime
            val pureColdStartTime = if (privacyWaitTime > 0L) {
                (coldStartTime - privacyWaitTime).coerceAtLeast(0L)
            } else {
                coldStartTime
            }
            attributes["startup_cold_start_time_ms"] = coldStartTime.toString()
            attributes["startup_pure_cold_start_time_ms"] = pureColdStartTime.toString()
        } else {
            // Warm chains reuse the splash-to-Home total because no process start applies to them.
            attributes["startup_warm_start_time_ms"] = totalTimeToFirstDraw.toString()
        }

        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "app.startup", attributes)
        hasReportedStartup = true
    }

    private fun isValidCompletedMetrics(endDrawTime: Long): Boolean {
        val chainStartTime = splashLogicStartTime
        val totalTimeToFirstDraw = endDrawTime - chainStartTime
        // Rejects an end before the splash start (negative) as well as one more than 60 s after
        // it.
        if (totalTimeToFirstDraw !in 0..MAX_SANE_MS) {
            return false
        }
        // Only checked when both stamps exist. A frame before the draw, or more than 60 s after
        // it, is rejected.
        if (homeFirstFrameTime > 0L && homeFirstDrawTime > 0L) {
            val firstFrameAfterDraw = homeFirstFrameTime - homeFirstDrawTime
            if (firstFrameAfterDraw < 0L || firstFrameAfterDraw > MAX_SANE_MS) {
                return false
            }
        }
        val currentTime = System.currentTimeMillis()
        // Uses the current time, not the end stamp, so a report made long after the splash start
        // is dropped even if its segments look sane.
        if (currentTime - chainStartTime > STALE_CHAIN_MS) {
            return false
        }
        // The end must not come before splash business finished.
        if (splashBusinessEndTime > 0L && endDrawTime < splashBusinessEndTime) {
            return false
        }
        val splashBusinessTime = if (splashBusinessEndTime > chainStartTime) {
            splashBusinessEndTime - chainStartTime
        } else {
            0L
        }
        val navigationToHomeTime = if (homeActivityCreateTime > splashBusinessEndTime && splashBusinessEndTime > 0L) {
            homeActivityCreateTime - splashBusinessEndTime
        } else {
            0L
        }
        // Unlike the reported home metrics, this segment ends at the chosen end point (first draw
        // or first frame).
        val homeActivityInitTime = if (endDrawTime > homeActivityCreateTime && homeActivityCreateTime > 0L) {
            endDrawTime - homeActivityCreateTime
        } else {
            0L
        }
        val segmentSum = splashBusinessTime + navigationToHomeTime + homeActivityInitTime
        // With no usable segments the sum is 0 and the check passes. For example, 800 + 100 + 600
        // = 1500 against a total of 1500 passes, while against a total of 8000 the gap of 6500
        // exceeds 5000 and the report is rejected.
        return segmentSum <= 0L || kotlin.math.abs(segmentSum - totalTimeToFirstDraw) <= SEGMENT_TOLERANCE_MS
    }
}
