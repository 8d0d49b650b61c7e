/*
 * Shows a list of card channels, passed in as a serializable argument, in a RecyclerView. A single
 * channel gets a vertical list and anything larger gets a two-column grid. onViewCreated reads the
 * arguments, builds a footer item, attaches the adapter, picks the layout manager, strips earlier
 * footers and hands the list to setData. setData then calls hasFooter, which waits 50 ms for a
 * layout pass and appends the footer as a full-width row when the items do not all fit. The list
 * read from the arguments is mutated in place by the footer add and remove steps.
 */
package com.alvito.module.wallet.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.frgment.LoadingMviFragment
import com.alvito.common.utils.DensityUtils
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.module.wallet.adapter.WelfareCardChannelAdapter
import com.alvito.module.wallet.bean.CardChannel
import com.alvito.module.wallet.databinding.WalletFundsAccountChannelListFragmentBinding
import com.alvito.module.wallet.effect.FundsAccountChannelEffect
import com.alvito.module.wallet.effect.FundsAccountChannelEvent
import com.alvito.module.wallet.effect.FundsAccountChannelState
import com.alvito.module.wallet.vm.FundsAccountChannelVM

class WelfareCardChanneListFragment
    : LoadingMviFragment<FundsAccountChannelState, FundsAccountChannelEffect, FundsAccountChannelEvent, FundsAccountChannelVM, WalletFundsAccountChannelListFragmentBinding>() {

    companion object {
        /**
         * The nullable list is stored under the "channelInfo" key, the same key getIntent reads
         * back.
         */
        fun newInstance(list: java.util.ArrayList<CardChannel>?): WelfareCardChanneListFragment {
            val args = Bundle()
            val fragment = WelfareCardChanneListFragment()
            fragment.arguments = args
            args.putSerializable("channelInfo", list)
            return fragment
        }
    }


    override val VM: FundsAccountChannelVM by viewModels()

    lateinit var adapter: WelfareCardChannelAdapter

    var list: ArrayList<CardChannel>? = null

    lateinit var cardChannel: CardChannel

    override fun renderViewEffect(eff: FundsAccountChannelEffect) {

    }

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletFundsAccountChannelListFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    fun getIntent() {
        list = arguments?.getSerializable("channelInfo") as java.util.ArrayList<CardChannel>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntent()
        // A fresh footer item is made on each view creation; isFooter is the only field set, and
        // it is what both the span lookup and the cleanup step match on.
        cardChannel = CardChannel()
        cardChannel.isFooter = true
        adapter = WelfareCardChannelAdapter()
        mBind.rv.adapter = adapter
        list?.let { setLayoutManager(it) }
        // A recreated view gets the same list object back, so drop any footer added before.
        list?.removeAll { it.isFooter }
        list?.let { setData(it) }
    }

    fun setLayoutManager(channels: ArrayList<CardChannel>) {
        if (channels.size == 1) {
            // With exactly one channel no spacing decoration is added.
            mBind.rv.layoutManager =
                LinearLayoutManager(
                    activity as Context?,
                    LinearLayoutManager.VERTICAL,
                    false
                )
        } else {
            mBind.rv.
                layoutManager = GridLayoutManager(requireActivity(), 2)
            val spacing = DensityUtils.dip2px(requireActivity(), 10f); //item间隔
            val includeEdge = false; //是否包含边缘
            val itemDecoration = GridSpacingItemDecoration(2, spacing, includeEdge)
            // The guard keeps repeated calls from stacking decorations, which would add the 10 dp
            // gap once per call.
            if (mBind.rv.itemDecorationCount == 0)
                mBind.rv.addItemDecoration(itemDecoration)
        }
    }

    open fun setData(data: java.util.ArrayList<CardChannel>?) {
        data?.let {
            adapter.setNewData(it) // 赋值
            adapter.notifyDataSetChanged()
            // hasFooter gets the same list the adapter now holds, so appending the footer changes
            // the adapter's data too.
            hasFooter(it)
        }

    }

    // Returns true when the content overflows the viewport, not when the screen is filled exactly.
    // For example, with 6 items and index 3 as the last fully visible one, 3 + 1 = 4 is not 6, so
    // it returns true. If all 6 are visible from index 0, it returns false.
    private fun isFullScreen(llm: LinearLayoutManager): Boolean {
        return ((llm.findLastCompletelyVisibleItemPosition() + 1) != adapter.itemCount ||
                llm.findFirstCompletelyVisibleItemPosition() != 0)
    }

    fun hasFooter(channels: ArrayList<CardChannel>) {
        // A single channel uses a LinearLayoutManager, so the grid cast below must not run for it.
        if (channels.size == 1) {
            return
        }
        // The visible positions only make sense after the RecyclerView has laid out its children,
        // so the check is posted with a delay.
        mBind.rv.postDelayed({
            val layoutManager = mBind.rv.layoutManager as GridLayoutManager
            val fullScreen: Boolean = isFullScreen(layoutManager)
            if (fullScreen) {
                channels.add(cardChannel)
                (mBind.rv.layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The position indexes the channels list directly, which matches the
                        // adapter because setNewData(channels) follows. The footer's span of 2
                        // equals the grid's column count, so it fills the row.
                        return if (channels[position].isFooter)
                            2 /*底部的Footer，占满整行*/
                        else
                            1 /*其他Item占1列*/
                    }
                }
                adapter.setNewData(channels)
            }
        }, 50)
    }
}
