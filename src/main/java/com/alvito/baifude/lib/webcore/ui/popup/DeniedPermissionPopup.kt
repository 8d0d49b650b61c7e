/*
 * Shows a centered dialog listing the permissions the user refused, with a button that opens the
 * app's system settings page. The companion show() builds it through XPopup, and one flag,
 * outSideDismiss, controls both outside-touch and back-key dismissal. When the popup is created,
 * it binds its views, picks the title by language, and fills the content with the names from
 * PermissionNameUtils, numbered from 1 with one per line.
 */
package com.alvito.baifude.lib.webcore.ui.popup

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.blankj.utilcode.util.PermissionUtils
import com.alvito.baifude.lib.webcore.R
import com.alvito.baifude.lib.webcore.utils.PermissionNameUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 *@description: 权限不给了，弹出这个引导设置打开对应权限
 */
@SuppressLint("ViewConstructor")
class DeniedPermissionPopup(
    ctx: Context,
    val deniedList: List<String>
) : CenterPopupView(ctx) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvGo: TextView? = null
    private var tvCancel: TextView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.webcore_denied_permission_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()
    }

    private fun initListener() {
        tvCancel?.setOnClickListener {
            dismiss()
        }
        tvGo?.setOnClickListener {
            // Opens the app details settings page and then dismisses at once; the popup neither
            // waits for nor checks what the user changes there.
            PermissionUtils.launchAppDetailsSettings()
            dismiss()
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvGo = findViewById(R.id.tv_go)
        tvCancel = findViewById(R.id.tv_cancel)
        val lang = LanguageUtil.isEN()
        // The Chinese title is used unless LanguageUtil.isEN() reports English.
        val title = if (!lang)
            "请在设置中，开启以下权限。"
        else
            "You need to allow these permissions in Settings"
        tvTitle?.text = title

        val sb = StringBuilder()
        // For example, two names A and B become "1.  A\n2.  B\n", with a trailing newline after
        // the last entry.
        PermissionNameUtils.getPermissionName(context, deniedList).forEachIndexed { index, p ->
            sb.append("${index + 1}.  $p").append("\n")
        }
        tvContent?.text = sb.toString()
    }

    companion object {
        /**
         * Shared by every show() call in the process; it holds the time of the last call that was
         * allowed through.
         */
        private var lastTime = 0L
        fun show(ctx: Context, deniedList: List<String>, outSideDismiss: Boolean = false) {
            // Calls within one second of the last accepted call return without showing anything;
            // for example, calls at 5000 ms and 5800 ms produce only one popup.
            if (System.currentTimeMillis() - lastTime < 1000) return
            lastTime = System.currentTimeMillis()
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(outSideDismiss)
                .dismissOnBackPressed(outSideDismiss)
                .asCustom(DeniedPermissionPopup(ctx, deniedList))
                .show()
        }
    }

}
