/*
 * Attach-style XPopup whose content comes from the main_mall_item_notice layout.
 */
package com.alvito.main.popup

import android.content.Context
import com.alvito.main.R
import com.lxj.xpopup.core.AttachPopupView

class WaitSignPop(ctx: Context) : AttachPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.main_mall_item_notice
    }

    /**
     * Adds nothing beyond the XPopup base setup.
     */
    override fun onCreate() {
        super.onCreate()
    }
}
