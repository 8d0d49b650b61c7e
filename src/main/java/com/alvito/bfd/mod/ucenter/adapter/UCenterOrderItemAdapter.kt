/*
 * Fills each cell of the order grid with the entry's name, its icon and a count badge. Tapping a
 * cell opens the entry's link through turnWeb.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.bfd.mod.ucenter.R
import com.alvito.bfd.mod.ucenter.bean.UCenterItemConfig
import com.alvito.common.utils.GlideUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate

class UCenterOrderItemAdapter :
    BaseQuickAdapter<UCenterItemConfig, BaseViewHolder>(R.layout.ucenter_order_gride_adapter) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: UCenterItemConfig) {
        holder.setText(R.id.tv_title, item.name)
        if (!TextUtils.isEmpty(item.iconUrl)) {
            // The image is loaded only when an icon URL is present.
            GlideUtils.loadPic(context, item.iconUrl, holder.getView(R.id.img))
        }

        if (!TextUtils.isEmpty(item.number)) {
            // The number must be an integer string, because toInt throws on any other text. For
            // example, "150" becomes 150.
            val number = item.number!!.toInt()
            // A zero or negative count hides the badge but still writes the number into it, so "0"
            // is set and hidden.
            if (number > 0) {
                holder.setVisible(R.id.msg_tv, true)
            } else {
                holder.setVisible(R.id.msg_tv, false)
            }

            // Counts above 99 are capped in the text, so 150 shows "99+" and 42 shows "42".
            if (number > 99) {
                holder.setText(R.id.msg_tv, "99+")
            } else {
                holder.setText(R.id.msg_tv, item.number)
            }
        } else {
            // Hides the badge and clears its text when there is no number, so a recycled cell does
            // not show an old count.
            holder.setVisible(R.id.msg_tv, false)
            holder.setText(R.id.msg_tv, "")
        }

        // The listener is set on the item container rather than on the whole item view, and it
        // passes the entry's linkUrl, which may be empty.
        holder.getView<LinearLayout>(R.id.item_container).setOnClickListener {
            TurnUtilsKt.turnWeb(context, item.linkUrl, "", LoadingDelegate.typePartLoading)
        }
    }
}
