/*
 * Shows the list of coins that are about to expire. afterCreated sets the title, attaches the
 * adapter to the RecyclerView and then loads data. The view model's LiveData result either shows
 * the empty view or replaces the adapter's data. Other screens open it through startPage.
 */
package com.alvito.module.wallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.ImpelCoinExpireAdapter
import com.alvito.module.wallet.databinding.WalletImpelCoinExpireActivityBinding
import com.alvito.module.wallet.model.BalanceExpireModel
import com.alvito.module.wallet.vm.ImpelCoinExpireVM

class ImpelCoinExpireActivity : BaseVBVMActivity<ImpelCoinExpireVM, WalletImpelCoinExpireActivityBinding>() {

    var mExpireAdapter: ImpelCoinExpireAdapter = ImpelCoinExpireAdapter()

    /**
     * The adapter is attached in initView before fetchData, so the first result has somewhere to
     * go.
     */
    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        val title = resources.getString(R.string.text_validity_list)
        setTitles(title)
    }

    private fun initView() {
        mBind?.rv?.layoutManager = LinearLayoutManager(this)
        mBind?.rv?.adapter = mExpireAdapter
    }

    private fun initData() {
        fetchData()
    }

    private fun fetchData() {
        showLoading(true)
        // The observer is tied to this activity's lifecycle, and each emission calls setBalance
        // again.
        mVM.getWillExpireList().observe(this) {
            setBalance(it)
        }
    }

    /**
     * A null or empty result shows the empty view. Otherwise the content is shown and the
     * adapter's data is replaced with the result.
     */
    private fun setBalance(result: ArrayList<BalanceExpireModel>?) {
        if (result == null || result.isEmpty()) {
            showEmpty()
            return
        }
        showContent()
        mExpireAdapter.setNewData(result)
    }

    companion object {
        /**
         * Passes unit as the "params" extra and starts the activity from the given context.
         */
        fun startPage(ctx: Context, unit: String?) {
            val intent = Intent(ctx, ImpelCoinExpireActivity::class.java)
            intent.putExtra("params", unit)
            ctx.startActivity(intent)
        }
    }

}
