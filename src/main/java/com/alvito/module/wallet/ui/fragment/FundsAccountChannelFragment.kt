/*
 * Shows the channel items held by the hosting FundsAccountDetailActivity (mChannels). It uses a
 * one-column list for one item and a two-column grid with spacing otherwise. The refresh layout is
 * marked as having no more data, so it offers no further paging.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.module.wallet.adapter.wallet.WalletAccountDetailChannelAdapter
import com.alvito.module.wallet.databinding.WalletFundsAccountChannelFragmentBinding
import com.alvito.module.wallet.effect.FundsAccountChannelEffect
import com.alvito.module.wallet.effect.FundsAccountChannelEvent
import com.alvito.module.wallet.effect.FundsAccountChannelState
import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.ui.activity.FundsAccountDetailActivity
import com.alvito.module.wallet.vm.FundsAccountChannelVM

/**
 * 资金账户明细页-渠道分布
 *
 */
class FundsAccountChannelFragment :
    LoadingMviFragment<FundsAccountChannelState, FundsAccountChannelEffect, FundsAccountChannelEvent, FundsAccountChannelVM, WalletFundsAccountChannelFragmentBinding>() {
    override val vm by viewModels<FundsAccountChannelVM>()
    /**
     * Created with the fragment instance and reused each time buildViewData runs.
     */
    private var mAdapter = WalletAccountDetailChannelAdapter()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletFundsAccountChannelFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Assumes the host is a FundsAccountDetailActivity; nothing is shown when its mChannels is
     * null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as FundsAccountDetailActivity).mChannels?.let { buildViewData(it) }
    }

    private fun buildViewData(channels: ArrayList<ChannelItem>) {
        // The layout manager is set before the adapter and data, so the first layout already uses
        // the list or the grid.
        setLayoutManager(channels)
        mBind.rv.adapter = mAdapter
        mAdapter.setNewData(channels)
        // The whole list is present at once, so load-more is closed right away.
        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     *  设置布局管理器：单个渠道用列表，多个渠道用两列网格
     */
    private fun setLayoutManager(channels: ArrayList<ChannelItem>) {
        if (channels.size == 1) {
            mBind.rv.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            mBind.rv.layoutManager = GridLayoutManager(requireActivity(), 2)
            val spacing = SizeUtils.dp2px(10f)
            val item = GridSpacingItemDecoration(2, spacing, false)
            // The spacing decoration is added only if the list has none, so it is never added
            // twice.
            if (mBind.rv.itemDecorationCount == 0) {
                mBind.rv.addItemDecoration(item)
            }
        }
    }

    /**
     * This fragment takes no action for any effect.
     */
    override fun renderViewEffect(eff: FundsAccountChannelEffect) {
        Log.i("", "")
    }

}
