/*
 * Shows the list of balances that are about to expire for one account. afterCreated reads the
 * account id and sets the title, gives the list a vertical layout and the adapter, then shows a
 * loading state and asks the view model for the list. The observed result then switches the screen
 * to an empty state or fills the adapter.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.AccountBalanceExpireAdapter
import com.alvito.module.wallet.databinding.WalletAccountBalanceExpireActivityBinding
import com.alvito.module.wallet.model.BalanceExpireModel
import com.alvito.module.wallet.vm.BalanceExpireVM

/**
 * <b>即将过期余额</b>
 */
class AccountBalanceExpireActivity :
    BaseVBVMActivity<BalanceExpireVM, WalletAccountBalanceExpireActivityBinding>() {
    private var mExpireAdapter: AccountBalanceExpireAdapter = AccountBalanceExpireAdapter()
    /**
     * -1 means no "id" extra was passed.
     */
    private var mAccountId: Long = -1

    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        mAccountId = intent.getLongExtra("id", -1)
        val currency = resources.getString(R.string.text_validity_list)
        setTitles(currency)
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
        val params: HashMap<String, Any> = HashMap()
        // Zero, negative and the -1 default leave the params empty, so no userAccountId is sent.
        if (mAccountId > 0) {
            params["userAccountId"] = mAccountId
        }
        mVM?.getWillExpireList(params)!!.observe(this) { setBalance(it) }
    }

    private fun setBalance(result: ArrayList<BalanceExpireModel>?) {
        // Both a null and an empty list show the empty state, and the adapter keeps its earlier
        // data.
        if (result.isNullOrEmpty()) {
            showEmpty()
            return
        }
        showContent()
        mExpireAdapter.setNewData(result)
    }
}
