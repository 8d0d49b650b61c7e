/*
 * Lists the incentives one user has received, paged with pull-to-refresh and load-more. The user
 * id and type come from intent extras. Whether that id is the signed-in user decides the title,
 * the flag passed to the adapter, and whether the header shows counts. initListener asks for the
 * header details and registers the refresh and load handlers. The view model then replies through
 * effects, which end the loading states, switch between the content and empty pages, add list rows
 * or fill the header.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.ReceivedImpelAdapter
import com.alvito.module.wallet.databinding.WalletReceivedImpelActvityBinding
import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.model.InspireAccountDetailModel
import com.alvito.module.wallet.uistate.ReceivedImpelEffect
import com.alvito.module.wallet.uistate.ReceivedImpelEvent
import com.alvito.module.wallet.uistate.ReceivedImpelState
import com.alvito.module.wallet.vm.ReceivedImpelVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService

class ReceivedImpelActivity :
    LoadingMviActivity<ReceivedImpelState, ReceivedImpelEffect, ReceivedImpelEvent, ReceivedImpelVM, WalletReceivedImpelActvityBinding>() {
    private val viewModel: ReceivedImpelVM by viewModels()
    override fun getVM(): ReceivedImpelVM {
        return viewModel
    }

    override fun initVBAndGetRootView(): View {
        val inflate = WalletReceivedImpelActvityBinding.inflate(
            layoutInflater
        )
        setMBind(inflate)
        return mBind.root
    }

    private val mFeedAdapter: ReceivedImpelAdapter = ReceivedImpelAdapter()

    /**
     * Set from the "id" extra, with 0 when it is absent. getLongExtra returns a primitive, so the
     * value is not null after getIntentData runs.
     */
    private var itemUserId: Long? = 0 //传入的userId
    /**
     * Set from the "type" extra. 1 and 2 pick how units are shown in the header, and other values
     * leave the unit views as they are.
     */
    private var rankType: Int? = 0 //传入的类型

    /**
     * Ignores the given view and attaches the loading and empty pages to the RecyclerView, so
     * those states cover only the list area.
     */
    override fun getLoadSir(v: View): LoadService<*> {
        return super.getLoadSir(mBind.rv)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    //获取传递参数
    private fun getIntentData() {
        itemUserId = intent.getLongExtra("id", 0)
        rankType = intent.getIntExtra("type", 0)
        val title = if (isMyReceived()) "我收到的激励" else "TA收到的激励"
        XTopToolBar.Builder(mBind.topBar)
            .setCenterTitle(title)
            .setImgLeftClick {
                finish()
            }.applys()
    }

    //是否是我收到的
    private fun isMyReceived(): Boolean {
        // Compares the id with the signed-in user's id. A missing extra gives 0, which matches
        // only a user whose id is 0.
        return itemUserId != null && itemUserId == UserManager.manager.getUser().getUserId()
    }

    private fun initView() {
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mBind.rv.adapter = mFeedAdapter
    }

    private fun initData() {
        // Starts a refresh, which sends OnRefresh through the listener registered in initListener.
        mBind.refreshLayout.autoRefresh()
    }

    /**
     * This is the only place the activity sends the account-detail event, so refreshing reloads
     * the list but not the header.
     */
    private fun initListener() {
        //获取用户信息
        getVM().process(ReceivedImpelEvent.OnInspireAccountDetail(itemUserId))
        //下拉刷新
        mBind.refreshLayout.setOnRefreshListener {
            getVM().process(ReceivedImpelEvent.OnRefresh(itemUserId))
        }
        //上拉加载
        mBind.refreshLayout.setOnLoadMoreListener {
            getVM().process(ReceivedImpelEvent.OnLoadMore(itemUserId))
        }
    }

    override fun renderViewEffect(eff: ReceivedImpelEffect) {
        // Effects not listed here fall to the empty else branch and are ignored.
        when (eff) {
            is ReceivedImpelEffect.ShowToast -> ToastUtil.show(this, eff.message)
            is ReceivedImpelEffect.FinishLoading -> {
                // Both gestures are ended because the effect does not say which one started the
                // load.
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is ReceivedImpelEffect.FinishLoadingToast -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(this, eff.message)
            }
            is ReceivedImpelEffect.ShowNoMoreData -> {
                // Stops further load-more requests until the layout is reset.
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            is ReceivedImpelEffect.ShowPage -> {
                showContent()
            }
            is ReceivedImpelEffect.ShowEmpty -> {
                showEmpty()
            }
            is ReceivedImpelEffect.ShowDataList -> {
                //添加列表数据
                setViewData(eff.refresh, eff.data)
            }
            is ReceivedImpelEffect.ShowInspireAccountDetail -> {
                //设置我或者ta的信息
                showInspireAccountDetail(eff.data)
            }
            else -> {}
        }
    }

    /**
     * A refresh goes to addNewData and a later page goes to addData. Each call also passes the
     * own-list flag from isMyReceived.
     */
    private fun setViewData(refresh: Boolean, data: ArrayList<CompanyInspireListData>?) {
        if (refresh) {
            mFeedAdapter.addNewData(data, isMyReceived())
        } else {
            mFeedAdapter.addData(data, isMyReceived())
        }
    }

    private fun showInspireAccountDetail(data: InspireAccountDetailModel) {
        mBind.headerView.setHeadImg(
            data.headImg,
            data.isDefaultHeadImg,
            data.headWords
        )
        // TextUtils.isEmpty is true for null and for "", so either one falls back to the account
        // value.
        val name = if (!TextUtils.isEmpty(data.userName)) data.userName else data.account
        mBind.tvName.text = name
        //非本人不显示个人信息
        if (!isMyReceived()) {
            // For another user's page the counts row is hidden, and the early return leaves the
            // unit views untouched.
            mBind.llCount.visibility = View.GONE
            return
        }
        mBind.llCount.visibility = View.VISIBLE
        mBind.tvTotalCount.text = data.total
        mBind.tvYearCount.text = data.todayYear
        // Type 1 shows icon views loaded from unitIcon and hides the text units. Type 2 does the
        // reverse. Any other type keeps whatever visibility the layout gave those views.
        when (rankType) {
            1 -> {
                mBind.viewTotalBean.visibility = View.VISIBLE
                mBind.viewYearBean.visibility = View.VISIBLE
                mBind.tvUnitTotal.visibility = View.GONE
                mBind.tvUnitYear.visibility = View.GONE
                //设置图标
                GlideUtils.loadPic(mBind.root.context, data.unitIcon, mBind.viewTotalBean)
                GlideUtils.loadPic(mBind.root.context, data.unitIcon, mBind.viewYearBean)
            }
            2 -> {
                mBind.viewTotalBean.visibility = View.GONE
                mBind.viewYearBean.visibility = View.GONE
                mBind.tvUnitTotal.visibility = View.VISIBLE
                mBind.tvUnitYear.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Ignores the callback passed in and always returns an empty page with a fixed message and
     * image.
     */
    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        return EmptyCallback("没有收到任何激励哟~", R.mipmap.wallet_incentives_empty)
    }
}
