/*
 * Shows a dialog that lists denied permissions by readable name and offers to open the app's
 * system settings page. The companion show() throttles calls, builds the popup and lets one flag
 * control both outside-touch and back-press dismissal. onCreate binds the four views, fills the
 * title and the numbered list, and then attaches the click handlers.
 */
package com.alvito.common.popup

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.PermissionUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.R
import com.alvito.common.utils.PermissionNameUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class DeniedPermissionPopup(ctx: Context, val deniedList: List<String>) : CenterPopupView(ctx) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvGo: TextView? = null
    private var tvCancel: TextView? = null

    companion object {

        /**
         * Shared by every show() call in this class. It holds the time of the last popup that was
         * actually shown.
         */
        private var lastTime: Long = 0

        fun show(ctx: Context, deniedList: List<String>, outSideDismiss: Boolean = false) {
            // A call less than 1000 ms after the last shown popup is dropped without notice. For
            // example, after a show at t=5000, a call at 5800 is ignored and one at 6000 is shown.
            if (System.currentTimeMillis() - lastTime < 1000) {    // 控制小于1秒无效
                return
            }
            lastTime = System.currentTimeMillis()
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(outSideDismiss)
                .dismissOnBackPressed(outSideDismiss)
                .asCustom(DeniedPermissionPopup(ctx, deniedList))
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_denied_permission_popup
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
        // Opens the app details settings screen, then closes the dialog.
        tvGo?.setOnClickListener {
            PermissionUtils.launchAppDetailsSettings()
            dismiss()
        }
    }

    private fun initView() {
        tvTitle = findViewById(R.id.tv_title)
        tvContent = findViewById(R.id.tv_content)
        tvGo = findViewById(R.id.tv_go)
        tvCancel = findViewById(R.id.tv_cancel)

        // English text is used only when LanguageUtil.isEN() is true. Every other language gets
        // the Chinese title.
        val title = if (!LanguageUtil.isEN())
            "请在设置中，开启以下权限。" else "You need to allow these permissions in Settings"

        tvTitle?.text = title

        val builder = StringBuilder()
        val permissionNameList = PermissionNameUtils.getPermissionName(context, deniedList)
        // Builds one numbered line per name, for example "1.  A\n2.  B\n". A null name list leaves
        // the content empty.
        permissionNameList?.forEachIndexed { index, s ->
            builder.append("${index + 1}.  $s")
            builder.append("\n")
        }

        tvContent?.text = builder.toString()
    }
}
