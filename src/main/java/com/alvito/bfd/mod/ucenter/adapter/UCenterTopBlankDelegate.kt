/*
 * Shows an empty placeholder row above the user center modules, and no data from the TopBlankBean
 * is bound.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.mod.ucenter.bean.TopBlankBean
import com.alvito.bfd.mod.ucenter.databinding.UcenterTopBlankDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

/**
 * 占位符模块
 */
class UCenterTopBlankDelegate :
    ItemViewDelegate<TopBlankBean, UCenterTopBlankDelegate.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val binding = UcenterTopBlankDelegateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * There is nothing to bind because the layout is static.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: TopBlankBean) {

    }

    /**
     * Holds the binding only to supply the holder's root view.
     */
    class ViewHolder(val B: UcenterTopBlankDelegateBinding) :
        RecyclerView.ViewHolder(B.root)
}
