/*
 * LoadSir error-state callback that shows the error layout with a configurable image and optional
 * message; unlike the empty state, it does not change the image size.
 */
package com.alvito.lib.widget.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvito.lib.widget.R
import com.kingja.loadsir.callback.Callback

class ErrorCallBack(
    var content: String = "",
    var imgBg: Int = R.mipmap.res_net_error,
    var height: Float = 90f,
    var width: Float = 280f
) : Callback() {

    override fun onCreateView(): Int {
        return R.layout.widget_loadsir_error_layout
    }

    /**
     * Text and image are applied in onAttach, which runs when this state is attached, rather than
     * once at view creation.
     */
    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        val img: ImageView = view.findViewById(R.id.img)
        val tvContent: TextView = view.findViewById(R.id.tv_error)
        // An empty content keeps the text set in the layout.
        if (content.isNotEmpty()) {
            tvContent.text = content
        }
        img.setImageResource(imgBg)
    }

}
