/*
 * Binds each BirthdayPersonModel to a row of main_already_selected_person_adapter through
 * BaseQuickAdapter, showing a name and the iv_less icon. The caller registers a Callback with
 * setCallback, and tapping iv_less reports that row's model to it; taps made before any callback
 * is set do nothing.
 */
package com.alvito.main.adapter.card

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.R
import com.alvito.main.model.BirthdayPersonModel

class AlreadySelectedPersonAdapter :
    BaseQuickAdapter<BirthdayPersonModel, BaseViewHolder>(R.layout.main_already_selected_person_adapter) {

    private var mCallback: Callback? = null

    fun setCallback(c: Callback) {
        this.mCallback = c
    }

    override fun convert(
        holder: BaseViewHolder,
        item: BirthdayPersonModel
    ) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val ivLess = holder.getView<ImageView>(R.id.iv_less)

        // The name falls back from userName to account to an empty string. The explicit empty case
        // clears any text a recycled row still shows.
        if (!TextUtils.isEmpty(item.userName)) {
            tvName.text = item.userName
        } else {
            if (!TextUtils.isEmpty(item.account)) {
                tvName.text = item.account
            } else {
                tvName.text = ""
            }
        }

        // The listener is replaced on every bind, so a recycled view reports its current item
        // rather than the one it showed before.
        ivLess.setOnClickListener {
            mCallback?.onItemClick(item)
        }
    }

    interface Callback {
        fun onItemClick(item: BirthdayPersonModel)
    }
}
