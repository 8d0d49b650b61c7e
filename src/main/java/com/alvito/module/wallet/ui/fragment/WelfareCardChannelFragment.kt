/*
 * Shows card channels passed in as a JSON string argument. newIns writes the list with
 * LocalJsonUtils.bean2Json and getIntentData reads it back with Gson. onViewCreated runs the steps
 * in order: parse the arguments, enable overscroll bounce, then initData. initData picks a
 * one-column list or a two-column grid, binds the adapter and marks loading as finished.
 */
package com.alvito.module.wallet.ui.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.alvito.bfd.lib.mvi.ui.frgment.VBFragment
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.module.wallet.adapter.WelfareCardChannelAdapter
import com.alvito.module.wallet.bean.CardChannel
import com.alvito.module.wallet.databinding.WalletWelfareCardChannelFragmentBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WelfareCardChannelFragment
    : VBFragment<WalletWelfareCardChannelFragmentBinding>() {

    companion object {
        fun newIns(channelInfo: ArrayList<CardChannel>): Fragment =
            WelfareCardChannelFragment().apply {
                arguments = bundleOf(
                    "channelInfo" to LocalJsonUtils.bean2Json(channelInfo)
                )
            }
    }

    private var mChannelInfo: ArrayList<CardChannel>? = null

    // The adapter is created with the fragment object, so it outlives a view that is destroyed and
    // recreated.
    var mAdapter: WelfareCardChannelAdapter = WelfareCardChannelAdapter()

    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletWelfareCardChannelFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntentData()
        initView()
        initData()
    }


    private fun getIntentData() {

        val json = arguments?.getString("channelInfo")

        // A missing or empty string leaves mChannelInfo null, and initData then shows nothing.
        if (json.isNullOrEmpty())
            return

        // The TypeToken carries the full generic type, which is erased at runtime. Gson needs it
        // to build CardChannel elements rather than generic maps.
        val type = object :
            TypeToken<ArrayList<CardChannel>>() {}.type

        try {
            mChannelInfo = Gson().fromJson<ArrayList<CardChannel>>(json, type)
        } catch (e: Exception) {
            Log.i("", "")
        }

    }

    private fun initView() {
        mBind.refreshLayout.setEnableOverScrollBounce(true)
    }

    private fun initData() {
        mChannelInfo?.let {
            // An empty list returns before the adapter is attached, so the RecyclerView stays
            // empty.
            if (it.isNullOrEmpty())
                return

            setLayoutManager(it)
            mBind.rv.adapter = mAdapter
            mAdapter.setNewData(it)

            // The whole list arrives at once, so the refresh layout is told there is nothing more
            // to load.
            mBind.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    private fun setLayoutManager(channels: ArrayList<CardChannel>) {
        if (channels.size == 1) {
            mBind.rv.layoutManager =
                LinearLayoutManager(
                    activity as Context?,
                    LinearLayoutManager.VERTICAL,
                    false
                )
        } else {
            mBind.rv.
                layoutManager = GridLayoutManager(requireActivity(), 2)
            // 10 dp is converted to pixels for the gap between grid cells. includeEdge false
            // leaves the outer edges without that gap.
            val spacing = SizeUtils.dp2px(10f); //item间隔
            val includeEdge = false; //是否包含边缘
            val itemDecoration = GridSpacingItemDecoration(2, spacing, includeEdge)
            if (mBind.rv.itemDecorationCount == 0)
                mBind.rv.addItemDecoration(itemDecoration)
        }
    }
}
