/*
 * Shows a centred toast with a custom icon and message, inflated from a layout into a Toast made
 * with the application context. The latest toast is kept in a shared companion field that every
 * call overwrites. A null or empty message shows nothing. Any exception is printed, not thrown.
 */
package com.alvito.user.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.alvito.user.R
import com.growingio.android.sdk.autotrack.inject.WindowShowInjector

class UserToastUtiles {

  companion object {
    /**
     * This is lateinit, so reading it before the first non-empty showDiyToast call throws.
     */
    lateinit var mToast: Toast

    fun showDiyToast(context: Context, msg: String?, imgRes: Int) {
      try {
        if (!TextUtils.isEmpty(msg)) {
          //1.创建一个普通的toast
          mToast = Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT)
//3.设置toast的显示位置
          mToast.setGravity(Gravity.CENTER, 0, 0)
          //5.将其封装成View 对象
          val toastView =
            LayoutInflater.from(context.applicationContext).inflate(R.layout.user_diy_toast_layout, null);
          val img = toastView.findViewById<View>(R.id.img)
          // The cast assumes the layout's msg view is a TextView. Otherwise the exception lands in
          // the catch below.
          val msgTV = toastView.findViewById<View>(R.id.msg) as TextView
          //设置图片
          img.setBackgroundResource(imgRes)
          msgTV.text = msg
          //4.将自定义的视图传递进去
          mToast.view = toastView

          WindowShowInjector.toastShow(mToast)
          //6.展示出来  最后 展示Toast
          mToast.show()
        }
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }


  }
}
