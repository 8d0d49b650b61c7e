/*
 * Lists balances about to expire. On creation it builds the title from the intent's unit, attaches
 * a vertical list and its adapter, then shows loading and observes the view model's list. Each
 * emitted list either switches to the empty view or replaces the adapter's rows and shows content.
 */
package com.alvito.user.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.user.R
import com.alvito.user.adapter.AccountBalanceExpireAdapter
import com.alvito.user.databinding.UserAccountBalanceExpireActivityBinding
import com.alvito.user.model.BalanceExpireModel
import com.alvito.user.viewmodle.BalanceExpireVM

/**
 * @package: com.alvito.user.activity
 * @describe: 账户余额将到期
 **/
class AccountBalanceExpireActivity :
   BaseVBVMActivity<BalanceExpireVM, UserAccountBalanceExpireActivityBinding>() {

   var mExpireAdapter = AccountBalanceExpireAdapter()

   override fun afterCreated(savedInstanceState: Bundle?) {
      getIntentData()
      initView()
      initData()
   }

   private fun getIntentData() {
      // A missing extra becomes an empty string, so the title is only the valid-period text.
      val unit = intent.getStringExtra("unit") ?: ""
      setTitles(StringBuilder(unit).append(resources.getString(R.string.text_valid_period)).toString())
   }

   private fun initView() {
      mBind?.rv?.layoutManager = LinearLayoutManager(this)
   }

   private fun initData() {
      mBind?.rv?.adapter = mExpireAdapter
      fetchData()
   }

   private fun fetchData() {
      showLoading(true)
      // The observer is tied to this activity's lifecycle, and every new emission runs setBalance
      // again.
      mVM.getWillExpireList().observe(this) { setBalance(it) }
   }

   private fun setBalance(result: ArrayList<BalanceExpireModel>?) {
      // Null and empty lists both return before the adapter is touched, so any earlier rows stay
      // in it.
      if (result.isNullOrEmpty()) {
         showEmpty()
         return
      }
      showContent()
      mExpireAdapter.setNewInstance(result)
   }
}
