/*
 * Chooses the item provider for each tile by using spanType 1 or 2 directly as the view type. Any
 * other spanType value falls back to TYPE_SPAN_ONE. Both providers are registered in init under
 * those two types.
 */
package com.alvito.main.adapter.mall

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.main.model.mall.MallTilesModel

class MallTilesMultiAdapter : BaseProviderMultiAdapter<MallTilesModel.Tiles>() {

    companion object {
        val TYPE_SPAN_ONE = 1
        val TYPE_SPAN_TWO = 2
    }

    init {
        addItemProvider(MallTilesSpanOneProvider())
        addItemProvider(MallTilesSpanTwoProvider())
    }

    override fun getItemType(data: List<MallTilesModel.Tiles>, position: Int): Int {
        return when (data[position].spanType) {
            TYPE_SPAN_ONE -> {
                TYPE_SPAN_ONE
            }
            TYPE_SPAN_TWO -> {
                TYPE_SPAN_TWO
            }
            else -> {
                TYPE_SPAN_ONE
            }
        }
    }

}
