package com.alvito.base.loadsir

import android.content.Context
import android.view.View
import com.alvito.base.R

/**
 * The loading page over a half-transparent background, so the content shows through.
 */
class LoadingTransparentCallBack : LoadingCallback() {

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        view.setBackgroundResource(R.color.base_half_transparent)
    }
}
