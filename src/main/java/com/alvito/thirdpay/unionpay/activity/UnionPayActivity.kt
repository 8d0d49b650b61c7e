/*
 * Intermediate screen that runs one UnionPay payment and turns its outcome into IPayCallback
 * calls. startUnionPay stores the callback and passes tn and serverMode as extras. onCreate checks
 * tn and whether the wallet is installed, then starts the SDK, and onActivityResult maps the
 * returned pay_result to an outcome. Every exit reads the callback through takeCallback and then
 * finishes, so at most one outcome is reported per launch.
 */
package com.alvito.thirdpay.unionpay.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.Toast

import com.alvito.thirdpay.easypay.callback.IPayCallback
import com.growingio.android.sdk.autotrack.inject.ActivityInjector
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector
import com.unionpay.UPPayAssistEx

/**
 * 云闪付支付中间Activity
 * 用于接收支付结果回调
 */
class UnionPayActivity : Activity() {

    /**
     * The callback is held in the companion and shared by all instances, so a second startUnionPay
     * before the first result overwrites the pending callback.
     */
    companion object {
        private const val TAG = "UnionPayActivity"
        private const val REQUEST_CODE_UNION_PAY = 1001

        // 支付回调
        private var payCallback: IPayCallback? = null

        /**
         * 启动云闪付支付
         */
        fun startUnionPay(
            activity: Activity,
            tn: String,
            serverMode: String = "00",
            callback: IPayCallback?
        ) {
            val intent = Intent(activity, UnionPayActivity::class.java)
            intent.putExtra("tn", tn)
            intent.putExtra("serverMode", serverMode)
            // Stored before the launch so that onCreate can report an empty tn through it straight
            // away.
            payCallback = callback

            activity.startActivityForResult(intent, REQUEST_CODE_UNION_PAY)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取传入的参数
        val tn = intent.getStringExtra("tn")
        // A missing mode falls back to the same "00" default used by startUnionPay and
        // UnionPayInfoImpli.
        val serverMode = intent.getStringExtra("serverMode") ?: "00"

        if (tn.isNullOrEmpty()) {
            val toast = Toast.makeText(this, "交易流水号不能为空", Toast.LENGTH_SHORT)
            WindowShowInjector.toastShow(toast)
            toast.show()
            takeCallback()?.failed(-1, "交易流水号不能为空")
            finish()
            return
        }

        // 校验是否安装云闪付
        val isCloudPayAvailable = UPPayAssistEx.checkWalletInstalled(
            this,serverMode,tn
        )
        // If no wallet is found, the payment fails with -1 and the screen closes without starting
        // the SDK.
        if (!isCloudPayAvailable) {
            takeCallback()?.failed(-1, "未安装云闪付APP")
            finish()
            return
        }
        // 启动SDK
        UPPayAssistEx.startPay(
            this,
            null,
            null,
            tn,
            serverMode
        )

        // No callback fires here; the outcome arrives later in onActivityResult.
        Log.d(TAG, "云闪付支付启动成功，tn = $tn")
    }

//    onNewIntent 和 onOptionsItemSelected 用于支持 GrowingIO 的自动埋点功能
    public override fun onNewIntent(intent: Intent) {
        ActivityInjector.onActivityNewIntent(this, intent)
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        ActivityInjector.menuItemOnOptionsItemSelected(this, item)
        return super.onOptionsItemSelected(item)
    }

    /**
     * 接收支付结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 打印调试信息
        Log.d(TAG, "onActivityResult: requestCode=$requestCode, resultCode=$resultCode")

        // requestCode is only logged, so any returned result is handled; a null result intent
        // counts as failure -1.
        if (data == null) {
            Log.d(TAG, "支付结果数据为空")
            takeCallback()?.failed(-1, "支付结果数据为空")
            finish()
            return
        }

        // 解析支付结果
        val payResult = data.getStringExtra("pay_result")
        val resultData = data.getStringExtra("result_data")

        Log.d(TAG, "云闪付支付结果: payResult=$payResult, resultData=$resultData")

        // "success", "fail" and "cancel" map directly to callbacks, and resultData is only logged.
        // Any other value, null included, becomes failed(-1), so a missing extra reports "未知的支付结果:
        // null".
        when (payResult) {
            "success" -> {
                val toast = Toast.makeText(this, "云闪付支付成功", Toast.LENGTH_LONG)
                WindowShowInjector.toastShow(toast)
                toast.show()
                takeCallback()?.success()
            }

            "fail" -> {
                val toast = Toast.makeText(this, "云闪付支付失败", Toast.LENGTH_LONG)
                WindowShowInjector.toastShow(toast)
                toast.show()
                takeCallback()?.failed(-1, "支付失败")
            }

            "cancel" -> {
                val toast = Toast.makeText(this, "用户取消了云闪付支付", Toast.LENGTH_LONG)
                WindowShowInjector.toastShow(toast)
                toast.show()
                takeCallback()?.cancel()
            }

            else -> {
                val toast = Toast.makeText(this, "未知的支付结果: $payResult", Toast.LENGTH_LONG)
                WindowShowInjector.toastShow(toast)
                toast.show()
                takeCallback()?.failed(-1, "未知的支付结果: $payResult")
            }

        }
        // The screen finishes on every branch, so control returns to the launching activity.
        finish()
    }

    /**
     * Returns the pending callback and clears the shared field, so any later call yields null and
     * no outcome is reported twice.
     */
    private fun takeCallback(): IPayCallback? {
        val callback = payCallback
        payCallback = null
        return callback
    }

}
