/*
 * Shows a bottom sheet that lays out mall KingKong entries in a five-column grid, using at most
 * three quarters of the screen height. A tap chooses where to go from the entry's type: "2" opens
 * params.url as a web page, and "1" sends params.pageName to the page dispatcher. Only entries
 * with params are tracked, and the sheet closes after every tap. The companion build shows it
 * through XPopup, which calls onCreate to set up the list, the adapter and the close button, in
 * that order.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ScreenUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.adapter.mall.MallKingKongExtendAdapter
import com.alvito.main.model.mall.MallKingKongModel.KingKong
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

import org.json.JSONObject

class KingKongExtendPopup(ctx: Context, val dataResource: ArrayList<KingKong>) :
    BottomPopupView(ctx) {
    private var rv: RecyclerView? = null
    /**
     * The dismiss icon is cached here and reused in initListener.
     */
    private var ivDismiss: ImageView? = null

    override fun getImplLayoutId(): Int {
        return R.layout.main_mall_king_kong_extend_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        rv = findViewById(R.id.rv)
        ivDismiss = findViewById(R.id.iv_dismiss)

        val itemDecoration = GridItemDecoration.Builder(context)
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        rv?.addItemDecoration(itemDecoration)
        // Five columns per row, so 10 entries fill exactly two rows.
        rv?.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
    }

    private fun initData() {
        // An empty list leaves the grid without an adapter.
        if (dataResource.isEmpty()) {
            return
        }
        val adapter = MallKingKongExtendAdapter(
            dataResource,
            object : MallKingKongExtendAdapter.ItemClickCallback {
                override fun itemClick(item: KingKong, position: Int) {
                    // An entry without params skips both navigation and tracking and only closes
                    // the sheet.
                    if (item.params != null) {
                        if ("2" == item.type) {
                            TurnUtilsKt.turnWeb(context, item.params!!.url, "")
                        } else if ("1" == item.type) {
                            item.params?.let {
                                it.pageName?.let { pageName ->
                                    TurnUtilsKt.disPatchTurn(pageName, context)
                                }
                            }
                        }
                        updateElementClick(item)
                    }
                    dismiss()
                }
            })
        rv?.adapter = adapter
    }

    private fun initListener() {
        // If the cached view were null, the safe call would leave the icon without a listener.
        ivDismiss?.setOnClickListener {
            dismiss()
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 75% of the app screen height. For example, a 2000px screen gives a
        // 1500px limit, and the fraction is cut off by toInt.
        return (ScreenUtils.getAppScreenHeight() * 0.75).toInt()
    }

    /**
     * Reports the entry's own HPBanenrNum rather than its grid position, and sends the event
     * through Tracking.elementClick with the store-home page name.
     */
    private fun updateElementClick(item: KingKong) {
        val json = JSONObject()
        json.put("df_pagename", TrackingNames.Pages.storeHome)
        json.put("df_modulename", TrackingNames.Modules.mallKongKim)
        json.put("df_elementname", TrackingNames.Elements.clickKongKim)
        json.put("df_HPBanenrNum", item.HPBanenrNum)
        json.put("df_contentTitle", item.name)
        json.put("df_JumpAddress", item.params?.url)
        Tracking.elementClick(json)
    }

    companion object {

        fun build(
            ctx: Context,
            data: ArrayList<KingKong>
        ) {
            // Creates the popup for this list and shows it right away.
            XPopup.Builder(ctx)
                .asCustom(KingKongExtendPopup(ctx, data))
                .show()
        }
    }
}
