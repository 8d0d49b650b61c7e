/*
 * Fills the same row layout as BirthDayReminderAdapter from a BirthdayPersonModel, showing the
 * birthday, the name, the department and either head words on a white fill or a Glide image. It
 * takes no callback: tapping a row only flips isCheck on the model and redraws the check mark, so
 * the caller reads the selection from the data list.
 */
package com.alvito.main.adapter

import android.text.TextUtils
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.BirthdayPersonModel

class BirthDayReminderDialogAdapter :
    BaseQuickAdapter<BirthdayPersonModel, BaseViewHolder>(R.layout.main_birthday_reminder_adapter) {

    override fun convert(holder: BaseViewHolder, item: BirthdayPersonModel) {
        if (!TextUtils.isEmpty(item.birthday)){
            holder.setText(R.id.tv_birthday, item.birthday)
        }else{
            holder.setText(R.id.tv_birthday, "")
        }
        // Account is shown when userName is empty.
        if (!TextUtils.isEmpty(item.userName)){
            holder.setText(R.id.tv_name, item.userName)
        }else if (!TextUtils.isEmpty(item.account)){
            holder.setText(R.id.tv_name, item.account)
        }
        if (!TextUtils.isEmpty(item.departmentName)){
            holder.setText(R.id.tv_post, item.departmentName)
        }
        val ivHeader = holder.getView<ImageView>(R.id.iv_header)
        // People with the default head show headWords over a white fill, and the others get a
        // loaded image with the word text blanked.
        if (item.isDefaultHeadImg){
            if (!TextUtils.isEmpty(item.headWords)){
                holder.setText(R.id.tv_header_word, item.headWords)
            }
            ivHeader.setImageResource(R.color.col_ffffff)
        }else{
            if (!TextUtils.isEmpty(item.headImg)){
                Glide.with(ivHeader).load(item.headImg).into(ivHeader)
            }
            holder.setText(R.id.tv_header_word, "")
        }
        val ivCheckState = holder.getView<ImageView>(R.id.iv_check_state)
        setHeaderCover(ivCheckState, item)
        // The toggle changes the model itself, so the choice survives scrolling and rebinding.
        holder.itemView.setOnClickListener {
            item.isCheck = !item.isCheck
            setHeaderCover(ivCheckState, item)
        }
    }

    private fun setHeaderCover(ivCheckState: ImageView, item: BirthdayPersonModel) {
        if (item.isCheck) {
            ivCheckState.setImageResource(R.mipmap.main_birday_bless_header_check)
        } else {
            ivCheckState.setImageResource(R.mipmap.main_birday_bless_header_uncheck)
        }
    }

}
