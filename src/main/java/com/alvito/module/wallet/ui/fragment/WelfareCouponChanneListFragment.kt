/*
 * Shows a list of coupon channels that the caller passes in the fragment arguments, and loads
 * nothing itself. newInstance stores the list as a Serializable under "channelInfo". onViewCreated
 * reads it back through getIntent and attaches a fresh adapter. It sets the layout manager and the
 * data only when a list was passed.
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
import com.alvito.module.wallet.adapter.WelfareCouponChannelAdapter
import com.alvito.module.wallet.bean.CouponChannel
import com.alvito.module.wallet.databinding.WalletFundsAccountChannelListFragmentBinding
import com.alvito.module.wallet.effect.FundsAccountChannelEffect
import com.alvito.module.wallet.effect.FundsAccountChannelEvent
import com.alvito.module.wallet.effect.FundsAccountChannelState
import com.alvito.module.wallet.vm.FundsAccountChannelVM

class WelfareCouponChanneListFragment : LoadingMviFragment<FundsAccountChannelState, FundsAccountChannelEffect, FundsAccountChannelEvent, FundsAccountChannelVM, WalletFundsAccountChannelListFragmentBinding>() {
    companion object {
        /**
         * A null list is stored as null, so onViewCreated skips layout and data setup and the view
         * stays empty.
         */
        fun newInstance(list: ArrayList<CouponChannel>?): WelfareCouponChanneListFragment {
            val bundle = Bundle()
            val fragment = WelfareCouponChanneListFragment()
            // The bundle is attached before it is filled; arguments refers to this same Bundle
            // object, so the later put still reaches the fragment.
            fragment.arguments = bundle
            bundle.putSerializable("channelInfo", list)
            return fragment
        }
    }
    override val VM: FundsAccountChannelVM by viewModels()
    override fun initVBAndGetRootView(layoutInflater: LayoutInflater): View {
        mBind = WalletFundsAccountChannelListFragmentBinding.inflate(layoutInflater)
        return mBind.root
    }

    var list: ArrayList<CouponChannel>? = null
    lateinit var adapter: WelfareCouponChannelAdapter
    /**
     * The cast gives null when there are no arguments or no value under the key.
     */
    fun getIntent() {
        list = arguments?.getSerializable("channelInfo") as ArrayList<CouponChannel>?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getIntent()
        // The adapter is attached before any layout choice and stays empty when no list was
        // passed.
        adapter = WelfareCouponChannelAdapter()
        mBind.rv.adapter = adapter
        list?.run {
            setLayoutManager(this)
            setData(this)
        }
    }
    /**
     * Exactly one channel gets a full-width vertical list. Any other count gets a two-column grid
     * with a 10dp gap converted to pixels. For example, three channels fill one row of two and
     * half of the next.
     */
    fun setLayoutManager(channels: ArrayList<CouponChannel>) {
        if (channels.size == 1) {
            mBind.rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        } else {
            val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
            mBind.rv.layoutManager = gridLayoutManager
            val spacing = DensityUtils.dip2px(requireActivity(), 10F)
            val itemDecoration = GridSpacingItemDecoration(2, spacing, false)
            // The decoration is added only while the RecyclerView has none, so a repeated call
            // does not stack the spacing.
            if (mBind.rv.itemDecorationCount == 0) {
                mBind.rv.addItemDecoration(itemDecoration)
            }
        }
    }

    /**
     * A null list is ignored and the adapter keeps its current items.
     */
    fun setData(data: ArrayList<CouponChannel>?) {
        data?.let {
            adapter.setNewData(it)
        }
    }

    override fun renderViewEffect(eff: FundsAccountChannelEffect) {

    }

}
