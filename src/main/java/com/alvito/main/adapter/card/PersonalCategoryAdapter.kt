/*
 * Binds each card to a grid row: convert loads the card picture into iv_card with Glide and shows
 * the count as "x" plus the number. Each field is reset when empty, because rows are recycled.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.ClassifyThankCardInfo

class PersonalCategoryAdapter : BaseQuickAdapter<ClassifyThankCardInfo, BaseViewHolder>(
    R.layout.main_personal_praise_card_type_adapter, null
) {
    override fun convert(holder: BaseViewHolder, item: ClassifyThankCardInfo) {
        val ivCard =  holder.getView<ImageView>(R.id.iv_card)
        if (!TextUtils.isEmpty(item.pic)) {
            Glide.with(ivCard).load(item.pic).into(ivCard)
        } else {
            // Clearing cancels any pending Glide load on a recycled row, so an older picture
            // cannot arrive after the white fill.
            Glide.with(ivCard).clear(ivCard)
            ivCard.setImageResource(R.color.col_ffffff)
        }

        if (!TextUtils.isEmpty(item.num)) {
            holder.setText(R.id.tv_num, "x" + item.num)
        } else {
            holder.setText(R.id.tv_num, "")
        }
    }
}
