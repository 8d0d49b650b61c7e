/*
 * Shows one page of a ranking board: it reads a time position and a ranking type from its
 * arguments, derives the time type sent with every request, and asks the view model for the list,
 * the top three and the user's own entry. The view model answers through effects, which
 * renderViewEffect routes into the list adapter, the top-three podium, the user's own row and the
 * refresh layout's loading states. onViewCreated must run getArgumentsData first, because every
 * request reads position and rankType through getRankTimeType. The adapter is also created in
 * initView before any request is sent.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.BaseHeadView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.IncentivesRankAdapter
import com.alvito.module.wallet.databinding.WalletFragmentIncentivesRankBinding
import com.alvito.module.wallet.model.InspireRankingData
import com.alvito.module.wallet.model.InspireTopRankingModel
import com.alvito.module.wallet.model.MyInspireRankingModel
import com.alvito.module.wallet.uistate.ListOfIncentivesEffect
import com.alvito.module.wallet.uistate.ListOfIncentivesEvent
import com.alvito.module.wallet.uistate.ListOfIncentivesUiState
import com.alvito.module.wallet.vm.ListOfIncentivesVM

/**
 * The type parameters tie the fragment to the view model's state, effect and event types, and to
 * the view binding it inflates.
 */
class IncentivesRankFragment :
    LoadingMviFragment<ListOfIncentivesUiState, ListOfIncentivesEffect, ListOfIncentivesEvent, ListOfIncentivesVM, WalletFragmentIncentivesRankBinding>() {

    override val VM: ListOfIncentivesVM by viewModels()

    /**
     * The field is nullable because arguments?.getInt gives null when the fragment has no
     * arguments; the default of 0 is overwritten in getArgumentsData.
     */
    var position : Int? = 0 //排行榜时间类型
    var rankType : Int? = 0 // 排行榜类型 1 鼓励榜  2贡献榜

    // 排行榜adapter
    lateinit var incentivesRankAdapter: IncentivesRankAdapter

    companion object {
        /**
         * The keys "position" and "rankType" must match the ones read in getArgumentsData, or both
         * fields fall back to 0.
         */
        fun newInstance(position : Int, rankType : Int): Fragment = IncentivesRankFragment().apply {
            arguments = Bundle().apply {
                putInt("position", position)
                putInt("rankType", rankType)
            }
        }
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        // mBind must be set here before onViewCreated, because every later method reads views
        // through it.
        setMBind(WalletFragmentIncentivesRankBinding.inflate(layoutInflater))
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgumentsData() // 从bundle中取数据
        initView()
        initData() // 初始化数据
        initListener()// 初始化监听
    }

    /**
     * 从bundle中取数据
     */
    private fun getArgumentsData() {
        // Bundle.getInt returns 0 for a missing key, so a bundle without these keys gives 0 rather
        // than null.
        position = arguments?.getInt("position")
        rankType = arguments?.getInt("rankType")
    }

    /**
     * 初始化界面控件
     */
    private fun initView(){
        mBind.refreshLayout.setEnableOverScrollBounce(true)//是否启用越界回弹
        mBind.rv.layoutManager = LinearLayoutManager(requireContext())
        incentivesRankAdapter = IncentivesRankAdapter()
        mBind.rv.adapter = incentivesRankAdapter
        mBind.rv.isNestedScrollingEnabled = false
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // This only plays the refresh animation; the request itself is sent on the next line,
        // since the refresh listener is not yet registered at this point.
        mBind.refreshLayout.autoRefreshAnimationOnly()// 自动刷新
        VM.process(ListOfIncentivesEvent.OnRefresh(getRankTimeType()))
    }

    /**
     * 获取排行榜时间类型
     */
    private fun getRankTimeType () : Int? {
        // Ranking type 1 passes position through unchanged, and any other type, including 0 or
        // null, adds 2. For example, position 1 gives 1 for type 1 and 3 for type 2; a null
        // position gives null in both cases.
        var rankTimeType : Int? = null
        if (rankType == 1) {// 鼓励榜
            rankTimeType = position // 日榜和周榜
        } else {// 贡献榜
            // 日榜和周榜
            rankTimeType = position?.plus(2)
        }
        return rankTimeType
    }

    /**
     * 初始化监听
     */
    private fun initListener() {
        // Each pull-to-refresh or load-more sends the same time type again, while the top-three
        // and own-rank requests below are sent only once, when the view is created.
        mBind.refreshLayout.setOnRefreshListener {
            VM.process(ListOfIncentivesEvent.OnRefresh(getRankTimeType()))
        }
        mBind.refreshLayout.setOnLoadMoreListener {
            VM.process(ListOfIncentivesEvent.OnLoadMore(getRankTimeType()))
        }
        // 请求鼓励/贡献前三
        VM.process(ListOfIncentivesEvent.OnInspireTopRanking(getRankTimeType()))
        // 我的鼓劲/贡献值
        VM.process(ListOfIncentivesEvent.OnMyInspireRanking(getRankTimeType()))
    }

    /**
     * Effects end whichever of refresh or load-more is running by finishing both, so it does not
     * matter which gesture started the request.
     */
    override fun renderViewEffect(eff: ListOfIncentivesEffect) {
        when(eff) {
            is ListOfIncentivesEffect.ShowToast -> ToastUtil.show(context,eff.message)
            is ListOfIncentivesEffect.FinishLoading -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
            }
            is ListOfIncentivesEffect.FinishLoadingToast -> {
                mBind.refreshLayout.finishRefresh()
                mBind.refreshLayout.finishLoadMore()
                ToastUtil.show(context,eff.message)
            }
            is ListOfIncentivesEffect.ShowNoMoreData -> mBind.refreshLayout.finishLoadMoreWithNoMoreData()
            is ListOfIncentivesEffect.ShowPage -> {
                // A successful page hides the empty-state view before showContent, so a page shown
                // after an earlier ShowEmpty does not leave the empty view on screen.
                mBind.noContentLinear.isVisible = false
                showContent()
            }
            is ListOfIncentivesEffect.ShowEmpty -> mBind.noContentLinear.isVisible = true
            is ListOfIncentivesEffect.ShowDataList -> setViewData(eff.refresh,eff.data)
            is ListOfIncentivesEffect.ShowInspireTopRanking -> showInSpireTopRanking(eff.data)
            is ListOfIncentivesEffect.ShowMyInspireRanking -> showMyInspireRanking(eff.data)
            else -> {}
        }
    }

    /**
     * 设置界面数据
     */
    private fun setViewData(isRefresh : Boolean,data : ArrayList<InspireRankingData>) {
        // If rankType is null, nothing reaches the adapter. A refresh replaces the list, and
        // anything else appends the new page after the existing rows.
        rankType?.let { type ->
            if (isRefresh) {
                incentivesRankAdapter.setNewInstance(data, type)
            } else {
                incentivesRankAdapter.addData(data, type)
            }
        }
    }

    /**
     * 展示贡献/鼓劲前三
     */
    private fun showInSpireTopRanking(data: InspireTopRankingModel) {
        // Only items with rank 1, 2 or 3 are drawn; other ranks are skipped. A podium slot with no
        // matching item keeps whatever it showed before.
        for (item in data.list) {
            var header: String? = null
            // TextUtils.isEmpty treats null and "" the same, so an item without a user name is
            // labelled with its account instead.
            header = if (!TextUtils.isEmpty(item.userName)){
                item.userName
            } else {
                item.account
            }
            // All three branches fill the same group of views, each in its own podium slot:
            // avatar, name, icon, number and click target.
            when (item.rank) {
                1 -> {
                    // 第一
                    mBind.topContainer.ivFirstHeader
                        .setHeadImg(item.headImg,item.isDefaultHeadImg,item.headWords)
                    // 设置名字
                    mBind.topContainer.tvFirstName.text = header
                    // 如果是鼓励榜
                    if (data.rankType == 1) {
                        mBind.topContainer.ivFirstBean.isVisible = true
                        GlideUtils.loadPic(
                            mBind.topContainer.root.context,
                            item.unitImgUrl,
                            mBind.topContainer.ivFirstBean
                        )
                        mBind.topContainer.tvFirstNum.text = item.sumCount
                    } else if (data.rankType == 2) { // 贡献榜
                        // 错误显示，在头像前插入图片，贡献榜没有图片
                        mBind.topContainer.ivFirstBean.isVisible = false
                        // sumCount is text here, so + joins the unit onto it; for example, "12"
                        // with unit "pts" shows "12pts".
                        mBind.topContainer.tvFirstNum.text = item.sumCount + item.unit
                    }
                    // The listener is set again on every call, so only the latest item for this
                    // slot is opened. rankType!! throws if the fragment's rankType is null when
                    // the slot is tapped.
                    mBind.topContainer.topOneContainer.setOnClickListener {
                        StartPageUtils.startReceivedImpel(
                            requireContext(),
                            item.userId,
                            rankType!!
                        )
                    }
                }
                // Same steps as rank 1, applied to the second-place views and container.
                2 -> {
                    // 第二
                    mBind.topContainer.ivSecondHeader
                        .setHeadImg(item.headImg,item.isDefaultHeadImg,item.headWords)
                    // 设置名字
                    mBind.topContainer.tvSecondName.text = header
                    // 如果是鼓励榜
                    if (data.rankType == 1) {
                        mBind.topContainer.ivSecondBean.isVisible = true
                        GlideUtils.loadPic(
                            mBind.topContainer.root.context,
                            item.unitImgUrl,
                            mBind.topContainer.ivSecondBean
                        )
                        mBind.topContainer.tvSecondNum.text = item.sumCount
                    } else if (data.rankType == 2) { // 贡献榜

                        // 错误显示，在头像前插入图片，贡献榜没有图片
                        mBind.topContainer.ivSecondBean.isVisible = false
                        mBind.topContainer.tvSecondNum.text = item.sumCount + item.unit
                    }
                    mBind.topContainer.topTwoContainer.setOnClickListener {
                        StartPageUtils.startReceivedImpel(
                            requireContext(),
                            item.userId,
                            rankType!!
                        )
                    }
                }
                // Same steps as rank 1, applied to the third-place views and container.
                3 -> {
                    // 第三
                    mBind.topContainer.ivThirdHeader
                        .setHeadImg(item.headImg,item.isDefaultHeadImg,item.headWords)
                    // 设置名字
                    mBind.topContainer.tvThirdName.text = header
                    // 如果是鼓励榜
                    if (data.rankType == 1) {
                        mBind.topContainer.ivThirdBean.isVisible = true
                        GlideUtils.loadPic(
                            mBind.topContainer.root.context,
                            item.unitImgUrl,
                            mBind.topContainer.ivThirdBean
                        )
                        mBind.topContainer.tvThirdNum.text = item.sumCount
                    } else if (data.rankType == 2) { // 贡献榜
                        // 错误显示，在头像前插入图片，贡献榜没有图片
                        mBind.topContainer.ivThirdBean.isVisible = false
                        mBind.topContainer.tvThirdNum.text = item.sumCount + item.unit
                    }
                    mBind.topContainer.topThreeContainer.setOnClickListener {
                        StartPageUtils.startReceivedImpel(
                            requireContext(),
                            item.userId,
                            rankType!!
                        )
                    }
                }
            }
        }
    }

    /**
     * 展示我的鼓劲/贡献值排名
     */
    private fun showMyInspireRanking(data: MyInspireRankingModel) {
        // If rankType is null when the row is tapped, the click does nothing, unlike the podium
        // clicks, which throw in that case.
        mBind.selfContainer.selfRank.itemViews.setOnClickListener {
            rankType?.let {
                StartPageUtils.startReceivedImpel(
                    requireContext(),
                    data.userId,
                    it
                )
            }
        }
        if (data.rank != 0) {
            mBind.selfContainer.selfRank.tvRank.text = data.rank.toString()
        }
        mBind.selfContainer.selfRank.headerLayout.setHeadImg(data.headImg,data.isDefaultHeadImg,data.headWords)
        mBind.selfContainer.selfRank.tvName.text = resources.getString(R.string.text_me)

        // A rank of 0 means the user is not on the board, so a text label is shown in place of a
        // number.
        if (data.rank == 0) {
            mBind.selfContainer.selfRank.tvRank.text = resources.getString(R.string.not_on_the_rank)
        } else {
            mBind.selfContainer.selfRank.tvRank.text = data.rank.toString()
        }

        // A null or empty sumCount is shown as "0", so the count field is never left blank.
        if (!TextUtils.isEmpty(data.sumCount)) {
            mBind.selfContainer.selfRank.tvCount.text = data.sumCount.toString()
        } else {
            mBind.selfContainer.selfRank.tvCount.text = "0"
        }
        // 根据贡献/鼓励显示是文字还是图片
        if (rankType == 1) {
            // Type 1 shows the icon column and hides the text title. Type 2 does the reverse, and
            // any other type leaves all three views as they were.
            mBind.selfContainer.tvTitleBean.isVisible = true
            mBind.selfContainer.viewSumCount.isVisible = true
            mBind.selfContainer.tvTitleSumCount.isVisible = false
            if (!TextUtils.isEmpty(data.unitImgUrl)) {
                // The icon is only loaded when a URL is present. With an empty URL the view keeps
                // any image it already had. Glide.with(this) ties the load to this fragment's
                // lifecycle.
                Glide.with(this).load(data.unitImgUrl).into(mBind.selfContainer.viewSumCount)
            }
        } else if(rankType == 2){
            mBind.selfContainer.tvTitleBean.isVisible = false
            mBind.selfContainer.viewSumCount.isVisible = false
            mBind.selfContainer.tvTitleSumCount.isVisible = true
        }
    }
}
