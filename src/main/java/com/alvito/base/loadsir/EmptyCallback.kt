/*
 * Supplies LoadSir's empty-data page: it inflates base_layout_empty and, once the view is built,
 * sets the text and image and resizes the image from the constructor values.
 */
package com.alvito.base.loadsir

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alvito.base.R
import com.alvito.base.ext.dp
import com.kingja.loadsir.callback.Callback

/**
 * description： 数据为空时 默认展示页面
 */
class EmptyCallback(
    var content: String = "空空如也",
    var imgBg: Int = R.mipmap.base_empty_page,
    var height: Float = 90f,
    var width: Float = 280f
) : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_empty
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
        val imgView: ImageView = view.findViewById(R.id.img_empty)
        val tvEmpty: TextView = view.findViewById(R.id.tv_empty)
        // Sizes are given in dp, converted through the dp extension and truncated to whole pixels;
        // if the image has no layout params yet, ?. skips the resize.
        imgView.layoutParams?.height = height.dp.toInt()
        imgView.layoutParams?.width = width.dp.toInt()
        tvEmpty.text = content
        imgView.setImageResource(imgBg)
    }
}
