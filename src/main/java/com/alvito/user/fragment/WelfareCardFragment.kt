/*
 * Lists welfare cards for one status from the arguments, by one of two paths chosen by
 * MemberInfoManager.isMultiPlatform(). On the multi-platform path each result is flattened by
 * reprocessData into budget headers followed by their cards and shown through a new
 * MultiBudgetWelfareCardAdapter. Otherwise a VirtualLayoutManager and DelegateAdapter are set up
 * once and each result goes into WelfareCardAdapter. fetchData runs on view creation and on every
 * pull-to-refresh, and an empty result switches the LoadSir state to that status's empty message.
 */
package com.alvito.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.BottomTabCode
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.user.R
import com.alvito.user.adapter.MultiBudgetWelfareCardAdapter
import com.alvito.user.adapter.WelfareCardAdapter
import com.alvito.user.databinding.UserWelfareCardFragmentBinding
import com.alvito.user.model.WelfareCardNewModel
import com.alvito.user.model.WelfareCardSectionEntity
import com.alvito.user.viewmodle.WelfareCardSliceVM
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 福利卡列表页: one page of the old welfare-card screen, for status 0 (usable), 1 (used) or
 * 2 (expired).
 */
class WelfareCardFragment : Fragment() {

    private val VM: WelfareCardSliceVM by viewModels()
    private lateinit var mBind: UserWelfareCardFragmentBinding
    private lateinit var mLoadService: LoadService<*>
    /**
     * -1 when the argument is missing, which picks the expired empty text and requests status 0.
     */
    private var mStatus: Int = -1
    /**
     * Created only on the single-platform path; fetchData uses it only on that path, so
     * isMultiPlatform must answer the same in both places.
     */
    private lateinit var mCardAdapter: WelfareCardAdapter

    companion object {
        fun newInstance(status: Int): Fragment {
            val fragment = WelfareCardFragment()
            // The key must match the one read in onViewCreated.
            fragment.arguments = Bundle().apply { putInt("status", status) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root.
        mBind = UserWelfareCardFragmentBinding.inflate(inflater, container, false)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mStatus = arguments?.getInt("status", -1) ?: -1
        val empty = when (mStatus) {
            0 -> EmptyCallback(resources.getString(R.string.not_usable_welfare_card_yet))
            1 -> EmptyCallback(resources.getString(R.string.not_used_welfare_card_yet))
            else -> EmptyCallback(resources.getString(R.string.not_expired_welfare_card_yet))
        }
        // Registering on refreshLayout lets the load service swap it for the empty view and back.
        mLoadService = LoadSir.Builder().addCallback(empty).build().register(mBind.refreshLayout)
        if (!MemberInfoManager.isMultiPlatform()) {
            val layoutManager = VirtualLayoutManager(requireContext())
            mBind.rv.layoutManager = layoutManager
            val delegateAdapter = DelegateAdapter(layoutManager)
            mCardAdapter = WelfareCardAdapter(mStatus, requireContext())
            delegateAdapter.addAdapter(mCardAdapter)
            mBind.rv.adapter = delegateAdapter
        }
        mBind.refreshLayout.setOnRefreshListener { fetchData() }
        mBind.bottomContainer.setOnClickListener {
            // Either way the stack is finished back to an index page; on the second branch the
            // MALL tab code is posted before the pages close.
            if (MemberInfoManager.isAppRedirectUrl()) {
                StartPageUtils.finishExceptAppointIndexPage()
            } else {
                LiveEventBus.get<Any>("ev_action_switch_index_tab").post(BottomTabCode.MALL.tabCode)
                StartPageUtils.finishExceptIndexPage()
            }
        }
        fetchData()
    }

    private fun fetchData() {
        // The request uses status plus one: usable 1, used 2, expired 3.
        if (MemberInfoManager.isMultiPlatform()) {
            VM.getWelfareCardNewList(requireContext(), mStatus + 1).observe(viewLifecycleOwner) {
                // Refresh ends on every result, empty or not.
                mBind.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    mLoadService.showCallback(EmptyCallback::class.java)
                    return@observe
                }
                mLoadService.showSuccess()
                // Layout manager and adapter are replaced on each non-empty result, so a refresh
                // rebuilds the list.
                mBind.rv.layoutManager = LinearLayoutManager(requireContext())
                mBind.rv.adapter = MultiBudgetWelfareCardAdapter(mStatus, reprocessData(it))
            }
        } else {
            VM.getCardBalance(requireContext(), mStatus + 1).observe(viewLifecycleOwner) {
                mBind.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()) {
                    mLoadService.showCallback(EmptyCallback::class.java)
                    return@observe
                }
                mLoadService.showSuccess()
                // The single-platform adapter is reused and given the new list.
                mCardAdapter.setDataResources(it)
            }
        }
    }

    /** One header entry per budget that holds cards, followed by its cards. */
    private fun reprocessData(list: ArrayList<WelfareCardNewModel>): MutableList<WelfareCardSectionEntity> {
        val data = mutableListOf<WelfareCardSectionEntity>()
        list.forEach { budget ->
            val cards = budget.cardList
            // Budgets with a null or empty card list get no header, so no header stands alone.
            if (cards.isNullOrEmpty()) return@forEach
            // Budgets A with two cards, B with none and C with one give five entries: header A,
            // A's two cards, header C, C's card.
            data.add(
                WelfareCardSectionEntity(
                    isShowHeaderView = true,
                    budgetShowName = budget.budgetShowName,
                    platformMode = budget.platformMode,
                    sort = budget.sort,
                    url = budget.url,
                    unionId = budget.unionId,
                    unionCode = budget.unionCode,
                    pageCode = budget.pageCode,
                )
            )
            // Card entries leave the header flag unset and carry only card fields; input order is
            // kept, and sort is copied but not applied.
            cards.forEach { card ->
                data.add(
                    WelfareCardSectionEntity(
                        allChannelType = card.allChannelType,
                        balance = card.balance,
                        cardId = card.cardId,
                        cardKindCategoryName = card.cardKindCategoryName,
                        cardType = card.cardType,
                        desc = card.desc,
                        expireShowType = card.expireShowType,
                        expiredTime = card.expiredTime,
                        kindName = card.kindName,
                        outdatedType = card.outdatedType,
                        unit = card.unit,
                        userId = card.userId,
                        value = card.value,
                    )
                )
            }
        }
        return data
    }
}
