package com.alvito.main.adapter.cms

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.main.databinding.MainMallIndexSliceAdsAdapterBinding

/**
 * Exposes the generated binding as B so the provider reaches its views directly.
 */
class ViewHolder(val B: MainMallIndexSliceAdsAdapterBinding) : BaseViewHolder(B.root)
