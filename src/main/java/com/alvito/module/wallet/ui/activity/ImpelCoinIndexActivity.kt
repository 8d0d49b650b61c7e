package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.ImpelCoinFlowAdapter
import com.alvito.module.wallet.databinding.WalletImpelIndexActivityBinding
import com.alvito.module.wallet.model.AccountBalanceModel
import com.alvito.module.wallet.model.ImpelCoinFlowResult
import com.alvito.module.wallet.vm.ImpelIndexVM

/**
 * 激励金币首页
 */
class ImpelCoinIndexActivity : BaseVBVMActivity<ImpelIndexVM, WalletImpelIndexActivityBinding>() {

    /**
     * Unit text from the latest balance response; it stays null until a balance arrives and is
     * passed to the expiry page when the expiry line is tapped.
     */
    private var mUnit: String? = null
    private val mFlowAdapter: ImpelCoinFlowAdapter = ImpelCoinFlowAdapter()

    /**
     * Chosen by the last gesture: true makes setData replace the list, false makes it append.
     */
    private var mRefresh = true
    /**
     * Page number sent with the next flow request; a refresh resets it to 1 and each load-more
     * adds 1.
     */
    private var mPage = 1


    override fun afterCreated(savedInstanceState: Bundle?) {
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        setTitles(intent.getStringExtra("title").toString())
    }


    private fun initView() {
        getLoadSir(mBind!!.rv)
        mBind?.rv?.layoutManager = LinearLayoutManager(this)
        mBind?.rv?.adapter = mFlowAdapter

        val decoration = GridItemDecoration.Builder(this)
            .setHorizontalSpan(R.dimen.dp_1)
            .setColorResource(R.color.col_f7f7f7)
            .setShowLastLine(false)
            .build()
        mBind?.rv?.addItemDecoration(decoration)
    }

    private fun initData() {
        // The refresh listener set in initListener loads flow page 1, while the balance is fetched
        // on its own.
        mBind?.refreshLayout?.autoRefresh()
        fetchImpelData()
    }

    private fun fetchImpelData() {
        // Observed with this activity as lifecycle owner, so results reach setCoinData only while
        // it is active.
        mVM.getAccountBalance().observe(this) {
            setCoinData(it)
        }
    }

    private fun setCoinData(vo: AccountBalanceModel?) {
        // A null balance leaves the coin and expiry views as they were.
        if (vo == null) return
        mUnit = vo.unit
        mBind?.tvCoin?.text = vo.accountAmtString
        mBind?.tvCoinUnit?.text = vo.unit

        // Only the string "1" shows the expiry line; any other value, null included, hides it.
        if (TextUtils.equals("1", vo.expireConfig)) {
            mBind?.tvExpire?.visibility = View.VISIBLE

            // The dated sentence needs a positive amount; a null or 0.0 amount shows the generic
            // validity text instead.
            if (vo.recentExpireAmt != null && vo.recentExpireAmt!! > 0.0) {
                val builder = StringBuilder()
                // For amount string "12", unit "C" and date "D", English gives "12 C  will be
                // expired on D".
                if (LanguageUtil.isEN()) {
                    builder.append("${vo.recentExpireAmtString} ${vo.unit}  will be expired on ${vo.recentExpireDateStr}")
                } else {
                    builder.append(" ${vo.recentExpireAmtString}")
                    builder.append("${vo.unit}将在")
                    builder.append(vo.recentExpireDateStr.toString())
                    builder.append("过期")
                }
                mBind?.tvExpire?.text = builder
            } else {
                mBind?.tvExpire?.text = resources.getString(R.string.text_validity_list)
            }
        } else {
            mBind?.tvExpire?.visibility = View.GONE
        }
    }

    private fun initListener() {

        mBind?.refreshLayout?.setOnRefreshListener {
            mPage = 1
            mRefresh = true
            fetchFlow()
        }

        mBind?.refreshLayout?.setOnLoadMoreListener {
            // The page advances before the request, so after pages 1 and 2 the next call asks for
            // page 3.
            mPage++
            mRefresh = false
            fetchFlow()
        }

        mBind?.tvExpire?.setOnClickListener {
            ImpelCoinExpireActivity.startPage(this, mUnit)
        }
    }

    private fun fetchFlow() {
        mVM.incentiveCurrencyFlow(mPage).observe(this) {
            setData(it)
        }
    }

    private fun setData(vo: ImpelCoinFlowResult?) {

        // Both indicators are stopped because the response does not tell which gesture started it.
        mBind?.refreshLayout?.finishRefresh()
        mBind?.refreshLayout?.finishLoadMore()

        // An empty first page shows the empty state, but an empty later page keeps the list and
        // marks that no more data remains.
        if (mRefresh) {
            if (vo?.listObj.isNullOrEmpty()) {
                showEmpty()
                return
            }
        }

        showContent()

        val data = vo?.listObj
        if (data.isNullOrEmpty()) {
            mBind?.refreshLayout?.finishLoadMoreWithNoMoreData()
            return
        }

        if (mRefresh) {
            mFlowAdapter.setNewData(data)
        } else {
            mFlowAdapter.addData(data)
        }
    }
}
