/*
 * A bottom sheet that only inflates its layout, because getRootView and onCreate add nothing
 * beyond the base class.
 */
package com.alvito.main.popup

import android.content.Context
import android.view.View

import com.alvito.main.R
import com.lxj.xpopup.core.BottomPopupView

class SelectChildAccountPopup(ctx: Context) : BottomPopupView(ctx) {
    override fun getRootView(): View {
        return super.getRootView()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_select_child_account_popup
    }

    override fun onCreate() {
        super.onCreate()

    }

}
