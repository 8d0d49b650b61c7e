/*
 * Shows coupon channels that arrive as a JSON string rather than a serialized list. newIns
 * converts the list to JSON under "channelInfo". onViewCreated then runs getIntentData, initView
 * and initData in that order. getIntentData parses the string back with Gson. initData works only
 * on that parsed result, choosing the layout and filling the adapter.
 */
package com.alvito.module.wallet.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvito.bfd.lib.mvi.ui.frgment.VBFragment
import com.alvito.common.utils.DensityUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.decoration.GridSpacingItemDecoration
import com.alvito.module.wallet.adapter.WelfareCouponChannelAdapter
import com.alvito.module.wallet.bean.CouponChannel
import com.alvito.module.wallet.databinding.WalletWelfareCardChannelFragmentBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class WelfareCouponChannelFragment : VBFragment<WalletWelfareCardChannelFragmentBinding>() {

    /**
     * This stays null until getIntentData runs. It remains null when the string is missing or
     * empty, or when parsing fails.
     */
    private var mChannelInfo: ArrayList<CouponChannel>? = null

    /**
     * The adapter is created with the fragment instance, not with the view.
     */
    private var mAdapter: WelfareCouponChannelAdapter = WelfareCouponChannelAdapter()

    companion object {

        fun newIns(channelInfo: ArrayList<CouponChannel>): Fragment {

            val fragment = WelfareCouponChannelFragment()
            val bundle = Bundle()
            bundle.putString("channelInfo", LocalJsonUtils.bean2Json(channelInfo))
            fragment.arguments = bundle
            return fragment
        }
    }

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

    /**
     * 获取传递过来的数据
     */
    private fun getIntentData() {
        // Missing arguments or a missing key return early and leave mChannelInfo null.
        val channelInfoStr: String? = arguments?.getString("channelInfo")
        if (TextUtils.isEmpty(channelInfoStr)) {
            return
        }

        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // CouponChannel objects instead of generic maps.
        val type: Type = object : TypeToken<ArrayList<CouponChannel>>() {}.type
        try {
            mChannelInfo = Gson().fromJson(channelInfoStr, type)
        } catch (e: Exception) {
            Log.i("","")
        }
    }

    private fun initView() {
        Log.i("","")
    }

    private fun initData() {
        val list = mChannelInfo
        // A null or empty list returns before the adapter is attached, so this method sets no
        // adapter and no layout manager.
        if (list==null || list.isEmpty()){
            return
        }
        setLayoutManager(list)
        mBind.rv.adapter = mAdapter
        mAdapter.setNewData(list)
        // The whole list is delivered at once, so the refresh layout is told there is nothing more
        // to load.
        mBind.refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /**
     * initData returns early on an empty list, so this sees either one channel (vertical list) or
     * several (two-column grid with 10dp gaps). The decoration is added only when none exists yet.
     */
    private fun setLayoutManager(channels: ArrayList<CouponChannel>) {

        if (channels.size == 1) {
            mBind.rv.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
            mBind.rv.layoutManager = gridLayoutManager
            val spacing = DensityUtils.dip2px(requireActivity(), 10f)
            val itemDecoration = GridSpacingItemDecoration(2, spacing, false)
            if (mBind.rv.itemDecorationCount == 0) {
                mBind.rv.addItemDecoration(itemDecoration)
            }
        }
    }

}
