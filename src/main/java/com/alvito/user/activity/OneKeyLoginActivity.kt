/*
 * Opens the one-key login page provided by the JVerification SDK from a transparent activity. The
 * result is posted on the LiveEventBus key "USERoneKeyLogin" as the returned content, or as null,
 * and is recorded as an OpenTelemetry trace before the activity finishes. Callers start it through
 * turn, which passes hasAgree as the "bool" extra; onKeyLogin hands that flag to the portrait UI
 * config. Tapping the background container also finishes the activity, and onResume and onPause
 * report page tracking for the login module.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.user.R
import com.alvito.user.utils.JpushUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 一键登录页
 */
class OneKeyLoginActivity : AppCompatActivity() {

    /**
     * Read from the "bool" extra in onCreate; it defaults to false when the extra is missing.
     */
    var hasAgree: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_one_key_login)
        hasAgree = intent.getBooleanExtra("bool", false)

        onKeyLogin()

        findViewById<ConstraintLayout>(R.id.view_group).setOnClickListener {
            finish()
        }
        ImmersionBar.with(this).statusBarColor(R.color.base_transparent)
            .navigationBarColor(R.color.base_transparent).fitsSystemWindows(false)
            .autoDarkModeEnable(true).init()
    }

    private fun onKeyLogin() {
        // If the SDK cannot verify or has not initialised, a toast is shown and the activity
        // finishes without posting anything on "USERoneKeyLogin".
        if (JVerificationInterface.checkVerifyEnable(this) && JVerificationInterface.isInitSuccess()) {
            // 弹出一键登录授权页面
            JVerificationInterface.setCustomUIWithConfig(
                JpushUtils.getPortraitConfig(
                    this,
                    hasAgree,
                ),
            )
            val settings = LoginSettings()
            settings.autoFinish = true // 设置登录完成后是否自动关闭授权页
            settings.timeout = 6000 // 设置超时时间，单位毫秒
            settings.authPageEventListener = object : AuthPageEventListener() {
                override fun onEvent(cmd: Int, msg: String) {
                    Log.i("onEvent", "cmd-msg")
                }
            }
            // A code of 6000 posts content and is traced as "success", 6002 posts null as
            // "cancel", and any other code posts null as "fail"; every branch then finishes.
            JVerificationInterface.loginAuth(
                this,
                settings,
            ) { code, content, operator, json ->
                when (code) {
                    6000 -> {
                        LiveEventBus.get("USERoneKeyLogin", String::class.java).post(content)
                        jVerificationServiceLoginPoint("success", code.toString(), content)
                    }

                    6002 -> {
                        LiveEventBus.get("USERoneKeyLogin", String::class.java).post(null)
                        jVerificationServiceLoginPoint("cancel", code.toString(), content)
                    }

                    else -> {
                        jVerificationServiceLoginPoint("fail", code.toString(), content)
                        LiveEventBus.get("USERoneKeyLogin", String::class.java).post(null)
                    }
                }
                finish()
            }

        } else {
            ToastUtil.show(this, resources.getString(R.string.network_env_not_support_auth))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        Tracking.pageResume(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login,
        )
    }

    /**
     * Sends resultStatus, the code as a string, and content as one custom trace named
     * "jVerificationServicesStatus" under "bfd-app-android-api".
     */
    private fun jVerificationServiceLoginPoint(resultStatus: String, code: String, content: String) {
        val map: HashMap<String, String> = hashMapOf()
        map["resultStatus"] = resultStatus
        map["code"] = code
        map["content"] = content
        OpentelemetryUtils.addCustomTraceWith("bfd-app-android-api", "jVerificationServicesStatus", map)
    }

    override fun onPause() {
        super.onPause()
        Tracking.pagePause(
            TrackingNames.Pages.accountLogin,
            TrackingNames.Modules.login,
        )
    }

    companion object {
        /**
         * The only entry point shown here; the extra key "bool" must match the one read in
         * onCreate.
         */
        fun turn(context: Context, hasAgree: Boolean) {
            context.startActivity(Intent(context, OneKeyLoginActivity::class.java).apply {
                putExtra("bool", hasAgree)
            })
        }
    }
}
