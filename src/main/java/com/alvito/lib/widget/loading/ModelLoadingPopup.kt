/*
 * Center popup with the model-loading layout that writes mTips into loadTips in onCreate, so mTips
 * must be set before the popup is created; an empty mTips is written as it is.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.core.CenterPopupView

class ModelLoadingPopup(context: Context) : CenterPopupView(context) {
    var mTips: String = ""
    override fun getImplLayoutId(): Int {
        return R.layout.layout_model_loading
    }

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.loadTips).text = mTips
    }
}
