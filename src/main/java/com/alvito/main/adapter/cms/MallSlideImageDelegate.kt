/*
 * Binds a CMS component whose content is a list of images into a horizontal RecyclerView backed by
 * MallSlideImageAdapter. When the content is not an ArrayList or is empty, nothing is bound;
 * instead, the component is posted on the ev_mall_refresh_cms_page bus channel 50 ms later.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentSpecialListContentBean
import com.alvito.main.databinding.MainMallSlideImageDelegateBinding
import com.drakeet.multitype.ItemViewDelegate
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 横滑单图 插件
 */
class MallSlideImageDelegate: ItemViewDelegate<CmsComponentBean, MallSlideImageDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): MallSlideImageDelegate.ViewHolder {
        val mBinding = MainMallSlideImageDelegateBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return ViewHolder(mBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
        if (item.content !is ArrayList<*>) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50L)
            return
        }
        // The cast is unchecked: elements are assumed to be CmsComponentSpecialListContentBean,
        // and another element type would only fail when the adapter reads them.
        val data = item.content as ArrayList<CmsComponentSpecialListContentBean>
        if(data.isEmpty()) {
            LiveEventBus.get<Any>("ev_mall_refresh_cms_page").postDelay(item, 50L)
            return
        }
        // A new layout manager and adapter are created on every bind, replacing those of a
        // recycled holder.
        holder.binding.rv.layoutManager = LinearLayoutManager(holder.binding.rv.context, LinearLayoutManager.HORIZONTAL, false)
        holder.binding.rv.adapter = MallSlideImageAdapter(data, item.floorNum)

    }

    class ViewHolder(val binding: MainMallSlideImageDelegateBinding) : RecyclerView.ViewHolder(binding.root)
}
