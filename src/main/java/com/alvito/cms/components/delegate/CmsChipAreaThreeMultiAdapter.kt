/*
 * Serves one chip-area floor's entries as a multi-type list, choosing a provider for each entry by
 * its recommendsType. The init block registers the flash-sale, goods and image-text providers,
 * each given the same floor number and callback; the flash-sale one also gets flashSaleLayoutId.
 * getItemType maps every entry to one of the three type constants.
 */
package com.alvito.cms.components.delegate

import android.text.TextUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.model.FrontOperateSeatMini

//芯区域类型3的适配器（CMS 组件版）
class CmsChipAreaThreeMultiAdapter(
    val flootNum: String?,
    val flashSaleLayoutId: Long?,
    val callBack: CmsComponentChipAreaThreeInToOutCallBack
) : BaseProviderMultiAdapter<FrontOperateSeatMini>(), LoadMoreModule {

    /**
     * These are the item type values that getItemType returns; 0, 1 and 2 keep the three kinds
     * distinct.
     */
    companion object {
        //限时秒杀
        var MULTI_TYPE_FLASH_SALE: Int = 0

        //单品
        var MULTI_TYPE_GOODS = 1

        //图文
        var MULTI_TYPE_IMAGE_TEXT = 2
    }

    init {
        addItemProvider(CmsChipAreaThreeFlashSaleProvider(flootNum, flashSaleLayoutId, callBack))
        addItemProvider(CmsChipAreaThreeGoodsProvider(flootNum, callBack))
        addItemProvider(CmsChipAreaThreeImageTextProvider(flootNum, callBack))
    }

    /**
     * "marketing" is a flash sale, "goods" a single goods and "graphics" an image-text entry; any
     * other recommendsType falls back to image-text, so every entry gets a provider.
     */
    override fun getItemType(data: List<FrontOperateSeatMini>, position: Int): Int {
        val frontOperateSeatMini = data[position]
        // TextUtils.equals treats a null recommendsType as unequal to each literal, so such
        // entries reach the else branch and show as image-text.
        return if (TextUtils.equals(frontOperateSeatMini.recommendsType, "marketing")) {
            MULTI_TYPE_FLASH_SALE
        } else if (TextUtils.equals(frontOperateSeatMini.recommendsType, "goods")) {
            MULTI_TYPE_GOODS
        } else if (TextUtils.equals(frontOperateSeatMini.recommendsType, "graphics")) {
            MULTI_TYPE_IMAGE_TEXT
        } else {
            MULTI_TYPE_IMAGE_TEXT
        }
    }
}
