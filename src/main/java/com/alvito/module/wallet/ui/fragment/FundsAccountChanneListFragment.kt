/*
 * Shows the channel items passed in the fragment arguments as a one-column list when there is one
 * item, or as a two-column grid otherwise. newInstance stores the list under "channelInfo", and
 * onViewCreated reads it back and hands it to setData. setData swaps in a copy of the list, picks
 * the layout manager and then calls hasFooter. After a short delay, hasFooter appends one
 * full-width footer item to that copy if the grid does not fit on one screen.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.utils.DensityUtils
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.module.wallet.adapter.wallet.WalletAccountDetailChannelAdapter
import com.alvito.module.wallet.databinding.WalletFundsAccountChannelListFragmentBinding
import com.alvito.module.wallet.effect.FundsAccountChannelEffect
import com.alvito.module.wallet.effect.FundsAccountChannelEvent
import com.alvito.module.wallet.effect.FundsAccountChannelState
import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.vm.FundsAccountChannelVM

/**
 * 资金账户明细页-渠道分布列表
 *
 */
class FundsAccountChanneListFragment :
    LoadingMviFragment<FundsAccountChannelState, FundsAccountChannelEffect, FundsAccountChannelEvent, FundsAccountChannelVM, WalletFundsAccountChannelListFragmentBinding>() {
    /**
     * Shared footer marker; it is flagged as a footer in onViewCreated before any data is set, and
     * hasFooter appends this same instance.
     */
    private var channelID = ChannelItem()
    override val vm by viewModels<FundsAccountChannelVM>()
    lateinit var adapter: WalletAccountDetailChannelAdapter
    var list: ArrayList<ChannelItem>? = null

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletFundsAccountChannelListFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    private fun getIntent() {
        // Yields null when no arguments or no "channelInfo" entry exist, and then nothing is
        // shown.
        list = arguments?.getSerializable("channelInfo") as ArrayList<ChannelItem>?
    }

    companion object {
        /**
         * The list may be null; the fragment then shows no items.
         */
        fun newInstance(list: ArrayList<ChannelItem>?): FundsAccountChanneListFragment {
            val args = Bundle()
            val fragment = FundsAccountChanneListFragment()
            fragment.arguments = args
            args.putSerializable("channelInfo", list)
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntent()
        adapter = WalletAccountDetailChannelAdapter()
        mBind.rv.adapter = adapter
        // Set before setData so the footer's span lookup sees it as a footer.
        channelID.isFooter = true
        list?.let { setData(it) }
    }

    /**
     *  设置布局管理器：单个渠道用列表，多个渠道用两列网格
     */
    private fun setLayoutManager(channels: ArrayList<ChannelItem>) {
        // An empty list falls to the grid branch.
        if (channels.size == 1) {
            mBind.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            mBind.rv.layoutManager = GridLayoutManager(requireActivity(), 2)
            val spacing = DensityUtils.dip2px(requireActivity(), 10f)
            val item = GridSpacingItemDecoration(2, spacing, false)
            // Adds the spacing decoration only once, so repeated setData calls do not stack the
            // spacing.
            if (mBind.rv.itemDecorationCount == 0) {
                mBind.rv.addItemDecoration(item)
            }
        }
    }

    fun setData(data: ArrayList<ChannelItem>?) {
        // Works on a copy, so the footer added later does not change the caller's list.
        data?.let { ArrayList(it) }?.let {
            adapter.dataResource = it
            setLayoutManager(it)
            adapter.notifyDataSetChanged()
            hasFooter(it)
        }

    }

    /**
     * 判断是否填充满屏幕
     */
    private fun isFullScreen(llm: LinearLayoutManager): Boolean {
        // True when items are cut off at either end; for example, with 10 items and item 7 the
        // last fully visible, 7 + 1 = 8 ≠ 10, so it returns true.
        return llm.findLastCompletelyVisibleItemPosition() + 1 != adapter.itemCount || llm.findFirstCompletelyVisibleItemPosition() != 0
    }

    /**
     * 列表超出一屏时追加占满整行的底部项
     */
    fun hasFooter(channels: ArrayList<ChannelItem>) {
        // A single item uses LinearLayoutManager, so there is no grid row to span and no footer.
        if (channels.size == 1) {
            return
        }
        // Delayed by 50 ms so the layout has run and the visible-position checks reflect the new
        // items.
        mBind.rv.postDelayed({
            val layoutManager = mBind.rv.layoutManager as GridLayoutManager
            if (isFullScreen(layoutManager)) {
                channels.add(channelID)
                val layoutManager = mBind.rv.layoutManager as GridLayoutManager
                // The lookup takes positions from channels, so that list must match the adapter's
                // items position for position; the footer spans both columns and every other item
                // spans one.
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (channels[position].isFooter)
                            2
                        else
                            1
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }, 50)

    }

    override fun renderViewEffect(eff: FundsAccountChannelEffect) {

    }

}
