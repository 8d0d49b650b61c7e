/*
 * Shows a recovery screen after the app crashes, using the crash text passed in the "crash_info"
 * intent extra. When EnvStoreProvider reports a release build, the debug-info view is shown, and a
 * long press on it opens that text in a dialog with a button that copies it to the clipboard. The
 * restart button relaunches the app and closes this task's activities, while the back key is
 * ignored.
 */
package com.alvito.common.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.common.R
import com.google.android.material.button.MaterialButton
import com.gyf.immersionbar.ImmersionBar

/**
 * Crash恢复安全页面
 *
 * 在APP崩溃时显示，提供重启入口
 */
class CrashRecoveryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar()

        setTheme(R.style.Theme_CrashRecovery)
        setContentView(R.layout.activity_crash_recovery)

        // A missing extra becomes an empty string, so the dialog and the copied clip are then
        // empty rather than null.
        val crashInfo = intent.getStringExtra("crash_info") ?: ""
        
        // 调试信息（仅Release环境可见）
        findViewById<TextView>(R.id.tv_debug_info).apply {
            // Outside a release build this branch is skipped, so the view keeps the visibility set
            // in the layout and has no long-press handler.
            if (EnvStoreProvider.isReleaseBuild()) {
                visibility = View.VISIBLE
                setOnLongClickListener {
                    AlertDialog.Builder(this@CrashRecoveryActivity)
                        .setTitle("崩溃详情")
                        .setMessage(crashInfo)
                        .setPositiveButton("复制") { _, _ ->
                            copyToClipboard(crashInfo)
                        }
                        .show()
                    // Returning true consumes the long press, so no normal click follows the
                    // dialog.
                    true
                }
            }
        }

        // 重启按钮
        findViewById<MaterialButton>(R.id.btn_restart).setOnClickListener {
            // The relaunch is requested first, then finishAffinity finishes this activity and the
            // ones below it in the task.
            AppUtils.relaunchApp()
            finishAffinity()
        }
    }

    private fun setStatusBar() {
        ImmersionBar.with(this)
            .barColor(com.alvito.bfd.lib.mvi.R.color.col_ffffff)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * Puts the text on the clipboard as a plain-text clip labelled "CrashLog" and confirms it with
     * a short toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("CrashLog", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort("日志已复制")
    }

    /**
     * 禁止返回键（崩溃页面不允许随意退出）
     */
    override fun onBackPressed() {
        // 不处理返回事件
    }
}
