/*
 * Shows one image-upload form item: a label, a required marker, a count of real images, and a
 * 4-column grid run by ApplyShowPicsAdapter. This adapter and the grid share param.selectImages. A
 * marker entry in that list stands for the add slot while fewer than maxSelectSize entries exist.
 * When the grid's add slot is tapped, the callback set through setSelectCallback is asked to pick
 * images; the results come back through uploadSuccess, which rebuilds the list and refreshes both
 * adapters.
 */
package com.alvito.module.welfare.adapter.bapply

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alvito.module.welfare.databinding.WelfareApplyConditionPicsBinding
import com.alvito.module.welfare.models.ActivityFormItem

class ApplyImageAdapter(val param: ActivityFormItem) :
        DelegateAdapter.Adapter<ApplyImageAdapter.ViewHolder>() {
    companion object {
        /**
         * Marker kept in selectImages for the add-picture slot; it is skipped whenever real images
         * are merged or counted.
         */
        private val UploadImagePlaceHolder = ""
        val uploadImagePlaceHolder: String
            get() = UploadImagePlaceHolder
    }

    private var callback: SelectPicCallback? = null

    /**
     * Appends the new uris after the existing real images, then re-adds the marker only while the
     * total is below maxSelectSize. For example, with maxSelectSize 9, three images plus the
     * marker, and two uris, there are five real entries, so the marker is re-added, giving six
     * entries. Duplicates are not filtered.
     */
    fun uploadSuccess(uris: ArrayList<String>) {
        var oldData = mutableListOf<String>()
        param.selectImages.forEach {
            if (it != UploadImagePlaceHolder) oldData.add(it)
        }

        oldData += uris
        if (oldData.size < param.maxSelectSize) oldData += UploadImagePlaceHolder
        param.selectImages.clear()
        param.selectImages.addAll(oldData)
        notifyDataSetChanged()
        showAdapter.notifyDataSetChanged()
    }

    private val showAdapter:ApplyShowPicsAdapter = ApplyShowPicsAdapter(param,object :ApplyShowPicsAdapter.Callback{
        override fun less() {
            //只有图片上传数量小于应该数量，才添加占位
            if (param.selectImages.size < param.maxSelectSize &&
                !param.selectImages.contains(UploadImagePlaceHolder)) {
                param.selectImages.add(UploadImagePlaceHolder)
            }
            // Rebinds this block so the image count label is recomputed after a removal.
            notifyDataSetChanged()

        }

        override fun add() {
            // Asks for the remaining capacity. The marker is counted in size, and the +1 offsets
            // it: with maxSelectSize 9 and three images plus the marker, 9 - 4 + 1 = 6. If no
            // callback has been set, nothing happens.
            callback?.select(param.maxSelectSize - (param.selectImages.size) + 1)
        }

    })

    fun setSelectCallback(c: SelectPicCallback) {
        this.callback = c
    }

    override fun onCreateLayoutHelper(): LayoutHelper {

        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    class ViewHolder(val B: WelfareApplyConditionPicsBinding) :
            RecyclerView.ViewHolder(B.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: WelfareApplyConditionPicsBinding =
                WelfareApplyConditionPicsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.tvOptionName.text = param.optionsName
        } else {
            holder.B.tvOptionName.text = ""
        }
        if (param.isRequired == 1) {
            holder.B.tvIsrequire.visibility = View.VISIBLE
        } else {
            holder.B.tvIsrequire.visibility = View.GONE
        }
        holder.B.rv.layoutManager =
                GridLayoutManager(holder.B.rv.context, 4)
        holder.B.rv.adapter = showAdapter
        val realData= mutableListOf<String>()
        param.selectImages.forEach {
            if (it != UploadImagePlaceHolder) realData.add(it)
        }
        // The count excludes the marker, so it shows only real images.
        holder.B.tvNumberPicture.text = "${realData.size}"
    }

    interface SelectPicCallback {
        fun select(maxLength: Int): String
    }
}
