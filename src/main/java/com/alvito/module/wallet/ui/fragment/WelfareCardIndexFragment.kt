/*
 * Shows the welfare cards for one status tab, chosen by the "status" argument, in one of two list
 * layouts depending on whether the member is on a multi-platform setup. onViewCreated reads the
 * status, builds the single-budget adapter only in the non-multi-platform case, then starts a
 * fetch; pull-to-refresh reruns the same fetch. Single-budget results go straight into
 * WelfareCardAdapter, and a shared footer item is appended shortly afterwards once the rows no
 * longer all fit on screen. Multi-budget results are flattened into header, card and footer
 * section entities, and a fresh MultiBudgetWelfareCardAdapter is built for each result.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.util.Log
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
import com.alvito.module.wallet.adapter.MultiBudgetWelfareCardAdapter
import com.alvito.module.wallet.adapter.WelfareCardAdapter
import com.alvito.module.wallet.databinding.WalletWelfareCardFragmentBinding
import com.alvito.module.wallet.effect.WelfareCardSliceEffect
import com.alvito.module.wallet.effect.WelfareCardSliceEvent
import com.alvito.module.wallet.effect.WelfareCardSliceState
import com.alvito.module.wallet.model.WelfareCardModel
import com.alvito.module.wallet.model.WelfareCardNewModel
import com.alvito.module.wallet.model.WelfareCardSectionEntity
import com.alvito.module.wallet.vm.WelfareCardSliceVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.callback.Callback

class WelfareCardIndexFragment : LoadingMviFragment<WelfareCardSliceState, WelfareCardSliceEffect, WelfareCardSliceEvent, WelfareCardSliceVM, WalletWelfareCardFragmentBinding>() {
    override val VM: WelfareCardSliceVM by viewModels()
    /**
     * A single footer row instance, reused across refreshes, so that a contains check can keep it
     * from being added twice.
     */
    private val welfareCardModel = WelfareCardModel()
    /**
     * Status tab index, -1 by default; the view model is always asked for this value plus one, so
     * status 0 requests 1.
     */
    private var mStatus: Int? = -1
    /**
     * Assigned only on the non-multi-platform path, so reading it on the other path throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mCardAdapter: WelfareCardAdapter;
    /**
     * Replaced each time multi-budget data arrives.
     */
    private lateinit var mMultiBudgetWelfareCardAdapter: MultiBudgetWelfareCardAdapter

    companion object {
        /**
         * The status is stored under the same "status" key that getArgument reads back.
         */
        fun newInstance(status: Int): Fragment {
            val args = Bundle()
            val fragment = WelfareCardIndexFragment()
            args.putInt("status",status)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletWelfareCardFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }


    /**
     * Effects are ignored apart from writing an empty log entry.
     */
    override fun renderViewEffect(eff: WelfareCardSliceEffect) {
        Log.i("","")
    }


    /**
     * getArgument must run first, because initAdapter and setEmptyCallback read mStatus. initView
     * must run before initData, because the single-budget fetch writes into mCardAdapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getArgument()
        initView()
        initData()
        initListener()
    }

    private fun getArgument(){
        // Bundle.getInt returns 0 when the key is absent, so the value is null only when there are
        // no arguments at all.
        mStatus = arguments?.getInt("status")
        if(null == mStatus){
            mStatus = -1
        }
    }

    override fun setEmptyCallback(callback: EmptyCallback?): Callback {
        // Chooses the empty-state text by status: 0 and 1 each have their own message, and any
        // other value, including the default -1, falls through to the expired message.
        return when(mStatus){
            0 ->{
                EmptyCallback(resources.getString(R.string.not_usable_welfare_card_yet))
            }
            1 ->{
                EmptyCallback(resources.getString(R.string.not_used_welfare_card_yet))
            }
            else ->{
                EmptyCallback(resources.getString(R.string.not_expired_welfare_card_yet))
            }
        }
    }

    private fun initView() {
        getLoadSir(mBind.refreshLayout)
        initAdapter()
    }

    private fun initAdapter() {
        // In multi-platform mode no adapter is attached here; fetchWelfareCardNewList attaches one
        // per response.
        if(!MemberInfoManager.isMultiPlatform()) {
            mCardAdapter = WelfareCardAdapter(mStatus!!)
            mBind.rv.layoutManager = LinearLayoutManager(requireContext())
            // Adds 10dp of transparent spacing between cards, with none after the last one.
            val decoration: GridItemDecoration = GridItemDecoration.Builder(requireContext())
                .setHorizontalSpan(R.dimen.dp_10)
                .setColorResource(R.color.base_transparent)
                .setShowLastLine(false)
                .build()
            mBind.rv.addItemDecoration(decoration)
            mBind.rv.adapter = mCardAdapter
        }


    }

    private fun initData() {
        // Marks the shared model as the footer before the first fetch, so hasFooter appends a
        // footer row.
        welfareCardModel.isFooter = true
        fetchWelfareCardList()
        // Content is shown at once; the fetch observer later switches to the empty state or back
        // to content.
        showContent()

    }

    private fun initListener() {
        // Refresh takes the same branch as the first load, and that fetch's observer calls
        // finishRefresh.
        mBind.refreshLayout.setOnRefreshListener {
            fetchWelfareCardList()
        }
        mBind.bottomContainer.setOnClickListener {
            // When isAppRedirectUrl is true, the code only finishes down to the appointed index
            // page; otherwise it posts the mall tab code on the tab-switch event before finishing
            // down to the index page.
            if(MemberInfoManager.isAppRedirectUrl()){
                StartPageUtils.finishExceptAppointIndexPage()
            }else{
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                StartPageUtils.finishExceptIndexPage()
            }

        }
    }

    private fun isFullScreen(llm: LinearLayoutManager): Boolean {
        //  最后一个可见的ITEM
        val lastVisibleItemPosition = llm.findLastCompletelyVisibleItemPosition() + 1
        //  判断整个view是否暂满
        val isFullScreen = if (lastVisibleItemPosition != mCardAdapter.itemCount or 0) {
            true
        } else {
            llm.findFirstCompletelyVisibleItemPosition() != 0
        }
        return isFullScreen
    }

    private fun hasFooter(channels: ArrayList<WelfareCardModel>){
        // The 50 ms delay lets the RecyclerView lay out the new data before visible positions are
        // read.
        mBind.rv.postDelayed(Runnable() {
            val llm = mBind.rv.layoutManager as LinearLayoutManager
            val isFullScreen = isFullScreen(llm)
            if (isFullScreen){
                // The list passed in is modified in place, and the contains check keeps it to one
                // footer across refreshes.
                if(!channels.contains(welfareCardModel)){
                    channels.add(welfareCardModel)
                }
                mCardAdapter.setDataResources(channels)
            }
        }, 50)

    }
    private fun fetchData(){
        if(null != mStatus)
        {
            // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
            VM.getCardBalance(requireContext(),mStatus!!+1).observe(viewLifecycleOwner){
                mBind.refreshLayout.finishRefresh()
                // A null or empty result shows the empty state and skips the footer check.
                if(it.isNullOrEmpty()){
                    showEmpty()
                    return@observe
                }
                showContent()
                mCardAdapter.setDataResources(it)
                // The data is set first and the footer is added afterwards, so fullness is
                // measured without the footer.
                hasFooter(it)
            }
        }
    }

    //多预算
    private fun fetchWelfareCardList() {
        // Multi-platform members get the sectioned list, and everyone else gets the flat card
        // list.
        if(MemberInfoManager.isMultiPlatform()) {
            fetchWelfareCardNewList()
        }else{
            fetchData()
        }
    }

    private fun fetchWelfareCardNewList() {
        if (null != mStatus) {
            VM.getWelfareCardNewList(requireContext(), mStatus!! + 1).observe(viewLifecycleOwner) {
                mBind.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    showEmpty()
                    return@observe
                }else{
                    showContent()
                    val data = reprocessData(it)
                    // A new layout manager and adapter are created for every response, with no
                    // item decoration.
                    mMultiBudgetWelfareCardAdapter = MultiBudgetWelfareCardAdapter(mStatus!!,data)
                    mBind.rv.layoutManager = LinearLayoutManager(requireContext())
                    mBind.rv.adapter = mMultiBudgetWelfareCardAdapter
                }
            }
        }
    }

    /**
     * Each budget with a non-empty cardList adds one header entity and then one entity per card.
     * Example: budgets A with 2 cards, B with 0 and C with 1 give [headerA, a1, a2, headerC, c1,
     * footer].
     */
    private fun reprocessData(welfareCardNewModelList: ArrayList<WelfareCardNewModel>): ArrayList<WelfareCardSectionEntity> {
        val data = arrayListOf<WelfareCardSectionEntity>()
        welfareCardNewModelList.forEachIndexed { index, welfareCardNewModel ->
            welfareCardNewModel.cardList.let { cardList ->
                if (!cardList.isNullOrEmpty()) {
                    welfareCardNewModel.let { welfareCardNew ->
                        data.add(
                            WelfareCardSectionEntity(
                                isShowHeaderView = true,
                                budgetShowName = welfareCardNew.budgetShowName,
                                platformMode = welfareCardNew.platformMode,
                                sort = welfareCardNew.sort,
                                url = welfareCardNew.url,
                                unionId = welfareCardNew.unionId,
                                unionCode = welfareCardNew.unionCode,
                                pageCode = welfareCardNew.pageCode,
                            )
                        )
                    }
                    //添加福利卡内容
                    cardList.forEachIndexed { jndex, cardNew ->
                        data.add(
                            WelfareCardSectionEntity(
                                allChannelType = cardNew.allChannelType,
                                balance = cardNew.balance,
                                cardId = cardNew.cardId,
                                cardKindCategoryName = cardNew.cardKindCategoryName,
                                cardType = cardNew.cardType,
                                desc = cardNew.desc,
                                expireShowType =  cardNew.expireShowType,
                                expiredTime =  cardNew.expiredTime,
                                kindName =  cardNew.kindName,
                                outdatedType =  cardNew.outdatedType,
                                unit =  cardNew.unit,
                                userId =  cardNew.userId,
                                value =  cardNew.value,
                            )
                        )
                    }
                    // The footer is added only inside the non-empty branch of the last budget, so
                    // if that budget has no cards, no footer row is added.
                    if (index == welfareCardNewModelList.size - 1){
                        data.add(WelfareCardSectionEntity(isFooter = true))
                    }
                }
            }
        }
        return data
    }

}
