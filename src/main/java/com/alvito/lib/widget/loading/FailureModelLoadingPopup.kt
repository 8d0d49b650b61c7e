/*
 * Center popup that uses the failure-loading layout. If mTips is set before the popup is created,
 * it replaces the loadTips text; an empty mTips keeps the text from the layout.
 */
package com.alvito.lib.widget.loading

import android.content.Context
import android.widget.TextView
import com.alvito.lib.widget.R
import com.lxj.xpopup.core.CenterPopupView

class FailureModelLoadingPopup(context: Context) : CenterPopupView(context) {
    var mTips: String = ""

    override fun getImplLayoutId(): Int {
        return R.layout.layout_model_failure_loading
    }

    override fun onCreate() {
        super.onCreate()
        if (mTips.isNotEmpty()){
            contentView.findViewById<TextView>(R.id.loadTips).text = mTips
        }
    }
}
