/*
 * Shows a paged list of balance flow records for the account of the hosting
 * FundsAccountDetailActivity, filtered by a month and an income type picked from two popups. Each
 * filter change or load-more gesture is sent to the view model as an event, and results come back
 * as SetData effects through renderViewEffect. setListData chooses between the empty state,
 * no-more-data and content, then merges the page into mDataResource under a mutex, building month
 * header rows off the main thread. The fragment must be hosted by FundsAccountDetailActivity,
 * because every request casts activity to it.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.lib.widget.sticky.StickyHeadersLinearLayoutManager
import com.alvito.module.wallet.adapter.BalanceFlowAdapter
import com.alvito.module.wallet.databinding.WalletFundsAccountParticularsFragmentBinding
import com.alvito.module.wallet.effect.FundsAccountParticularsEffect
import com.alvito.module.wallet.effect.FundsAccountParticularsEvent
import com.alvito.module.wallet.effect.FundsAccountParticularsState
import com.alvito.module.wallet.model.BalanceFlowModel
import com.alvito.module.wallet.model.BalanceFlowPageModel
import com.alvito.module.wallet.model.BalanceIncomeParamModel
import com.alvito.module.wallet.model.BalanceMonthParamModel
import com.alvito.module.wallet.ui.activity.FundsAccountDetailActivity
import com.alvito.module.wallet.ui.pop.BalanceSelectIncomePopup
import com.alvito.module.wallet.ui.pop.BalanceSelectMonthPopup
import com.alvito.module.wallet.vm.FundsAccountParticularsVM
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FundsAccountParticularsFragment :
    LoadingMviFragment<FundsAccountParticularsState, FundsAccountParticularsEffect, FundsAccountParticularsEvent, FundsAccountParticularsVM, WalletFundsAccountParticularsFragmentBinding>() {

    override val VM: FundsAccountParticularsVM by viewModels()


    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletFundsAccountParticularsFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * initView runs first, so the adapter and listeners are in place before initData sends the
     * first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    // 默认选中收支
    private var mSelectIncomeType = 0

    // 默认选中月份
    private var mSelectMonthType = ""


    // 数据源
    private var mDataResource = ArrayList<BalanceFlowModel>()

    // Pages are merged one at a time, in arrival order.
    private val mDataLock = Mutex()

    /**
     * Assigned in initView. setListData hands it the fragment's own mDataResource list, so the
     * adapter and the fragment share one ArrayList.
     */
    lateinit var mAdapter: BalanceFlowAdapter

    /**
     * Sends an empty month, the same value selectMonth stores when the all-months option is
     * picked, together with the current income type as a string.
     */
    fun initData() {
        VM.process(
            FundsAccountParticularsEvent.GetData(
                accountId = (activity as FundsAccountDetailActivity).mAccountId.toString(),
                "",
                mSelectIncomeType.toString()
            )
        )
    }

    fun initView() {
        mAdapter = BalanceFlowAdapter(requireActivity())
        mBind.rv.adapter = mAdapter

        // StickyHeadersRecyclerView
        var manager = StickyHeadersLinearLayoutManager<BalanceFlowAdapter>(activity)
        mBind.rv.layoutManager = manager


        // 月份选择
        mBind.selectHeader.tvSelectMonth.setOnClickListener {
            selectMonth()
        }
        // 收支类型
        mBind.selectHeader.tvSelectIncome.setOnClickListener {
            selectIncome()
        }

        // 加载更多
        mBind.refreshLayout.setOnLoadMoreListener {
            // Only the account and the current filters are sent from here. No page position is
            // passed with the event.
            VM.process(
                FundsAccountParticularsEvent.LoadMoreData(
                    accountId = (activity as FundsAccountDetailActivity).mAccountId.toString(),
                    mSelectMonthType,
                    mSelectIncomeType.toString(),
                )
            )
        }
    }

    private fun selectMonth() {

        val callback = object : BalanceSelectMonthPopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceMonthParamModel) {
                // paramName must be non-null or this line throws. If the show name is "全部月份", the
                // stored value is replaced by an empty string below, so that choice requests the
                // same month value as the first load.
                mSelectMonthType = model.paramName!!
                mBind.selectHeader.tvSelectMonth.text = model.showName
                if (model.showName.equals("全部月份")) {
                    mSelectMonthType = ""
                }
                // A new filter starts paging over. This clears any no-more-data state that
                // setListData set for the previous filter, which would otherwise block load-more.
                mBind.refreshLayout.setEnableLoadMore(true)
                mBind.refreshLayout.resetNoMoreData()
                VM.process(
                    FundsAccountParticularsEvent.GetData(
                        accountId = (activity as FundsAccountDetailActivity).mAccountId.toString(),
                        mSelectMonthType,
                        mSelectIncomeType.toString(),
                    )
                )
            }
        }
        XPopup.Builder(activity)
            .asCustom(
                BalanceSelectMonthPopup(
                    requireActivity(),
                    callback
                )
            )
            .show()
    }

    private fun selectIncome() {
        val callback = object : BalanceSelectIncomePopup.ItemSelectedCallBack {
            override fun itemSelect(model: BalanceIncomeParamModel) {
                // Same flow as the month popup: store the non-null paramName, relabel the header,
                // re-enable paging and request page one.
                mSelectIncomeType = model.paramName!!
                mBind.selectHeader.tvSelectIncome.text = model.showName
                mBind.refreshLayout.setEnableLoadMore(true)
                mBind.refreshLayout.resetNoMoreData()
                VM.process(
                    FundsAccountParticularsEvent.GetData(
                        accountId = (activity as FundsAccountDetailActivity).mAccountId.toString(),
                        mSelectMonthType,
                        mSelectIncomeType.toString(),
                    )
                )
            }
        }
        XPopup.Builder(activity)
            .asCustom(
                BalanceSelectIncomePopup(
                    requireActivity(),
                    callback
                )
            )
            .show()
    }

    // 转换列表数据
    private fun loopAddData(data: BalanceFlowPageModel?): ArrayList<BalanceFlowModel> {
        // Called inside the mutex, so mDataResource is stable while it is read. Each month group
        // gives one parent header row followed by its flow rows. The header is skipped when
        // mDataResource already holds a row for that month. Example: page 1 ends in month A and
        // page 2 holds A then B; page 2 gives A's rows, header B, then B's rows. Duplicate months
        // within one page are not checked against each other.
        val list = ArrayList<BalanceFlowModel>()
        data?.listObj?.let { listObjs ->
            for (item in listObjs) {
                val parent = BalanceFlowModel()
                parent.isParent = true
                parent.monthTime = item.monthTime
                parent.isCurrentMonth = item.isCurrentMonth
                if (mDataResource.none { it.monthTime == parent.monthTime }) {
                    list.add(parent)
                }
                item.flowList?.let {
                    list.addAll(it)
                }

            }
        }
        return list
    }

    private fun showFlowEmpty() {
        mBind.stateLayout.showEmpty()
    }

    private fun showFlowContent() {
        mBind.stateLayout.showContent()
    }

    /**
     * Only SetData effects change the UI; every other effect is ignored.
     */
    override fun renderViewEffect(eff: FundsAccountParticularsEffect) {
        when (eff) {
            is FundsAccountParticularsEffect.SetData -> setListData(eff)
            else -> {}
        }
    }

    private fun setListData(eff: FundsAccountParticularsEffect.SetData) {
        // Called before any branch, so the load-more footer stops in every case, including the
        // early returns.
        mBind.refreshLayout.finishLoadMore()
        if (eff.isRefresh) {
            // An empty refresh only shows the empty state. mDataResource and the adapter keep the
            // previous rows.
            if (eff.data?.listObj.isNullOrEmpty()) {
                // 空布局
                showFlowEmpty()
                return
            }
        }
        // Reached only for a load-more, because an empty refresh has already returned.
        if (eff.data?.listObj.isNullOrEmpty()) {
            // 没有更多数据
            mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }
        showFlowContent()
        runCatching {
            lifecycleScope.launch {
                // Serialises merges in lock order. Without it, a refresh's clear could interleave
                // with an append while loopAddData is suspended on the IO dispatcher.
                mDataLock.withLock {
                    if (eff.isRefresh) {
                        // Cleared before loopAddData runs, so every month of a refreshed first
                        // page gets its header.
                        mDataResource.clear()
                    }
                    val list = withContext(Dispatchers.IO) {
                        loopAddData(eff.data)
                    }
                    mDataResource.addAll(list)
                    mAdapter.mDataResource = mDataResource
                    // The whole list is redrawn, because rows were appended or replaced in place.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }


}
