/*
 * Shows a ranking screen: a top-three podium header above a paged list, driven by ImpelRankFeedVM
 * through MVI events and effects. onCreate sets up the loading/empty wrapper around the list,
 * reads the rank type and title from the intent, styles the system bars, attaches the adapter and
 * starts a refresh. The refresh and load-more listeners and a one-off podium request send events
 * to the VM. Results return through renderViewEffect, which ends the refresh animations, switches
 * between content and empty views, and routes list pages to the adapter and podium entries to the
 * setRank methods. rankType is shared by the VM request, the adapter and the ranking page opened
 * from the header.
 */
package com.alvito.module.wallet.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.ImpelRankFeedAdapter
import com.alvito.module.wallet.databinding.WalletImpelRankFeedActivityBinding
import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.model.InspireTopRankingData
import com.alvito.module.wallet.model.InspireTopRankingModel
import com.alvito.module.wallet.uistate.ImpelRankFeedEffect
import com.alvito.module.wallet.uistate.ImpelRankFeedEvent
import com.alvito.module.wallet.uistate.ImpelRankFeedState
import com.alvito.module.wallet.vm.ImpelRankFeedVM
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import java.util.ArrayList

class ImpelRankFeedActivity :
    LoadingMviActivity<
            ImpelRankFeedState,
            ImpelRankFeedEffect,
            ImpelRankFeedEvent,
            ImpelRankFeedVM,
            WalletImpelRankFeedActivityBinding
            >() {

    override val VM: ImpelRankFeedVM by viewModels()
    private val mFeedAdapter = ImpelRankFeedAdapter()
    // Replaced in getIntentData, where a missing "type" extra gives 0 rather than this 1.
    private var rankType: Int = 1
    private var title: String? = ""

    override fun initVBAndGetRootView(): View {
        mBind = WalletImpelRankFeedActivityBinding.inflate(
            layoutInflater
        )
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any effect can arrive, so showContent and showEmpty later have the list's
        // state views to switch.
        getLoadSir(mBind.rv)
        getIntentData()
        initView()
        initData()
        initListener()
    }

    private fun getIntentData() {
        // Without a "type" extra rankType becomes 0, and 0 is then sent to the VM, the adapter and
        // the ranking page.
        rankType = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title")
    }

    private fun initView() {
        ImmersionBar.with(this)
            .barColor(R.color.col_9481CA)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2F)
            .autoNavigationBarDarkModeEnable(true, 0.2F)
            .init()
        mBind.rv.layoutManager = LinearLayoutManager(this)
        mBind.rv.adapter = mFeedAdapter
    }

    private fun initData() {
        mBind.refreshLayout.autoRefresh()
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setCenterTitle(title)
            .setImgLeftClick {
                finish()
            }
            .applys()

        // The podium is requested only here, once per creation; the refresh listener below sends
        // only OnRefresh, so pulling to refresh does not send this event again.
        VM.process(
            ImpelRankFeedEvent.OnInspireTopRanking(rankType)
        )

        mBind.refreshLayout.setOnRefreshListener {
            VM.process(
                ImpelRankFeedEvent.OnRefresh
            )
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(
                ImpelRankFeedEvent.OnLoadMore
            )
        }
        // The header entry is made visible here, and tapping it opens the full ranking for the
        // same rankType.
        mBind.topContainer.rlListOfIncentives.visibility = View.VISIBLE
        mBind.topContainer.rlContainer.setOnClickListener {
            StartPageUtils.startInspireRanking(
                this,
                rankType
            )
        }
    }

    override fun renderViewEffect(eff: ImpelRankFeedEffect) {
        // Effects do not say which gesture started the load, so most branches end both the refresh
        // and the load-more animation.
        when (eff) {
            is ImpelRankFeedEffect.ShowToast -> {
                ToastUtil.show(this, eff.message)
            }

            is ImpelRankFeedEffect.FinishLoading -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }

            is ImpelRankFeedEffect.FinishLoadingToast -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(this, eff.message)
            }

            is ImpelRankFeedEffect.ShowNoMoreData -> {
                // Only the load-more footer is ended and marked as having no more data; the
                // refresh state is left as it is.
                mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            }

            is ImpelRankFeedEffect.ShowPage -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                showContent()
            }

            is ImpelRankFeedEffect.ShowEmpty -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                showEmpty()
            }

            is ImpelRankFeedEffect.ShowDataList -> {
                // refresh true replaces the adapter's rows, false appends the page to them.
                setViewData(eff.refresh, eff.data)
            }
            is ImpelRankFeedEffect.ShowInspireTopRanking -> {
                showInSpireTopRanking(eff.data)
            }

            else -> {}
        }
    }

    // Each entry shows userName, or account when userName is empty; for example userName "" and
    // account "A1" shows "A1". Only ranks 1 to 3 are drawn and others are skipped. If two entries
    // share a rank, the later one overwrites the earlier. A rank missing from the list keeps
    // whatever its views showed before.
    private fun showInSpireTopRanking(data: InspireTopRankingModel) {
        for (listBean in data.list) {
            var mName = ""
            if (!TextUtils.isEmpty(listBean.userName)) {
                mName = listBean.userName
            } else {
                mName = listBean.account
            }
            when (listBean.rank) {
                1 -> {
                    setRankFirst(listBean, mName, data)
                }
                2 -> {
                    setRankSecond(listBean, mName, data)
                }
                3 -> {
                    setRankThird(listBean, mName, data)
                }
            }
        }
    }

    private fun setRankThird(
        listBean: InspireTopRankingData,
        userName: String,
        data: InspireTopRankingModel,
    ) {
        mBind.topContainer.ivThirdHeader.setHeadImg(listBean.headImg, listBean.isDefaultHeadImg, listBean.headWords)
        mBind.topContainer.tvThirdName.text = userName
        // rankType 1 shows the unit as a loaded image next to the count. rankType 2 hides that
        // image and joins the unit to the count as text, with no space, so "120" and "pts" become
        // "120pts". Any other value sets the avatar and name but leaves the count and unit views
        // unchanged.
        if (data.rankType == 1) {
            // unit shown as an image next to the count
            mBind.topContainer.ivThirdBean.visibility = View.VISIBLE
            GlideUtils.loadPic(
                mBind.topContainer.root.context,
                listBean.unitImgUrl,
                mBind.topContainer.ivThirdBean,
            )
            mBind.topContainer.tvThirdNum.text = listBean.sumCount
        } else if (data.rankType == 2) {
            // unit appended to the count as text
            mBind.topContainer.ivThirdBean.visibility = View.GONE
            mBind.topContainer.tvThirdNum.text = listBean.sumCount + listBean.unit
        }
    }

    private fun setRankSecond(
        listBean: InspireTopRankingData,
        userName: String,
        data: InspireTopRankingModel,
    ) {
        mBind.topContainer.ivSecondHeader.setHeadImg(
            listBean.headImg,
            listBean.isDefaultHeadImg,
            listBean.headWords
        )
        mBind.topContainer.tvSecondName.text = userName
        // Same rankType branching as setRankThird, applied to the second-place views.
        if (data.rankType == 1) {
            // unit shown as an image next to the count
            mBind.topContainer.ivSecondBean.visibility = View.VISIBLE
            GlideUtils.loadPic(
                mBind.topContainer.root.context,
                listBean.unitImgUrl,
                mBind.topContainer.ivSecondBean,
            )
            mBind.topContainer.tvSecondNum.text = listBean.sumCount
        } else if (data.rankType == 2) {
            // unit appended to the count as text
            mBind.topContainer.ivSecondBean.visibility = View.GONE
            mBind.topContainer.tvSecondNum.text = listBean.sumCount + listBean.unit
        }
    }

    private fun setRankFirst(
        listBean: InspireTopRankingData,
        userName: String,
        data: InspireTopRankingModel,
    ) {
        mBind.topContainer.ivFirstHeader.setHeadImg(listBean.headImg, listBean.isDefaultHeadImg, listBean.headWords)
        mBind.topContainer.tvFirstName.text = userName
        // Same rankType branching as setRankThird, applied to the first-place views.
        if (data.rankType == 1) {
            // unit shown as an image next to the count
            mBind.topContainer.ivFirstBean.visibility = View.VISIBLE
            GlideUtils.loadPic(
                mBind.topContainer.root.context,
                listBean.unitImgUrl,
                mBind.topContainer.ivFirstBean,
            )
            mBind.topContainer.tvFirstNum.text = listBean.sumCount
        } else if (data.rankType == 2) {
            // unit appended to the count as text
            mBind.topContainer.ivFirstBean.visibility = View.GONE
            mBind.topContainer.tvFirstNum.text = listBean.sumCount + listBean.unit
        }
    }

    // rankType is passed with every page so the adapter gets the same type for both replaced and
    // appended rows.
    private fun setViewData(refresh: Boolean, data: ArrayList<CompanyInspireListData>) {
        if (refresh) {
            mFeedAdapter.addNewData(data, rankType)
        } else {
            mFeedAdapter.addData(data, rankType)
        }
    }

    // The given callback is ignored; a new EmptyCallback with this screen's text and image is
    // returned each time.
    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        return EmptyCallback(
            resources.getString(R.string.text_not_have_impl_yet),
            R.mipmap.wallet_incentives_card_empty
        )
    }
}
