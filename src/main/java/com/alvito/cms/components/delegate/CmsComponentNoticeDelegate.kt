/*
 * Shows a CMS notice component as one line of text; tapping it opens a notice dialog and reports a
 * click event. An empty notice is cleared, and the host is asked to refresh instead. Both outcomes
 * go through callBack, and the delegate holds no other state.
 */
package com.alvito.cms.components.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.callback.CmsComponentNoticeInToOutCallBack
import com.alvito.cms.components.databinding.CmsComponentNoticeDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.utils.GrowingIOEventEnum
import com.drakeet.multitype.ItemViewDelegate

class CmsComponentNoticeDelegate(
    private val callBack: CmsComponentNoticeInToOutCallBack
) : ItemViewDelegate<CmsComponentBean, CmsComponentNoticeDelegate.ViewHolder>() {

    class ViewHolder(val binding: CmsComponentNoticeDelegateBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            CmsComponentNoticeDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        // Content that is null, or that prints as empty, counts as no notice. Text and click
        // listener are cleared so a recycled row keeps nothing from an earlier item, and the
        // refresh is posted 50 ms later.
        if (item.content?.toString().isNullOrEmpty()) {
            holder.binding.tvNoticeContent.text = ""
            holder.binding.root.setOnClickListener(null)
            holder.binding.root.postDelayed({callBack.onRefreshCmsComponentPage(item)}, 50)
            return
        }
        holder.binding.tvNoticeContent.text = item.content.toString()
        // A TextView with marquee ellipsizing scrolls only while it is selected, so this lets a
        // long notice scroll.
        holder.binding.tvNoticeContent.isSelected = true

        // One tap both opens the dialog and uploads a GrowingIO ElementClick event for the same
        // item.
        holder.binding.root.setOnClickListener {
            callBack.showNoticeDialog(item)
            callBack.onUploadGrowingIoEvent(GrowingIOEventEnum.ElementClick.eventName, item)
        }
    }
}
