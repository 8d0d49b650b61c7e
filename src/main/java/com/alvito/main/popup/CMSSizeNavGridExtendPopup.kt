/*
 * Shows a bottom sheet that lays out size-navigation CMS entries in a five-column grid. Tapping an
 * entry opens its link as a web page, records a click event and closes the sheet. The companion
 * build passes a new instance to XPopup, which inflates the shared extend-popup layout and then
 * calls onCreate. onCreate sets up the list, then the adapter, then the close button, and this
 * order is needed because the adapter goes onto the list found in initView. The entry list may be
 * null here.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.adapter.cms.CmsMallSizeNavGridExtendAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

import org.json.JSONObject

/**
 * 拓展更多弹窗
 */
class CMSSizeNavGridExtendPopup(
    ctx: Context,
    val dataResource: ArrayList<CmsKKSizeNavGridSenior>?,
    val tabName: String?,
    val floorNum: String?,
    ) : BottomPopupView(ctx) {
    private var rv: RecyclerView? = null
    /**
     * Both views come from the inflated layout, so they stay null until initView runs.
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

        // Sets 10dp spacing both ways in a transparent colour and leaves out the divider after the
        // last row.
        val itemDecoration = GridItemDecoration.Builder(context)
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        rv?.addItemDecoration(itemDecoration)
        // Five columns per row, so 7 entries fill one full row and a second row of 2.
        rv?.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
    }

    private fun initData() {
        // Both a null list and an empty list skip the adapter. After this check the list is known
        // to be non-null, so it can be handed to the adapter directly.
        if (dataResource.isNullOrEmpty()) {
            return
        }
        val adapter = CmsMallSizeNavGridExtendAdapter(
            dataResource,
            object : CmsMallSizeNavGridExtendAdapter.ItemClickCallback {
                override fun itemClick(item: CmsKKSizeNavGridSenior, position: Int) {
                    TurnUtilsKt.turnWeb(context, item.linkUrl, "")
                    // Turns the zero-based adapter position into the one-based number used for
                    // tracking, so the third tile reports 3. The sheet is dismissed only after
                    // navigation and tracking have run.
                    updateElementClick(item, position + 1)
                    dismiss()
                }
            })
        rv?.adapter = adapter
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_dismiss).setOnClickListener {
            dismiss()
        }
    }

    private fun updateElementClick(item: CmsKKSizeNavGridSenior, position: Int) {
        // Tracking keys, module name and element name match the CMS KingKong popup. If a value is
        // null, such as tabName, JSONObject.put removes that key.
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType )
        json.put("df_modulename", TrackingNames.Modules.mallKongKim)
        json.put("df_elementname", TrackingNames.Elements.clickKongKimCms)
        json.put("df_contentSubtitle", tabName)
        json.put("df_HPBanenrNum", position)
        json.put("df_contentTitle", item.name)
        json.put("df_JumpAddress", item.linkUrl)
        json.put("df_floorNum", floorNum)
        json.put("activityid",MemberInfoManager.getPageCode())
        Tracking.elementClickCms(json)
    }

    companion object {

        fun build(
            ctx: Context,
            data: ArrayList<CmsKKSizeNavGridSenior>?,
            tabName: String?,
            floorNum: String?,
        ) {
            // Builds and shows the popup immediately, returning nothing to the caller.
            XPopup.Builder(ctx)
                .asCustom(CMSSizeNavGridExtendPopup(ctx, data, tabName, floorNum))
                .show()
        }
    }
}
