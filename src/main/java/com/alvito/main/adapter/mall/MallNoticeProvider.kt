/*
 * Binds a notice module row: it fills in the title and content, and when content exists it makes
 * the whole row open a dialog with the full text and record a click event.
 */
package com.alvito.main.adapter.mall

import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.utils.GrowingIOUtils
import com.alvito.main.R
import com.alvito.main.dialog.NotificationDialog
import com.alvito.main.model.mall.MallModel
import com.alvito.main.model.mall.MallNoticeModel

class MallNoticeProvider(private val fra: Fragment) : BaseItemProvider<MallModel>() {
    override val itemViewType: Int get() {
        return MallMultiAdapter.NOTICE_TYPE
    }

    override val layoutId: Int get() = R.layout.main_mall_item_notice

    override fun convert(helper: BaseViewHolder, item: MallModel) {
        // Items of any other MallModel subtype are left unbound.
        if (item !is MallNoticeModel) return
        item.run {
            if (!TextUtils.isEmpty(title)) {
                helper.setText(R.id.announcement, title)
            }
            // With empty content the method stops here, so no click listener is attached in this
            // bind.
            if (TextUtils.isEmpty(content)) return
            helper.setText(R.id.content, content)
            helper.itemView.setOnClickListener {

                // Content is known to be non-empty from the check above; an empty title is
                // replaced by the fixed heading.
                NotificationDialog(
                    fra.requireContext(),
                    if (TextUtils.isEmpty(title)) "通知" else title!!,
                    content!!
                ).show()

                GrowingIOUtils.elementClick(
                    "示例平台",
                    "商城",
                    "store_notice_event"
                )
            }
        }
    }


}
