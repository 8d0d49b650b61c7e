package com.alvito.cms.components.tracking

/**
 * Tracking values shared by the CMS goods floors.
 */
object FlashSaleCmsTracking {

    /**
     * The df_goodsType label of a goods type: 0 physical goods, 1 virtual goods; any other type is
     * reported as its number, and a missing type as "".
     */
    fun goodsTypeLabel(goodsType: Int?): String = when (goodsType) {
        null -> ""
        0 -> "实物"
        1 -> "虚拟"
        else -> goodsType.toString()
    }
}
