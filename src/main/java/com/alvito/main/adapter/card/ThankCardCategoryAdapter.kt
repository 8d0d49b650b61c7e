/*
 * Binds one ThankCardCategory per row: it loads the item's pic into the card image with Glide and
 * shows the select marker only when the item is flagged as selected.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.ThankCardCategory

class ThankCardCategoryAdapter :
    BaseQuickAdapter<ThankCardCategory, BaseViewHolder>(R.layout.main_thank_card_category_adapter) {

    override fun convert(holder: BaseViewHolder, item: ThankCardCategory) {
        val ivCard = holder.getView<ImageView>(R.id.iv_card)
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(ivCard).load(item.pic).into(ivCard)
        } else {
            // Cancel any pending load on this recycled view first, or an earlier row's image could
            // land here after the view is blanked.
            Glide.with(ivCard).clear(ivCard)
            ivCard.setImageDrawable(null)
        }

        if (item.isSelect){
            holder.setVisible(R.id.iv_select, true)
        } else {
            holder.setVisible(R.id.iv_select, false)
        }
    }

}
