/*
 * Binds a CMS notice component as a multitype row that shows the notice text. On tap, it opens a
 * NotificationDialog titled with the announcement string and sends a CMS click tracking event.
 * When the content is missing or empty, the item is posted on the ev_mall_refresh_cms_page event
 * and the row is left blank with no click action.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.R
import com.alvito.main.databinding.MainMallItemNoticeBinding
import com.alvito.main.dialog.NotificationDialog
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class MallNoticeDelegate : ItemViewDelegate<CmsComponentBean, MallNoticeDelegate.ViewHolder>() {

    /**
     * The passed context is not used; inflation takes the parent's context. The view is not
     * attached to the parent here, since RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            MainMallItemNoticeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class ViewHolder(val binding: MainMallItemNoticeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * A null content also counts as empty, because the safe call yields null. The item is then
     * posted back on "ev_mall_refresh_cms_page" after 50 ms, and this row is cleared instead of bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // 增加判空处理
        if (item.content?.toString().isNullOrEmpty()) {
            // 指定时间数据重新回传
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50)
            // Clearing the text and the listener matters because the holder may be recycled from a
            // row that had a notice. It would otherwise keep showing, and reacting to, the old
            // content.
            holder.binding.content.text = ""
            holder.binding.root.setOnClickListener(null)
            return
        }
        holder.binding.content.text = item.content.toString()
        /**
         * Each tap opens a new dialog and sends one tracking event. Nothing here stops repeated
         * taps from doing both again.
         */
        holder.binding.root.setOnClickListener {
            NotificationDialog(
                holder.binding.root.context,
                holder.binding.root.context.getString(R.string.text_word_announcement),
                item.content.toString()
            ).show()
            // Tracking payload holds the page name and type from CompanyConfig, fixed module and
            // element names, the raw content, the item's floor number, and the current page code
            // as activityid.
            val trackInfo = JSONObject().apply {
                put("df_pagename", CompanyConfig.pageName)
                put("df_pageType", CompanyConfig.pageType)
                put("df_modulename", TrackingNames.Modules.mallNotice)
                put("df_elementname", TrackingNames.Elements.clickNotice)
                put("df_content",item.content)
                put("df_floorNum", item.floorNum)
                put("activityid",MemberInfoManager.getPageCode())
            }
            Tracking.elementClickCms(trackInfo)
        }
    }
}
