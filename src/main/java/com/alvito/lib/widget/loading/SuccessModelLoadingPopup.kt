/*
 * Center popup showing the model-success loading layout, with an optional tip text.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.core.CenterPopupView

class SuccessModelLoadingPopup(context: Context) : CenterPopupView(context) {
    var mTips = ""

    override fun getImplLayoutId(): Int {
        return R.layout.layout_model_success_loading
    }

    override fun onCreate() {
        super.onCreate()
        // mTips is read once in onCreate, so set it before the first show; an empty string keeps
        // the text from the layout.
        if (mTips.isNotEmpty()) {
            contentView.findViewById<TextView>(R.id.loadTips).setText(mTips)
        }
    }
}
