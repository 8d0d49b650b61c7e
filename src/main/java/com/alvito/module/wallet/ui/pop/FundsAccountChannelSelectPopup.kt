/*
 * Bottom sheet holding a RecyclerView grid of WalletAvailableCategoryListAdapter items, capped at
 * half the screen height. onCreate finds the RecyclerView and gives it a newly created adapter and
 * a three-column GridLayoutManager.
 */
package com.alvito.module.wallet.ui.pop

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.contrarywind.view.WheelView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.adapter.wallet.WalletAvailableCategoryListAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class FundsAccountChannelSelectPopup(context: Context) : BottomPopupView(context) {


    private var picker: WheelView? = null
    private var mSelectPosition = 0
    private var rv: RecyclerView? = null
    override fun getImplLayoutId(): Int {
        return R.layout.wallet_channel_select_pop
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        rv = findViewById(R.id.rv)
        rv?.adapter = WalletAvailableCategoryListAdapter()
        // A span count of 3 puts three items on each row; for example, seven items fill three
        // rows, and the last row holds one item.
        rv?.layoutManager = GridLayoutManager(context, 3)
    }

    override fun getMaxHeight(): Int {
        // Half the screen height, the same cap the other bottom sheets here use.
        return (XPopupUtils.getScreenHeight(context) * 0.50f).toInt()
    }

    private fun initData() {

    }

    private fun initListener() {

    }


}
