/*
 * Provides a RecyclerView adapter whose rows are each inflated from the available-category item
 * binding and wrapped in a ViewHolder.
 */
package com.alvito.module.wallet.adapter.wallet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvito.module.wallet.databinding.WalletAvailableCategoryItemBinding

// 可用门类列表
class WalletAvailableCategoryListAdapter : RecyclerView.Adapter<WalletAvailableCategoryListAdapter.ViewHolder>() {
    class ViewHolder(val B: WalletAvailableCategoryItemBinding) :
        RecyclerView.ViewHolder(B.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = WalletAvailableCategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The row count is a constant ten, independent of any data, so the list always holds ten
        // inflated rows.
        return 10
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

    }
}
