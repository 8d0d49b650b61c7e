package com.alvito.user.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.user.R

/**
 * Shows a list of image paths or URLs loaded through Glide, each row with a remove button. Tapping
 * the button removes that string from the data, redraws the whole list, and then tells the
 * optional callback.
 */
class FeedbackPicAdapter() : BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_feedback_pic_adapter) {

    private var mCallback: OnItemClick? = null

    interface OnItemClick {
        fun onViewClick(viewId: Int)
    }

    fun setCallBack(callback: OnItemClick) {
        mCallback = callback
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        var image: ImageView = holder.getView(R.id.iv_image)
        Glide.with(image).load(item).into(image)
        holder.getView<ImageView>(R.id.iv_less).setOnClickListener{
            // Removal is by value, so if the same string appears twice, the first matching entry
            // is removed.
            remove(item)
            notifyDataSetChanged()
            // The callback runs after the removal, so a listener that reads the adapter's data
            // sees the shortened list. If no callback is set, nothing is notified.
            mCallback?.onViewClick(R.id.iv_less)

        }
    }

}
