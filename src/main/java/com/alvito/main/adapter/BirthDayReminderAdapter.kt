/*
 * Fills each row of a birthday list from a BirthdayPersonModel: the birthday, the name, the
 * department, and either head words on a white fill or a head image loaded with Glide, plus a
 * check mark. Tapping a row flips the model's isCheck, redraws the mark through setHeaderCover and
 * then calls itemCallBack.allChoosePersonItem. The selection is kept on the model objects, not on
 * the views, so it stays correct when holders are recycled.
 */
package com.alvito.main.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.fragment.card.BirthdayWallFragment
import com.alvito.main.model.BirthdayPersonModel

class BirthDayReminderAdapter(private val itemCallBack: BirthdayWallFragment.BirthdayWallChooseItemCallBack) :
    BaseQuickAdapter<BirthdayPersonModel, BaseViewHolder>(R.layout.main_birthday_reminder_adapter) {

    /**
     * Each field is written in every case, blank included, because a recycled holder would
     * otherwise still show the previous person's text or image.
     */
    override fun convert(holder: BaseViewHolder, item: BirthdayPersonModel) {
        if (!TextUtils.isEmpty(item.birthday)){
            holder.setText(R.id.tv_birthday, item.birthday)
        }else{
            holder.setText(R.id.tv_birthday, "")
        }
        // The name falls back from userName to account to blank, so an empty userName with account
        // "a01" shows "a01".
        if (!TextUtils.isEmpty(item.userName)){
            holder.setText(R.id.tv_name, item.userName)
        }else if (!TextUtils.isEmpty(item.account)){
            holder.setText(R.id.tv_name, item.account)
        }else{
            holder.setText(R.id.tv_name, "")
        }
        if (!TextUtils.isEmpty(item.departmentName)){
            holder.setText(R.id.tv_post, item.departmentName)
        }else{
            holder.setText(R.id.tv_post, "")
        }
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        if (item.isDefaultHeadImg){
            if (!TextUtils.isEmpty(item.headWords)){
                holder.setText(R.id.tv_header_word, item.headWords)
            }else{
                holder.setText(R.id.tv_header_word, "")
            }
            // A load still pending for the previous person would replace the fill when it lands.
            Glide.with(ivHeader).clear(ivHeader)
            ivHeader.setImageResource(R.color.col_ffffff)
        }else{
            if (!TextUtils.isEmpty(item.headImg)){
                Glide.with(ivHeader).load(item.headImg).into(ivHeader)
            }else{
                // Clearing first means an earlier load for this view cannot fill it after it has
                // been blanked.
                Glide.with(ivHeader).clear(ivHeader)
                ivHeader.setImageDrawable(null)
            }
            holder.setText(R.id.tv_header_word, "")
        }
        val ivCheckState = holder.getView<ImageView>(R.id.iv_check_state)
        setHeaderCover(ivCheckState, item)
        // The listener is set again on each bind so that it captures this row's item and check
        // view; the icon is updated before the callback runs.
        holder.itemView.setOnClickListener {
            item.isCheck = !item.isCheck
            setHeaderCover(ivCheckState, item)
            itemCallBack.allChoosePersonItem()
        }
    }

    /**
     * Picks the checked or unchecked image from item.isCheck, both when binding and after a tap.
     */
    private fun setHeaderCover(ivCheckState: ImageView, item: BirthdayPersonModel) {
        if (item.isCheck) {
            ivCheckState.setImageResource(R.mipmap.main_birday_bless_header_check)
        } else {
            ivCheckState.setImageResource(R.mipmap.main_birday_bless_header_uncheck)
        }
    }

}
