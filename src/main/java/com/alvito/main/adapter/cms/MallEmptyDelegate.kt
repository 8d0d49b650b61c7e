/*
 * Supplies a multitype delegate that renders a CMS component as a fixed empty-adapter layout. It
 * inflates the layout once per holder and leaves binding empty, so every item shows the same view
 * whatever its data.
 */
package com.alvito.main.adapter.cms

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.main.databinding.MainUcenterEmptyAdapterBinding
import com.drakeet.multitype.ItemViewDelegate

class MallEmptyDelegate : ItemViewDelegate<CmsComponentBean, MallEmptyDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        val binding = MainUcenterEmptyAdapterBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Does nothing, so a recycled holder keeps exactly what was inflated.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CmsComponentBean) {

    }


    class ViewHolder(val B: MainUcenterEmptyAdapterBinding) :
        RecyclerView.ViewHolder(B.root)
}
