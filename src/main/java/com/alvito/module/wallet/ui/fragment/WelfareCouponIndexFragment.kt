/*
 * Shows one tab of welfare coupons, filtered by a status passed in the arguments, and loads them
 * page by page through the view model. Pull-to-refresh and load-more send events carrying that
 * status to the view model. Its ReplyCoupon effect comes back through renderViewEffect into
 * replyCoupon, which replaces or extends mCoupons and hands that list to the adapter. A single
 * shared footer bean sits at the end of the list, and it is added only once layout shows that the
 * rows overflow the screen.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.WelfareCouponAdapter
import com.alvito.module.wallet.bean.WelfareCouponBean
import com.alvito.module.wallet.databinding.WalletWelfareCouponFragmentBinding
import com.alvito.module.wallet.effect.WelfareCouponSliceEffect
import com.alvito.module.wallet.effect.WelfareCouponSliceEvent
import com.alvito.module.wallet.effect.WelfareCouponSliceState
import com.alvito.module.wallet.ui.activity.WelfareCouponIndexActivity
import com.alvito.module.wallet.vm.WelfareCouponSliceVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

/**
 * 福利券列表
 */
class WelfareCouponIndexFragment :
    LoadingMviFragment<WelfareCouponSliceState, WelfareCouponSliceEffect, WelfareCouponSliceEvent, WelfareCouponSliceVM,
            WalletWelfareCouponFragmentBinding>() {

    //卡券列表
    lateinit var mCardAdapter: WelfareCouponAdapter

    //底部标识
    val welfareCouponBean = WelfareCouponBean()

    // The rows given to the adapter: every page loaded so far, then the footer when shown.
    private val mCoupons = ArrayList<WelfareCouponBean>()

    //券状态
    var mStatus: Int? = -1

    companion object {
        /**
         * The status is stored in the arguments under the key that getArgument reads back, so it
         * is kept when the fragment is recreated.
         */
        fun newInstance(status: Int): Fragment =
            WelfareCouponIndexFragment().apply {
                val bundle = Bundle()
                bundle.putInt("status", status)
                arguments = bundle
            }
    }

    override val VM: WelfareCouponSliceVM by viewModels()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletWelfareCouponFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getArgument must run first because initView and the listeners unwrap mStatus with !!.
        // The first load comes from the autoRefresh call in initData.
        getArgument()
        initView()
        initData()
        initListener()
    }

    /**
     * 获取参数
     */
    private fun getArgument() {
        // A Bundle without the key yields 0 rather than null, so null here only means the fragment
        // has no arguments.
        mStatus = arguments?.getInt("status")
        if (mStatus == null) {
            mStatus = -1
        }
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        // Picks the empty-state text by status. Any status other than the three activity
        // constants, including the -1 default, gets the usable-coupon message.
        val callback = when(mStatus){
            WelfareCouponIndexActivity.sState_CanUse -> {
                val ss = resources.getString(R.string.not_usable_welfare_coupon_yet)
                EmptyCallback(ss)
            }
            WelfareCouponIndexActivity.sState_Used -> {
                val ss = resources.getString(R.string.not_used_welfare_coupon_yet)
                EmptyCallback(ss)
            }
            WelfareCouponIndexActivity.sState_Expird -> {
                val ss = resources.getString(R.string.not_expired_welfare_coupon_yet)
                EmptyCallback(ss)
            }
            else -> {
                val ss = resources.getString(R.string.not_usable_welfare_coupon_yet)
                EmptyCallback(ss)
            }
        }
        return callback
    }
    override fun onResume() {
        super.onResume()
    }

    /**
     * init view
     */
    private fun initView() {
        getLoadSir(mBind.refreshLayout)
        // mStatus is non-null here because getArgument replaces a null with -1.
        mCardAdapter = WelfareCouponAdapter(mStatus!!)
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        // Adds a transparent dp_10 horizontal span between rows and leaves out the line after the
        // last row.
        val itemDecorationKt = GridItemDecoration.Builder(requireContext())
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        mBind.rv.addItemDecoration(itemDecorationKt)
        mBind.rv.adapter = mCardAdapter
    }

    /**
     * 发起请求
     */
    private fun initData() {
        //添加标识符
        welfareCouponBean.isFooter = true
        //自动刷新
        mBind.refreshLayout.autoRefresh()
    }

    private fun initListener() {
        //刷新
        mBind.refreshLayout.setOnRefreshListener {
            // Both events carry the status so the view model fetches the matching list. The reply
            // arrives as ReplyCoupon, whose refresh flag tells which kind of load it answers.
            VM.process( WelfareCouponSliceEvent.RefreshFetchCoupon(mStatus!!))
        }
        //加载更多
        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(WelfareCouponSliceEvent.LoadMoreFetchCoupon(mStatus!!))
        }
        //前往购物
        mBind.bottomContainer.setOnClickListener {
            // With the redirect flag set, only the appointed index page is kept. Otherwise the
            // mall tab is requested over the bus before every page except the index is finished.
            if (MemberInfoManager.isAppRedirectUrl()) {
                StartPageUtils.finishExceptAppointIndexPage()
            } else {
                //通过bus切换到商城tab
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                StartPageUtils.finishExceptIndexPage()
            }
        }
    }

    /**
     * 处理事件
     */
    override fun renderViewEffect(eff: WelfareCouponSliceEffect) {
        when (eff) {
            is WelfareCouponSliceEffect.ReplyCoupon -> {
                replyCoupon(eff.result, eff.refresh)
            }
        }
    }

    private fun replyCoupon(result: ArrayList<WelfareCouponBean>?, refresh: Boolean) {
        // An empty or null refresh switches to the empty state.
        if (result.isNullOrEmpty()) {
            // Both loaders are finished, whichever one started the request. An empty load-more
            // leaves the current rows and the content view as they are.
            mBind.refreshLayout.finishRefresh()
            mBind.refreshLayout.finishLoadMore()
            if (refresh) {
                showEmpty()
            }
        } else {
            showContent()
            mBind.refreshLayout.finishRefresh()
            mBind.refreshLayout.finishLoadMore()
            // A refresh replaces the list, while load-more appends to it, after the footer is taken off.
            if (refresh) {
                mCoupons.clear()
            }
            // The footer is taken off before appending so that new rows do not land after it.
            // hasFooter may add it back.
            mCoupons.remove(welfareCouponBean)
            mCoupons.addAll(result)
            // The adapter receives the same mCoupons list on every update.
            mCardAdapter.setNewData(mCoupons)
            hasFooter(result)
        }
    }

    /**
     * 是否需要展示底部标识
     */
    private fun isFullScreen(llm: LinearLayoutManager): Boolean {
        //条目是否占满屏幕
        return (llm.findLastCompletelyVisibleItemPosition() + 1 != mCardAdapter.itemCount || (llm.findFirstCompletelyVisibleItemPosition() != 0))
    }

    fun hasFooter(result: ArrayList<WelfareCouponBean>) {
        // The 50 ms delay lets the RecyclerView lay out the new rows before the visible positions
        // are read.
        mBind.rv.postDelayed({
            val llm = mBind.rv.layoutManager as LinearLayoutManager
            // isFullScreen is true when the last fully visible row is not the final item, or the
            // first fully visible row is not 0. Example: 5 rows all on screen give 4 + 1 == 5 with
            // first 0, so there is no footer. With 20 rows and row 7 last visible, 8 != 20, so the
            // footer is added.
            if (isFullScreen(llm)) {
                //如果最后一条不是底部标识
                if (mCoupons.lastOrNull() != welfareCouponBean) {
                    mCoupons.add(welfareCouponBean)
                    mCardAdapter.setNewData(mCoupons)
                }
            }
        }, 50)
    }
}
