/*
 * Shows a list of CMS images, each loaded with a center crop and 5 dp rounded corners, and turns a
 * tap into navigation plus a click report. The list and floor number are fixed at construction;
 * onBindViewHolder reads the list by position and getItemCount returns its size.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsComponentSpecialListContentBean
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.databinding.MainMallSlideImageAdapterBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import org.json.JSONObject

class MallSlideImageAdapter(val dataResource: ArrayList<CmsComponentSpecialListContentBean>, val floorNum: String?) : RecyclerView.Adapter<MallSlideImageAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainMallSlideImageAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataResource[position]
        // An empty imgUrl clears any pending load and the drawable, so a recycled holder does not
        // show the previous image.
        if(!TextUtils.isEmpty(bean.imgUrl)){
            Glide.with(holder.binding.ivImage)
                .load(bean.imgUrl)
                .transform(CenterCrop(), RoundedCornersTransformation(SizeUtils.dp2px(5f), 0, RoundedCornersTransformation.CornerType.ALL))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(holder.binding.ivImage)
        } else {
            Glide.with(holder.binding.ivImage).clear(holder.binding.ivImage)
            holder.binding.ivImage.setImageDrawable(null)
        }
        // Taps are ignored when link is empty; otherwise the page opens and the click is reported
        // with a 1-based position, so the first image reports 1.
        holder.binding.ivImage.setOnClickListener {
            if(!TextUtils.isEmpty(bean.link)){
                TurnUtilsKt.turnWeb(holder.binding.ivImage.context, bean.link, "", LoadingDelegate.typePartLoading)
                // 上报
                updateElementClick(bean, position+1)
            }
        }
    }

    /**
     * 上报元素点击
     */
    private fun updateElementClick(item: CmsComponentSpecialListContentBean, position: Int) {
        // Page name and type come from CompanyConfig, and activityid from
        // MemberInfoManager.getPageCode() at click time; df_floorNum is the value passed to the
        // constructor and may be null.
        val json = JSONObject()
        json.put("df_pagename", CompanyConfig.pageName)
        json.put("df_pageType", CompanyConfig.pageType)
        json.put("df_modulename", TrackingNames.Modules.mallMiddleBanner)
        json.put("df_elementname", TrackingNames.Elements.clickMiddleBanner)
        json.put("df_HPBanenrNum", position)
        json.put("df_JumpAddress", item.link)
        json.put("df_floorNum", floorNum)
        json.put("activityid", MemberInfoManager.getPageCode())
        Tracking.elementClickCms(json)
    }

    override fun getItemCount(): Int {
        return dataResource.size
    }

    class ViewHolder(val binding: MainMallSlideImageAdapterBinding) : RecyclerView.ViewHolder(binding.root)
}
