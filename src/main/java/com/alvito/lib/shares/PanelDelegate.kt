package com.alvito.lib.shares

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alvito.lib.shares.call.SharesClickCallback
import com.alvito.lib.shares.widget.BottomSharesPanelPopup
import com.lxj.xpopup.XPopup

/**
 * 分享面板的入口：持有上下文、要展示的平台和点击回调，弹出底部分享面板
 */
class PanelDelegate @JvmOverloads constructor(
    val ctx: Context,
    val fm: FragmentManager,
    private val platforms: ArrayList<String>? = null
) {
    var callback: SharesClickCallback? = null
        private set

    fun setClickCallback(c: SharesClickCallback): PanelDelegate {
        callback = c
        return this
    }

    fun showPopup() {
        XPopup.Builder(ctx).asCustom(BottomSharesPanelPopup(this, platforms)).show()
    }
}
