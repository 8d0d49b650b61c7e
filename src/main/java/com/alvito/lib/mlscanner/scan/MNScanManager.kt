package com.alvito.lib.mlscanner.scan

import android.app.Activity
import android.content.Intent
import com.alvito.lib.mlscanner.scan.model.MNScanConfig

/**
 * 打开扫码页，扫码结束后回调 callBack(resultCode, data)：resultCode 为 [RESULT_SUCCESS] 时
 * data 的 [INTENT_KEY_RESULT_SUCCESS] 是识别出的内容（字符串列表，第一项为结果）；失败为
 * [RESULT_FAIL]（原因在 [INTENT_KEY_RESULT_ERROR]），用户返回为 [RESULT_CANCEL]。
 * 同一时间只有一次扫码，新的扫码替换未回调的旧回调。
 */
object MNScanManager {

    const val RESULT_SUCCESS = 0
    const val RESULT_FAIL = 1
    const val RESULT_CANCEL = 2

    const val INTENT_KEY_CONFIG_MODEL = "INTENT_KEY_CONFIG_MODEL"
    const val INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS"
    const val INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR"

    private const val CAPTURE_ACTIVITY = "com.alvito.module_zxing.CaptureActivity"

    private var pendingCallBack: ((Int, Intent?) -> Unit)? = null

    fun startScan(context: Activity, config: MNScanConfig, callBack: (resultCode: Int, data: Intent?) -> Unit) {
        pendingCallBack = callBack
        // 扫码页在 module_zxing 模块中，按类名启动
        val intent = Intent().setClassName(context, CAPTURE_ACTIVITY)
        intent.putExtra(INTENT_KEY_CONFIG_MODEL, config)
        context.startActivity(intent)
    }

    /**
     * 扫码页结束时调用，把结果交给发起扫码的一方（只交一次）。
     */
    fun deliverResult(resultCode: Int, data: Intent?) {
        val callBack = pendingCallBack ?: return
        pendingCallBack = null
        callBack(resultCode, data)
    }
}
