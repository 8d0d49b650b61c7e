package com.alvito.main.adapter.mall

import android.text.TextUtils
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.alvito.main.model.cmsmall.FrontOperateSeatMini

//芯区域类型3的适配器
class ChipAreaThreeMultiAdapter(val flootNum: String?, val flashSaleLayoutId: Long?) :
    BaseProviderMultiAdapter<FrontOperateSeatMini>(), LoadMoreModule {

    var chipAreaThreeFlashSaleProvider: ChipAreaThreeFlashSaleProvider
    var chipAreaThreeGoodsProvider: ChipAreaThreeGoodsProvider
    var chipAreaThreeImageTextProvider: ChipAreaThreeImageTextProvider

    companion object {
        //限时秒杀
        var MULTI_TYPE_FLASH_SALE: Int = 0

        //单品
        var MULTI_TYPE_GOODS = 1

        //图文
        var MULTI_TYPE_IMAGE_TEXT = 2
    }

    /**
     * All three providers share the same floor number; only the flash-sale provider also gets the
     * layout id.
     */
    init {
        this.chipAreaThreeFlashSaleProvider = ChipAreaThreeFlashSaleProvider(flootNum, flashSaleLayoutId)
        this.chipAreaThreeGoodsProvider = ChipAreaThreeGoodsProvider(flootNum)
        this.chipAreaThreeImageTextProvider = ChipAreaThreeImageTextProvider(flootNum)
        addItemProvider(chipAreaThreeFlashSaleProvider)
        addItemProvider(chipAreaThreeGoodsProvider)
        addItemProvider(chipAreaThreeImageTextProvider)
    }
    /**
     * Maps recommendsType to a provider type: "marketing" gives flash sale, "goods" gives single
     * item and "graphics" gives image-text. A null or any other value falls back to image-text, so
     * every entry gets a provider.
     */
    override fun getItemType(data: List<FrontOperateSeatMini>, position: Int): Int {
        val frontOperateSeatMini = data[position]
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
