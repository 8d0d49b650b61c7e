/*
 * Supplies LoadSir's error page from base_layout_error, applying the message, image and dp size
 * each time the callback is attached, so changes to the var fields show on the next attach.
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
 * description：服务异常默认展示页面
 */
class ErrorCallBack(
    var content: String = "网络崩溃了",
    var imgBg: Int = R.mipmap.base_net_error,
    var height: Float = 90f,
    var width: Float = 280f
) : Callback() {
    override fun onCreateView(): Int {
        return R.layout.base_layout_error
    }

    override fun onAttach(context: Context, view: View) {
        super.onAttach(context, view)
        val imgView: ImageView = view.findViewById(R.id.img)
        val tvError: TextView = view.findViewById(R.id.tv_error)
        // layoutParams is used without a null check here, so the image view must already have
        // layout params when this runs.
        imgView.layoutParams.height = height.dp.toInt()
        imgView.layoutParams.width = width.dp.toInt()
        tvError.text = content
        imgView.setImageResource(imgBg)
    }
}
