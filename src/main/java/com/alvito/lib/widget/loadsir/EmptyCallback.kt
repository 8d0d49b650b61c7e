/*
 * LoadSir empty-state callback that inflates the empty layout and, once the view is created,
 * applies the image size, image resource and optional message held in its properties.
 */
package com.alvito.lib.widget.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.alvito.lib.widget.R
import com.kingja.loadsir.callback.Callback

/**
 * 空布局
 */
class EmptyCallback(
    var content: String = "",
    var imgBg: Int = R.mipmap.res_net_empty,
    var height: Float = 90f,
    var width: Float = 280f
) : Callback() {
    override fun onCreateView(): Int {
        return R.layout.widget_loadsir_empty_layout
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        val img: ImageView = view.findViewById(R.id.img_empty)
        val tvContent: TextView = view.findViewById(R.id.tv_empty)
        // height and width are dp values converted to pixels; for example, the default width of
        // 280 at density 3 becomes 840 px. If the image has no layout params, its size stays as
        // inflated.
        img.layoutParams?.height = SizeUtils.dp2px(height)
        img.layoutParams?.width = SizeUtils.dp2px(width)
        // An empty content keeps the text set in the layout.
        if (content.isNotEmpty()) {
            tvContent.text = content
        }
        img.setImageResource(imgBg)
    }
}
