/*
 * Shows a paged list of benefit claims inside a pull-to-refresh layout. Refresh and load-more
 * gestures become MyBenefitClaimEvent values sent to the view model. The view model answers with
 * MyBenefitClaimEffect values, which renderViewEffect turns into toasts, paging-indicator changes,
 * page-state switches and list updates. onCreate sets up the toolbar, then the list, then starts
 * the first refresh, then registers listeners. The list setup must come before any ShowDataList
 * effect, because mAdapter is attached to the RecyclerView only there.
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
import com.alvito.module.welfare.adapter.MyBenefitClaimAdapter
import com.alvito.module.welfare.databinding.WelfareBenefitClaimActivityBinding
import com.alvito.module.welfare.effect.MyBenefitClaimEffect
import com.alvito.module.welfare.effect.MyBenefitClaimEvent
import com.alvito.module.welfare.effect.MyBenefitClaimState
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.vm.MyBenefitClaimVM

class MyBenefitClaimActivity : LoadingMviActivity<MyBenefitClaimState, MyBenefitClaimEffect, MyBenefitClaimEvent, MyBenefitClaimVM, WelfareBenefitClaimActivityBinding>() {

    /**
     * One adapter instance lives as long as the activity, so results from both refresh and
     * load-more go into the same list.
     */
    private val mAdapter = MyBenefitClaimAdapter()

    override val VM: MyBenefitClaimVM by viewModels()

    override fun initVBAndGetRootView(): View {
        // Stores the binding in mBind, which every other method here reads.
        mBind = WelfareBenefitClaimActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //获取路由传参数据
        getIntentData()
        //初始化view
        initView()
        //数据加载
        initData()
        //初始化listener
        initListener()
    }

    private fun getIntentData() {
        val title = intent.getStringExtra("title")
        XTopToolBar.Builder(mBind.topBar).apply {
            // A missing or empty title extra leaves the toolbar's center title unset.
            if (!TextUtils.isEmpty(title)) setCenterTitle(title)
            setImgLeftClick { finish() }
            applys()
        }
    }

    private fun initView() {
        getLoadSir(mBind.refreshLayout)
        val layoutManager = VirtualLayoutManager(this)
        val delegateAdapter = DelegateAdapter(layoutManager)
        mBind.rv.layoutManager = layoutManager
        mBind.rv.adapter = delegateAdapter
        // mAdapter is the only sub-adapter added, so the list shows nothing else.
        delegateAdapter.addAdapter(mAdapter)
    }

    private fun initData() {
        showLoading(true)
        // Starts the refresh state; data is only requested once the refresh listener below sends
        // OnRefresh to the view model.
        mBind.refreshLayout.autoRefresh()
    }

    private fun initListener() {
        mBind.refreshLayout.setOnRefreshListener {
            VM.process(MyBenefitClaimEvent.OnRefresh)
        }

        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(MyBenefitClaimEvent.OnLoadMore)
        }

    }

    override fun renderViewEffect(eff: MyBenefitClaimEffect) {
        when {
            eff is MyBenefitClaimEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }//提示弹窗

            // Both indicators are finished because the effect does not say whether a refresh or a
            // load-more was running.
            eff is MyBenefitClaimEffect.FinishLoading -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }//刷新结束

            eff is MyBenefitClaimEffect.FinishLoadingToast -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(this, eff.message)
            }//刷新结束

            eff is MyBenefitClaimEffect.ShowNoMoreData -> {
                // Marks load-more as exhausted; an active refresh is not finished here.
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }//显示无更多数据

            eff is MyBenefitClaimEffect.ShowPage -> {
                showContent()
            }//显示网络请求页面
            eff is MyBenefitClaimEffect.ShowEmpty -> {
                showEmpty()
            }//显示空页面
            eff is MyBenefitClaimEffect.ShowDataList -> {
                setViewData(eff.refresh, eff.data)
            }//设置列表数据

        }

    }

    private fun setViewData(refresh: Boolean, data: ArrayList<WelfareModel>) {
        // When refresh is true the data goes through addNewData, and when false through addData,
        // so first-page results and next-page results take separate adapter paths.
        if (refresh) {
            mAdapter.addNewData(data)
        } else {
            mAdapter.addData(data)
        }
    }


}
