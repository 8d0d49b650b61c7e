/*
 * Adapts a list of strings into RecyclerView rows, each inflated from its binding layout without
 * attaching to the parent; the nested ViewHolder keeps that binding for view access.
 */
package com.alvito.main.adapter.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.databinding.MainMallSlideImageAdapterBinding

class MallSlideImageAdapter(val dataResource: ArrayList<String>) : RecyclerView.Adapter<MallSlideImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainMallSlideImageAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Rows match the list size one to one, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = dataResource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(val B: MainMallSlideImageAdapterBinding) : RecyclerView.ViewHolder(B.root)

}
