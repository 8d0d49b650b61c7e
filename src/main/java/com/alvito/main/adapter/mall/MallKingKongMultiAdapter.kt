/*
 * Multi-type adapter for category entries that registers four item providers, one for each KK_TYPE
 * constant.
 */
package com.alvito.main.adapter.mall

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.main.model.mall.MallKingKongModel.KingKong

class MallKingKongMultiAdapter(private var mTotal: Int?) : BaseProviderMultiAdapter<KingKong>() {

    init {
        addItemProvider(MallKingKongTypeAProvider())
        addItemProvider(MallKingKongType1Provider())
        addItemProvider(MallKingKongType2Provider())
        addItemProvider(MallKingKongType3Provider())
    }

    /**
     * 多种类item时，此方法为必须实现的方法，用于确定item的类型
     */
    override fun getItemType(data: List<KingKong>, position: Int): Int {
        // The type depends only on mTotal, never on position, so every item shares one layout, and
        // mTotal must be non-null. Example: mTotal 5 gives KK_TYPE_A, 2 gives KK_TYPE_2, and 0 or
        // 3 give KK_TYPE_3.
        return when {
            mTotal!! > 3 -> {
                KK_TYPE_A
            }
            mTotal!! == 1 -> {
                KK_TYPE_1
            }
            mTotal!! == 2 -> {
                KK_TYPE_2
            }
            else -> {
                KK_TYPE_3
            }
        }
    }

    companion object {
        const val KK_TYPE_A = 0
        const val KK_TYPE_1 = 1
        const val KK_TYPE_2 = 2
        const val KK_TYPE_3 = 3
    }

}
