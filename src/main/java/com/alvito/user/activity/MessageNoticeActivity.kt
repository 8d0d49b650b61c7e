/*
 * Shows the notice list with ten fixed strings from 1 to 10 instead of loaded data. The layout
 * manager is set first, and the adapter is attached before its data is given.
 */
package com.alvito.user.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.R
import com.alvito.user.adapter.MessageNoticeAdapter
import com.alvito.user.databinding.UserMessageNoticeActivityBinding

/**
 * @package: com.alvito.user.activity
 * @describe:消息通知
 **/
class MessageNoticeActivity : BaseVBVMActivity<XViewModel, UserMessageNoticeActivityBinding>() {

   override fun afterCreated(savedInstanceState: Bundle?) {
      setTitles(resources.getString(R.string.text_message_notice))

      initView()
      initData()
   }

   private fun initView() {
      mBind?.rv?.layoutManager = LinearLayoutManager(this)
   }

   private fun initData() {
      val data = ArrayList<String>()
      // The range is inclusive, so this adds ten items.
      for (i in 1..10) {
         data.add(i.toString())
      }

      val adapter = MessageNoticeAdapter()
      mBind?.rv?.adapter = adapter
      adapter.setDataResources(data)
   }
}
