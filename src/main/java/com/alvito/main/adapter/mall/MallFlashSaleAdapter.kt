/*
 * Feeds a RecyclerView flash-sale rows, each inflated from its binding layout without attaching to
 * the parent; the nested ViewHolder keeps that binding so rows can reach their views.
 */
package com.alvito.main.adapter.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.main.databinding.MainMallFlashSaleAdapterBinding

class MallFlashSaleAdapter: RecyclerView.Adapter<MallFlashSaleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MainMallFlashSaleAdapterBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * The row count is fixed at ten and does not depend on any data.
     */
    override fun getItemCount(): Int = 10

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    class ViewHolder(val B: MainMallFlashSaleAdapterBinding) : RecyclerView.ViewHolder(B.root)

}
