/*
 * Shows a pull-to-refresh, paged list of welfare items. onCreate inflates the binding, sets the
 * toolbar from the "title" extra, builds a RecyclerView around a single BenefitClaimAdapter and
 * then starts a refresh. Pull-down and pull-up gestures are sent to BenefitClaimVM as OnRefresh
 * and OnLoadMore events. The VM answers through renderViewEffect, whose effects stop the refresh
 * animations, switch the page state, show toasts or push list data into the adapter.
 */
package com.alvito.module.welfare.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.welfare.adapter.BenefitClaimAdapter
import com.alvito.module.welfare.databinding.WelfareBenefitClaimActivityBinding
import com.alvito.module.welfare.effect.BenefitClaimEffect
import com.alvito.module.welfare.effect.BenefitClaimEvent
import com.alvito.module.welfare.effect.BenefitClaimState
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.vm.BenefitClaimVM

class BenefitClaimActivity :
    LoadingMviActivity<BenefitClaimState, BenefitClaimEffect, BenefitClaimEvent, BenefitClaimVM, WelfareBenefitClaimActivityBinding>() {


    /**
     * The one list adapter; it is created with the activity, and setViewData is the only place
     * that feeds it.
     */
    private val mAdapter = BenefitClaimAdapter()


    override val VM: BenefitClaimVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = WelfareBenefitClaimActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }


    private fun getIntentData() {
        val title = intent.getStringExtra("title")
        XTopToolBar.Builder(mBind.topBar)
            .apply {
                // A null or empty title leaves the toolbar's centre title unset, so the page only
                // gets a back button that finishes it.
                if (!TextUtils.isEmpty(title)) {
                    setCenterTitle(title)
                }
            }.setImgLeftClick {
                finish()
            }.applys()
    }

    private fun initView() {

        val topView = mBind.refreshLayout
        getLoadSir(topView)
        // vlayout needs the same VirtualLayoutManager both as the RecyclerView's layout manager
        // and inside the DelegateAdapter, which then lays out its sub-adapters; mAdapter is the
        // only one added.
        val head = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(head)
        mBind.rv.layoutManager = head
        mBind.rv.adapter = delegateAdapter
        delegateAdapter.addAdapter(mAdapter)

    }

    private fun initData() {
        showLoading(true)
        // The loading state is shown first, and the refresh layout is then asked to refresh
        // itself, so the first page comes through the same OnRefresh path as a manual pull-down.
        mBind.refreshLayout.autoRefresh()
    }

    override fun renderViewEffect(eff: BenefitClaimEffect) {
        when (eff) {
            is BenefitClaimEffect.ShowToast -> {
                ToastUtil.show(this@BenefitClaimActivity, eff.message)
            }
            is BenefitClaimEffect.FinishLoading -> {
                // Both the header and the footer are stopped because the effect does not say
                // whether a refresh or a load-more was running.
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is BenefitClaimEffect.FinishLoadingToast -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(this@BenefitClaimActivity, eff.message)
            }
            is BenefitClaimEffect.ShowNoMoreData -> {
                // Marks the footer as exhausted, so further pull-ups stop without asking the VM
                // for more pages.
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is BenefitClaimEffect.ShowPage -> {
                showContent()
            }
            is BenefitClaimEffect.ShowEmpty -> {
                showEmpty()
            }
            is BenefitClaimEffect.ShowDataList -> {
                setViewData(eff.refresh, eff.data)
            }
        }
    }

    private fun initListener() {
        mBind.refreshLayout.setOnRefreshListener {
            VM.process(
                BenefitClaimEvent.OnRefresh
            )
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(
                BenefitClaimEvent.OnLoadMore
            )
        }
    }

    private fun setViewData(refresh: Boolean, data: ArrayList<WelfareModel>) {
        // The VM's refresh flag picks the adapter call: a refresh page goes to addNewData, and a
        // load-more page goes to addData.
        if (refresh) {
            mAdapter.addNewData(data)
        } else {
            mAdapter.addData(data)
        }
    }


}
