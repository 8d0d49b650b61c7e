/*
 * Shows the privacy agreement page with a title from a string resource. It calls
 * GrowingIOUtils.pageResume on resume and pagePause on pause, always with the same page and module
 * labels.
 */
package com.alvito.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.R
import com.alvito.user.databinding.UserXieyiActivityBinding

class XieYIActivity : BaseVBVMActivity<XViewModel, UserXieyiActivityBinding>() {

   override fun afterCreated(savedInstanceState: Bundle?) {
      setTitles(resources.getString(R.string.text_private_protocol))
   }


   override fun onResume() {
      super.onResume()
      GrowingIOUtils.pageResume("隐私协议", "登录模块")
   }

   override fun onPause() {
      super.onPause()
      GrowingIOUtils.pagePause("隐私协议", "登录模块")
   }

   companion object {
      /**
       * Lets Java code call XieYIActivity.turn(context) without going through Companion.
       */
      @JvmStatic
      fun turn(context: Context) {
         // Builds an explicit intent with no extras, so the page needs nothing from the caller.
         context.startActivity(Intent(context, XieYIActivity::class.java))
      }
   }
}
