package com.alvito.lib.widget.loadsir

import android.content.Context
import android.graphics.Color
import android.view.View
import com.alvito.lib.widget.R

/**
 * The loading page with a transparent background, for reloading over content already shown.
 */
class LoadingTransparentCallBack : LoadingCallback() {

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.findViewById<View>(R.id.loadingbg)?.setBackgroundColor(Color.TRANSPARENT)
    }
}
