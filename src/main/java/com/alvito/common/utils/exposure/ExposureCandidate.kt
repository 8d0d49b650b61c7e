package com.alvito.common.utils.exposure

import android.view.View
import org.json.JSONObject

/**
 * 曝光候选描述。
 */
data class ExposureCandidate(
    val key: String,
    val view: View,
    val ruleLevel: RuleLevel = RuleLevel.L1_STRICT,
    val payloadProvider: () -> JSONObject
)
