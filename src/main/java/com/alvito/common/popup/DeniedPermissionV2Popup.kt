/*
 * Works like DeniedPermissionPopup, except that a caller-supplied content string can replace the
 * generated numbered list of permission names. show() drops calls made within one second of the
 * last shown popup. One flag controls both outside-touch and back-press dismissal. The Go button
 * opens the app settings page, and both buttons close the dialog.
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

class DeniedPermissionV2Popup(
    ctx: Context,
    val deniedList: List<String>,
    val content: String?
) : CenterPopupView(ctx) {

    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    private var tvGo: TextView? = null
    private var tvCancel: TextView? = null

    companion object {

        /**
         * Kept separately from DeniedPermissionPopup's timestamp, so the two popups do not
         * throttle each other.
         */
        private var lastTime: Long = 0

        fun show(ctx: Context,
                 deniedList: List<String>,
                 outSideDismiss: Boolean = false,
                 content: String? = null) {
            // A call less than 1000 ms after the last shown popup is dropped, for example a call
            // at 5800 after a show at 5000.
            if (System.currentTimeMillis() - lastTime < 1000) {    // 控制小于1秒无效
                return
            }
            lastTime = System.currentTimeMillis()
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(outSideDismiss)
                .dismissOnBackPressed(outSideDismiss)
                .asCustom(DeniedPermissionV2Popup(ctx, deniedList, content))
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

        // Chinese is used unless LanguageUtil.isEN() is true.
        val title = if (!LanguageUtil.isEN())
            "请在设置中，开启以下权限。" else "You need to allow these permissions in Settings"

        tvTitle?.text = title

        val builder = StringBuilder()
        val permissionNameList = PermissionNameUtils.getPermissionName(context, deniedList)
        // The numbered list is always built, even when content will replace it. A null name list
        // yields an empty string.
        permissionNameList?.forEachIndexed { index, s ->
            builder.append("${index + 1}.  $s")
            builder.append("\n")
        }

        // Any non-null content takes the place of the generated list. Only a null content shows
        // the permission names.
        tvContent?.text = content?:builder.toString()
    }
}
