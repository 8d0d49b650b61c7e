package com.alvito.cms.components.exposure

/**
 * The exposure candidate keys of the CMS components' goods: one key per floor, goods and slot.
 */
object CmsExposureKeys {

    fun goodsBar(floorNum: String?, goodsId: Any?, position: Int): String =
        "cms_goodsbar_${floorNum}_${goodsId}_$position"

    fun goodsSlider(floorNum: String?, goodsId: Any?, order: Int): String =
        "cms_goodsslider_${floorNum}_${goodsId}_$order"

    fun flashSale(floorNum: String?, marketId: Any?, goodsId: Any?, position: Int): String =
        "cms_flashsale_${floorNum}_${marketId}_${goodsId}_$position"

    fun chipAreaThreeGoods(floorNum: String?, hpBanenrNum: String?, linkUrl: String?): String =
        "cms_chiparea3_goods_${floorNum}_${hpBanenrNum}_$linkUrl"
}
