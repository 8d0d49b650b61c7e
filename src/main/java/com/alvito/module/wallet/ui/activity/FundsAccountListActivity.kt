/*
 * Shows a funds-account list under a header with the total balance, and lets the user switch
 * between the full list and a second list of accounts with a balance. onCreate builds the views
 * and sends two events to the view model, whose effects come back through renderViewEffect to fill
 * mAllChannel, mHasBalanceChannel and the header. The adapter holds whichever of the two lists
 * mIsAll selects, so the tab handlers only swap that reference, restyle the tabs through setTab
 * and call hasFooter. hasFooter adds the shared footer item to the current list once the list no
 * longer fits on one screen.
 */
package com.alvito.module.wallet.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.HarmonyUtils
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.FundsAccountListAdapter
import com.alvito.module.wallet.databinding.WalletFundsAccountListActivityBinding
import com.alvito.module.wallet.effect.FundsAccountListEffect
import com.alvito.module.wallet.effect.FundsAccountListEvent
import com.alvito.module.wallet.effect.FundsAccountListState
import com.alvito.module.wallet.model.BalanceAccountInfoNew
import com.alvito.module.wallet.vm.FundsAccountListVM

class FundsAccountListActivity : LoadingMviActivity<FundsAccountListState, FundsAccountListEffect, FundsAccountListEvent, FundsAccountListVM, WalletFundsAccountListActivityBinding>() {

    override val VM: FundsAccountListVM by viewModels()
    /**
     * Footer item created in initData. The same instance goes into either list, so the contains
     * check in hasFooter can find it.
     */
    lateinit var balanceAccountInfoNew: BalanceAccountInfoNew
    var mAdapter: FundsAccountListAdapter? = null
    /**
     * True while the "total" tab is selected; setTab and hasFooter read it to pick the styling and
     * the list.
     */
    var mIsAll = true
    /**
     * The adapter is given these list objects themselves, so later clear/addAll calls change what
     * it shows once notifyDataSetChanged runs.
     */
    var mAllChannel = arrayListOf<BalanceAccountInfoNew>()
    var mHasBalanceChannel = arrayListOf<BalanceAccountInfoNew>()

    override fun initVBAndGetRootView(): View {
        mBind = WalletFundsAccountListActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list, adapter and tab handlers are set up before initData asks the view model for
        // data.
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mAdapter = FundsAccountListAdapter()
        mBind.rv.adapter = mAdapter
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {
                finish()
            }.applys()
        // Switching tabs points the adapter at the other list without copying, then restyles the
        // tabs and re-checks the footer for that list.
        mBind.tvTotalAction.setOnClickListener {
            mIsAll = true
            mAdapter?.list = mAllChannel
            mAdapter?.notifyDataSetChanged()
            setTab()
            hasFooter()
        }
        mBind.tvHaveBalanceAction.setOnClickListener {
            mIsAll = false
            mAdapter?.list = mHasBalanceChannel
            mAdapter?.notifyDataSetChanged()
            setTab()
            hasFooter()
        }
        setTab()
    }

    /**
     * The selected tab gets the tinted background, a 15 radius and blue text; the other gets a
     * transparent background and grey text.
     */
    fun setTab() {
        if (mIsAll) {
            mBind.tvTotalAction.setBackgroundColor(getColor(R.color.col_1a247dff))
            mBind.tvTotalAction.setRadius(15f)
            mBind.tvTotalAction.setTextColor(Color.parseColor("#ff247dff"))
            mBind.tvHaveBalanceAction.setBackgroundColor(getColor(R.color.base_transparent))
            mBind.tvHaveBalanceAction.setTextColor(Color.parseColor("#ff666666"))
        } else {
            mBind.tvHaveBalanceAction.setBackgroundColor(getColor(R.color.col_1a247dff))
            mBind.tvHaveBalanceAction.setRadius(15f)
            mBind.tvHaveBalanceAction.setTextColor(Color.parseColor("#ff247dff"))
            mBind.tvTotalAction.setBackgroundColor(getColor(R.color.base_transparent))
            mBind.tvTotalAction.setTextColor(Color.parseColor("#ff666666"))
        }
    }

    private fun initData() {
        balanceAccountInfoNew = BalanceAccountInfoNew().apply {
            isFooter = true
        }
        // The first event requests the account lists and the second requests the header totals;
        // both answer through renderViewEffect.
        VM.process(FundsAccountListEvent.GetAccountInfoEvent())
        VM.process(FundsAccountListEvent.TotalAccountInfoEvent)
    }

    override fun showContent() {
        super.showContent()
        mBind.llEmpty.visibility = View.GONE
        mBind.rlAccountContent.visibility = View.VISIBLE
        mBind.llAccountContainer.visibility = View.VISIBLE
    }

    /**
     * Hides both account areas and shows only the empty view.
     */
    override fun showEmpty() {
        mBind.llEmpty.visibility = View.VISIBLE
        mBind.rlAccountContent.visibility = View.GONE
        mBind.llAccountContainer.visibility = View.GONE
    }

    /**
     * The tabs stay visible only when the list mixes zero and nonzero totalAmt. For totals [0.0,
     * 5.0] they are shown and restyled. For [0.0, 0.0] or [3.0, 5.0] they are hidden. An empty
     * list also hides them, because all() is true on no elements.
     */
    fun isShowTab() {
        mBind.tvHaveBalanceAction.visibility = View.VISIBLE
        mBind.tvTotalAction.visibility = View.VISIBLE
        if (mAllChannel.all {
                it.totalAmt == 0.0
            }) {
            mBind.tvHaveBalanceAction.visibility = View.GONE
            mBind.tvTotalAction.visibility = View.GONE
            return
        }
        if (mAllChannel.all {
                it.totalAmt != 0.0
            }) {
            mBind.tvHaveBalanceAction.visibility = View.GONE
            mBind.tvTotalAction.visibility = View.GONE
            return
        }
        setTab()
    }

    /**
     * Returns false only when the first fully visible position is 0 and the last one plus one
     * equals itemCount. For 5 items with positions 0..4 fully visible, 5 == 5 gives false; if the
     * last fully visible position is 3, then 4 != 5 gives true.
     */
    private fun isFullScreen(llm: LinearLayoutManager): Boolean {
        //最后一个完整可见view的位置 + 1
        val itemPosition: Int = llm.findLastCompletelyVisibleItemPosition() + 1
        //第一个完整可见view的位置
        val itemFirstPosition: Int = llm.findFirstCompletelyVisibleItemPosition()
        return itemPosition != mAdapter?.itemCount || itemFirstPosition != 0
    }

    fun hasFooter() {
        //列表超出一屏时追加footer
        if (mIsAll) {
            // The 50 ms delay gives the RecyclerView time to lay out the new data before
            // visibility is measured. The contains check stops repeated tab taps from adding the
            // footer twice.
            mBind.rv.postDelayed({
                if (isFullScreen(mBind.rv.layoutManager as LinearLayoutManager)) {
                    if (!mAllChannel.contains(balanceAccountInfoNew)) {
                        mAllChannel.add(balanceAccountInfoNew)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }, 50)
        } else {
            mBind.rv.postDelayed({
                if (isFullScreen(mBind.rv.layoutManager as LinearLayoutManager)) {
                    if (!mHasBalanceChannel.contains(balanceAccountInfoNew)) {
                        mHasBalanceChannel.add(balanceAccountInfoNew)
                    }
                    mAdapter?.notifyDataSetChanged()
                }
            }, 50)

        }
    }

    override fun renderViewEffect(eff: FundsAccountListEffect) {
        when (eff) {
            is FundsAccountListEffect.AccountInfoEffect -> {
                // Null data is ignored. For the full list, an empty result shows the empty state
                // and leaves the current list untouched. The balance list is only stored here and
                // is shown when its tab is tapped.
                if (eff.data != null) {
                    if (eff.isAll) {
                        if (eff.data!!.size == 0) {
                            showEmpty()
                            return
                        }
                        // Clearing and refilling keeps the same list object the adapter already
                        // references.
                        mAllChannel.clear()
                        mAllChannel.addAll(eff.data!!)
                        mAdapter?.list = mAllChannel
                        isShowTab()
                        mAdapter?.notifyDataSetChanged()

                        hasFooter()
                    } else {
                        mHasBalanceChannel.clear()
                        mHasBalanceChannel.addAll(eff.data!!)
                    }
                }
            }
            is FundsAccountListEffect.HideLoadingEffect -> {
                showContent()
            }
            is FundsAccountListEffect.ShowLoadingEffect -> {
                showLoading(true)
            }
            is FundsAccountListEffect.TotalAccountInfoEffect -> {
                // Label followed by the account count in parentheses.
                mBind.tvAccountTotal.text =
                    getText(R.string.wallet_my_account).toString() + "(${eff.data.userAccountNum})"
                mBind.tvBalanceCount.typeface = HarmonyUtils.getHarmonyFonts()
                mBind.tvBalanceCount.text = eff.data.amtString.toString()
                mBind.tvBalanceTitle.text =
                    getText(R.string.wallet_total_balance).toString() + "(${eff.data.unit}）"
                // Amounts are compared after toInt(); a null amt or frozenAmt does not count as
                // zero, so it does not hide the frozen line.
                if (eff.data.amt?.toInt() == 0 || eff.data.frozenAmt?.toInt() == 0) {
                    mBind.tvFrozenAmt.visibility = View.GONE
                } else {
                    mBind.tvFrozenAmt.visibility = View.VISIBLE
                    mBind.tvFrozenAmt.text =
                        resources.getString(R.string.text_user_contained_frozen_Amt) + eff.data.frozenAmtString
                }
            }
        }
    }

    private fun initListener() {
    }

}
