/*
 * Shows a bottom sheet that lays out CMS navigation entries in a five-column grid. Tapping an
 * entry opens its link as a web page, sends a click tracking event and closes the sheet. The
 * companion build hands a new instance to XPopup, which inflates the layout from getImplLayoutId
 * and then calls onCreate. onCreate must run initView before initData, because initData attaches
 * the adapter to the list that initView looks up. tabName and floorNum are used only in the
 * tracking event.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.decoration.GridItemDecoration
import com.alvito.main.R
import com.alvito.main.adapter.cms.CmsMallKingKongExtendAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

import org.json.JSONObject

/**
 * 拓展更多弹窗
 */
class CMSKingKongExtendPopup(
    ctx: Context,
    val dataResource: ArrayList<CmsAggNavGridKKSenior>,
    val tabName: String?,
    val floorNum: String?
) : BottomPopupView(ctx) {
    /**
     * Both views are looked up in initView, since they only exist once the popup layout has been
     * inflated.
     */
    private var rv: RecyclerView? = null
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

        // Puts 10dp gaps between rows and columns in a transparent colour, with no gap line drawn
        // after the last row.
        val itemDecoration = GridItemDecoration.Builder(context)
            .setVerticalSpan(R.dimen.dp_10)
            .setHorizontalSpan(R.dimen.dp_10)
            .setColorResource(R.color.base_transparent)
            .setShowLastLine(false)
            .build()
        rv?.addItemDecoration(itemDecoration)
        // With five columns, 12 entries lay out as rows of 5, 5 and 2.
        rv?.layoutManager = GridLayoutManager(context, 5, RecyclerView.VERTICAL, false)
    }

    private fun initData() {
        // With no entries, no adapter is attached, so the sheet opens with an empty grid.
        if (dataResource.isEmpty()) {
            return
        }
        val adapter = CmsMallKingKongExtendAdapter(
            dataResource,
            object : CmsMallKingKongExtendAdapter.ItemClickCallback {
                override fun itemClick(item: CmsAggNavGridKKSenior, position: Int) {
                    // The link opens first, then the click is recorded, then the sheet closes.
                    // Adding 1 to the zero-based position makes the first entry report as 1.
                    TurnUtilsKt.turnWeb(context, item.linkUrl, "")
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

    private fun updateElementClick(item: CmsAggNavGridKKSenior, position: Int) {
        // A null tabName or floorNum leaves that key out of the event, because JSONObject.put with
        // a null value removes the key.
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
        // The page code from MemberInfoManager is read at click time, not when the popup is built.
        json.put("activityid",MemberInfoManager.getPageCode())
        Tracking.elementClickCms(json)
    }

    companion object {

        fun build(
            ctx: Context,
            data: ArrayList<CmsAggNavGridKKSenior>,
            tabName: String?,
            floorNum: String?,
        ) {
            // The popup is shown right away and nothing is returned, so callers cannot keep a
            // handle to close it later.
            XPopup.Builder(ctx)
                .asCustom(CMSKingKongExtendPopup(ctx, data, tabName, floorNum))
                .show()
        }
    }
}
