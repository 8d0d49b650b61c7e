/*
 * Renders a module item as a fixed layout. onCreateViewHolder inflates
 * UcenterEmptyLayoutDelegateBinding into a plain holder, and onBindViewHolder reads nothing from
 * the item, so every row of this type looks the same whatever its data.
 */
package com.alvito.bfd.mod.ucenter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.bfd.mod.ucenter.bean.UCenterModuleItem
import com.alvito.bfd.mod.ucenter.databinding.UcenterEmptyLayoutDelegateBinding
import com.drakeet.multitype.ItemViewDelegate

class UCenterEmptyDele : ItemViewDelegate<UCenterModuleItem, UCenterEmptyDele.ViewHolder>() {

    class ViewHolder(val B: UcenterEmptyLayoutDelegateBinding) : RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            UcenterEmptyLayoutDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UCenterModuleItem) {

    }


}
