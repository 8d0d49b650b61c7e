/*
 * Binds a CMS capsule component into a list row. When the content is not a capsule, or holds fewer
 * than four operation pictures, it posts a delayed page-refresh event carrying the item and binds
 * nothing. Otherwise, when a background link is present, it loads that image, sizes it to the
 * screen width, and attaches a click that opens the link and sends a tracking event. The pictures
 * then go to a horizontal RecyclerView through MallCapsuleAdapter, which is also told whether a
 * background is shown.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCapsuleContentBean
import com.alvito.cms.components.model.OperationPic
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallCapsuleDelegateBinding
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class MallCapsuleDelegate(val fragment: Fragment? = null) :
    ItemViewDelegate<CmsComponentBean, MallCapsuleDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallCapsuleDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        val content = item.content
        if (content !is CmsComponentCapsuleContentBean) {
            // Content of another type sends the item on the refresh event after 50 ms and returns
            // early, so a recycled row keeps whatever an earlier bind left in its views.
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }

        val operationPic = content.operationPic
        // Null, empty or fewer-than-four picture lists take the same refresh path; a list of
        // exactly four passes.
        if (operationPic.isNullOrEmpty() || operationPic.size < 4) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            return
        }
        holder.itemView.visibility = View.VISIBLE
        // 设置背景
        var haveBackground = false
        val backgroundConfig = content.backgroundConfig
        if (backgroundConfig != null && backgroundConfig.backgroundLink.isNullOrEmpty().not()) {
            haveBackground = true
        }
        if (backgroundConfig != null && backgroundConfig.backgroundLink.isNullOrEmpty().not()) {
            holder.binding.easyIvCapsuleBg.visibility = View.VISIBLE
            Glide.with(holder.binding.easyIvCapsuleBg)
                .load(backgroundConfig.backgroundLink).placeholder(R.mipmap.main_mall_place_holder)
                .into(holder.binding.easyIvCapsuleBg)
            // Height scales with screen width relative to a 1065 design width
            runCatching {
                backgroundConfig.backgroundHeight?.toInt()?.let {
                    val layoutParams = holder.binding.easyIvCapsuleBg.layoutParams
                    layoutParams.width = ScreenUtils.getScreenWidth()
                    layoutParams.height = (layoutParams.width * (it.toFloat() / 1065)).toInt()
                    holder.binding.easyIvCapsuleBg.layoutParams = layoutParams
                }
            }
            // A click opens linkUrl, then reports page, module, element, jump address, floor and
            // title to CMS click tracking.
            holder.binding.easyIvCapsuleBg.setOnClickListener {
                TurnUtilsKt.turnWeb(it.context, backgroundConfig.linkUrl, "")
                val json = JSONObject()
                json.put("df_pagename", CompanyConfig.pageName)
                json.put("df_pageType", CompanyConfig.pageType)
                json.put("df_modulename", TrackingNames.Modules.mallCapsule)
                json.put("df_elementname", TrackingNames.Elements.goodsSlider2Bg)
                json.put("df_JumpAddress", backgroundConfig.linkUrl)
                json.put("df_floorNum", item.floorNum)
                json.put("df_contentTitle", backgroundConfig.titleName)
                Tracking.elementClickCms(json)
            }
        } else {
            // Hiding it stops a reused row from showing a previous item's background.
            holder.binding.easyIvCapsuleBg.visibility = View.GONE
        }
        // A null floorNum reaches the adapter as an empty string.
        initRecycleView(holder, operationPic, haveBackground, (item.floorNum ?: ""), content)
    }


    private fun initRecycleView(
        holder: ViewHolder,
        operationPic: ArrayList<OperationPic>,
        haveBackground: Boolean,
        floorNum: String,
        content: CmsComponentCapsuleContentBean
    ) {
        // A new layout manager and adapter are built on every bind, replacing those of any earlier
        // item. The picture list is copied into a new list of nullable elements.
        holder.binding.recyclerView.layoutManager =
            LinearLayoutManager(
                holder.binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false
            )
        holder.binding.recyclerView.adapter =
            MallCapsuleAdapter(haveBackground, ArrayList<OperationPic?>(operationPic), floorNum, content)
    }

    /**
     * Keeps the generated binding so bind code reaches views directly.
     */
    class ViewHolder(val binding: MainMallCapsuleDelegateBinding) :
        RecyclerView.ViewHolder(binding.root)
}
