/*
 * Binds a mall notice module into its row. The delegate accepts any MallModel but only fills in
 * MallNoticeModel items. The title and content are copied into the binding when they are
 * non-empty. When there is content, tapping the row opens a NotificationDialog with the full text
 * and then sends an element-click tracking event.
 */
package com.alvito.main.adapter.mall

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.main.databinding.MainMallItemNoticeBinding
import com.alvito.main.dialog.NotificationDialog
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallNoticeModel
import com.drakeet.multitype.ItemViewDelegate

import org.json.JSONObject

class MallNoticeDelegate : ItemViewDelegate<MallModel, MallNoticeDelegate.ViewHolder>() {

    /**
     * Keeps the generated view binding so onBindViewHolder can reach announcement, content and
     * root directly.
     */
    class ViewHolder(
        val B: MainMallItemNoticeBinding
    ) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        /**
         * The binding is inflated with attachToParent false, because RecyclerView attaches the
         * item view itself.
         */
        return ViewHolder(
            MainMallItemNoticeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: MallModel) {

        // A MallModel of another type leaves the row untouched.
        if (item !is MallNoticeModel){
            return
        }

        if (!TextUtils.isEmpty(item.title)){
            holder.B.announcement.text = item.title
        }
        // The click listener is attached only when there is content to show in the dialog.
        if (!TextUtils.isEmpty(item.content)){
            holder.B.content.text = item.content
            holder.B.root.setOnClickListener {
                // An empty title is replaced by a fixed fallback string. Otherwise the title is
                // non-empty here, as is the content checked above.
                val dialog = NotificationDialog(holder.B.root.context, if(TextUtils.isEmpty(item.title)) "通知" else item.title!!, item.content!!)
                dialog.show()
                // The tracking event is sent after the dialog is shown, with the notice content as
                // its payload.
                val properties = JSONObject()
                properties.put("df_pagename", TrackingNames.Pages.storeHome)
                properties.put("df_modulename", TrackingNames.Modules.mallNotice)
                properties.put("df_elementname", TrackingNames.Elements.clickNotice)
                properties.put("df_content", item.content)
                Tracking.elementClick(properties)
            }
        }
    }
}
