/*
 * LoadSir timeout-state callback that supplies the timeout layout; it takes no parameters, so its
 * text and image come from the layout itself.
 */
package com.alvito.lib.widget.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvito.lib.widget.R
import com.kingja.loadsir.callback.Callback

/**
 * 超时布局
 */
class TimeoutCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.widget_loadsir_timeout_layout
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        val img: ImageView = view.findViewById(R.id.img)
        val error: TextView = view.findViewById(R.id.tv_error)
        val retry: TextView = view.findViewById(R.id.error_refresh)
    }
}
