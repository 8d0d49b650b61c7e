/*
 * Shows the form item's images as a grid of square tiles, one per entry in param.selectImages. An
 * entry equal to ApplyImageAdapter.uploadImagePlaceHolder is drawn as an upload tile, and any
 * other entry is loaded with Glide as a picture that has a remove button. The list is shared with
 * the caller through param. Removal edits that list here, rebinds the grid and then reports
 * through Callback.less. Adding is only requested through Callback.add, and the implementer
 * changes the list.
 */
package com.alvito.module.welfare.adapter.bapply

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareApplyShowPicsBinding
import com.alvito.module.welfare.models.ActivityFormItem
import com.alvito.module.welfare.ui.activity.BenefitWelfareApplyActivity
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector

class ApplyShowPicsAdapter(
    val param: ActivityFormItem,
    val call: Callback
) :
    RecyclerView.Adapter<ApplyShowPicsAdapter.ViewHolder>() {

    /**
     * add fires when the upload tile is tapped. less fires after an image has already been removed
     * from param.selectImages and the grid has been refreshed.
     */
    interface Callback {
        fun add()
        fun less()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WelfareApplyShowPicsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Four square cells per row with five 15dp gaps
        val defaultH = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(15f) * 5) / 4
        // For example, a 1080px-wide screen where 15dp is 45px gives a side of (1080 - 225) / 4 =
        // 213px; integer division drops the remainder, and the value is used for both width and
        // height.
        val contentParams = holder.B.rlPictureContainer.layoutParams
        contentParams.width = defaultH
        contentParams.height = defaultH
        holder.B.rlPictureContainer.layoutParams = contentParams

        // The match uses equals against the sentinel entry, so any entry equal to it renders as
        // the upload tile rather than as an image.
        if (param.selectImages[position] == ApplyImageAdapter.uploadImagePlaceHolder) {

            Glide.with(holder.B.ivPic)
                .load(R.mipmap.welfare_res_picture_bg)
                .into(holder.B.ivPic)

            holder.B.llUploadProof.visibility = View.VISIBLE
            holder.B.ivLess.visibility = View.GONE

            holder.B.ivPic.setOnClickListener { view ->
                ViewClickInjector.viewOnClick(null, view)
                // A tap does nothing unless the host is a BenefitWelfareApplyActivity that is not
                // loading a picture.
                if (holder.B.ivPic.context is BenefitWelfareApplyActivity) {
                    if (!(holder.B.ivPic.context as BenefitWelfareApplyActivity).isLoadingPicture) {
                        call.add()
                    }
                }
            }

        } else {
            holder.B.llUploadProof.visibility = View.GONE
            holder.B.ivLess.visibility = View.VISIBLE
            // Holders are recycled, so a holder that earlier showed the upload tile would
            // otherwise keep its add listener on a real image.
            holder.B.ivPic.setOnClickListener(null)
            Glide.with(holder.B.ivPic)
                .load(param.selectImages[position])
                .into(holder.B.ivPic)

            holder.B.ivLess.setOnClickListener { view ->
                ViewClickInjector.viewOnClick(null, view)
                // This removes the first element equal to the value at the position captured when
                // the row was bound. notifyDataSetChanged then rebinds every tile, so each tile
                // gets listeners for its new position.
                param.selectImages.remove(param.selectImages[position])
                notifyDataSetChanged()
                call.less()
            }
        }

    }

    override fun getItemCount(): Int {
        return param.selectImages.size
    }


    /**
     * B keeps the inflated binding, which onBindViewHolder uses to reach the tile's views.
     */
    class ViewHolder(binding: WelfareApplyShowPicsBinding) : RecyclerView.ViewHolder(binding.root) {

        val B: WelfareApplyShowPicsBinding

        init {
            this.B = binding
        }

    }
}
