/*
 * Centralizes exposure logging: each function only writes through LogUtils under one tag and event
 * prefix, changes no state and returns nothing except verboseEnabled. Verbosity follows the
 * release flag, so debug success and skip lines appear only outside release builds.
 * Invalid-payload warnings always log a module/element summary and add the full JSON only when
 * verbose.
 */
package com.alvito.common.utils.exposure

import com.blankj.utilcode.util.LogUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import org.json.JSONObject

/**
 * 曝光链路诊断：
 * - 统一输出曝光投递的关键日志；
 * - 仅做日志，不影响业务行为。
 */
object ExposureDiagnostics {
    private const val TAG = "GrowingIOTracker"
    /**
     * Every message carries this prefix so exposure lines can be filtered from others under the
     * same tag.
     */
    private const val EVENT_TAG = "[DF_exposureEvent]"

    fun verboseEnabled(): Boolean {
        // 非正式包输出详细日志，正式包保留关键链路日志
        return !EnvStoreProvider.isReleaseBuild()
    }

    fun logEmitSuccess(json: JSONObject) {
        if (!verboseEnabled()) return
        LogUtils.d(
            TAG,
            "$EVENT_TAG emit_ok module=${json.optString("df_modulename")} " +
                "element=${json.optString("df_elementname")} traceid=${json.optString("df_traceid")}"
        )
    }

    /**
     * Logs at warn level before the verbose check, so release builds still record the drop.
     */
    fun logEmitDroppedInvalid(json: JSONObject) {
        // 空 module/element 默认输出摘要，详细 JSON 仅在 verbose 下输出。
        LogUtils.w(
            TAG,
            "$EVENT_TAG emit_drop reason=missing_module_or_element " +
                "module=${json.optString("df_modulename")} " +
                "element=${json.optString("df_elementname")}"
        )
        if (verboseEnabled()) {
            LogUtils.json(TAG, json)
        }
    }

    fun logDispatcherPayloadInvalid(
        key: String,
        rule: RuleLevel,
        json: JSONObject
    ) {
        // payload 缺失模块/元素名时默认输出摘要。
        LogUtils.w(
            TAG,
            "$EVENT_TAG skip key=$key rule=$rule reason=invalid_payload " +
                "module=${json.optString("df_modulename")} " +
                "element=${json.optString("df_elementname")}"
        )
        if (verboseEnabled()) {
            LogUtils.json(TAG, json)
        }
    }

    fun logDispatcherSkip(
        key: String,
        rule: RuleLevel,
        reason: String,
        detail: String = ""
    ) {
        if (!verboseEnabled()) return
        // An empty detail adds no trailing field, giving just "reason=x".
        val extra = if (detail.isNotEmpty()) " detail=$detail" else ""
        LogUtils.d(TAG, "$EVENT_TAG skip key=$key rule=$rule reason=$reason$extra")
    }
}
