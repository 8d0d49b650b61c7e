/*
 * Renders a fixed empty-state layout for a CMS component item in the user center list, with no
 * data bound from the item.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.mod.ucenter.databinding.UcenterEmptyLayoutDelegateBinding
import com.alvito.cms.components.model.CmsComponentBean
import com.drakeet.multitype.ItemViewDelegate

class UCenterRecommendEmptyDele :
    ItemViewDelegate<CmsComponentBean, UCenterRecommendEmptyDele.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = UcenterEmptyLayoutDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Nothing depends on the item, so the inflated layout is shown as it is for every component of
     * this type.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {
    }

    /**
     * Keeps the binding only so the holder can wrap its root view.
     */
    class ViewHolder(val mBind: UcenterEmptyLayoutDelegateBinding) :
        RecyclerView.ViewHolder(mBind.root)
}
