/*
 * Maps a CMS component bean to the multitype item delegate class that draws it, going only by the
 * bean's componentCode string. The Int argument is ignored, so the same code gives the same
 * delegate at any position. Any code not listed here, including a null code, falls through to
 * MallEmptyDelegate, so an unknown component shows as an empty item instead of failing. Each class
 * returned here has to be registered on the adapter as a delegate for CmsComponentBean, because
 * the adapter finds the delegate by its class.
 */
package com.alvito.main.fragment

import com.alvito.cms.components.delegate.CmsComponentBrandSuggestDelegate
import com.alvito.cms.components.delegate.CmsComponentCapsuleDelegate
import com.alvito.cms.components.delegate.CmsComponentChipAreaThreeDelegate
import com.alvito.cms.components.delegate.CmsComponentCouponDelegate
import com.alvito.cms.components.delegate.CmsComponentFeatureSliderBfdDelegate
import com.alvito.cms.components.delegate.CmsComponentFlashSaleDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsBarDelegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSlider2Delegate
import com.alvito.cms.components.delegate.CmsComponentGoodsSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentNavgridPictureDelegate
import com.alvito.cms.components.delegate.CmsComponentNoticeDelegate
import com.alvito.cms.components.delegate.CmsComponentSeaScapeFloorDelegate
import com.alvito.cms.components.delegate.CmsComponentSingleKingKongDelegate
import com.alvito.cms.components.delegate.CmsComponentSizeNavGridDelegate
import com.alvito.cms.components.delegate.CmsComponentSliderDelegate
import com.alvito.cms.components.delegate.CmsComponentSpecialListDelegate
import com.alvito.cms.components.delegate.CmsComponentTilesDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.main.adapter.cms.MallEmptyDelegate
import com.alvito.main.adapter.cms.MallWithTabKingKongDelegate
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

/**
 * Because it implements Function2, it can be passed wherever a function from (position, bean) to
 * delegate class is expected.
 */
internal object CmsComponentDelegateSelector : Function2<Int, CmsComponentBean, KClass<out ItemViewDelegate<CmsComponentBean, *>>> {
    override fun invoke(integer: Int, data: CmsComponentBean): KClass<out ItemViewDelegate<CmsComponentBean, *>> {

        // Each branch matches the whole string exactly, so "goodsslider2" never falls into
        // "goodsslider" and "aggnavgrid:tabs" never falls into "aggnavgrid", and the order of the
        // branches makes no difference.
        return when (data.componentCode) {
        "goodsslider" -> CmsComponentGoodsSliderDelegate::class
        "aggnavgrid:tabs" -> MallWithTabKingKongDelegate::class

        "navgridsuper" -> CmsComponentKingKongDelegate::class

        "goodsslider2" -> CmsComponentGoodsSlider2Delegate::class

        "navgrid" -> CmsComponentNavGridDelegate::class

        "goodsbar" ->
            CmsComponentGoodsBarDelegate::class

        //限时抢购
        "limitedtimevenue" ->
            CmsComponentFlashSaleDelegate::class

        "coupon" ->
            CmsComponentCouponDelegate::class

        "porcelainarea" ->
            CmsComponentTilesDelegate::class

        "speciallist" -> CmsComponentSpecialListDelegate::class

        "porcelainarea3" ->
            CmsComponentChipAreaThreeDelegate::class

        "featureslider" -> CmsComponentFeatureSliderBfdDelegate::class

        "capsule" ->
            CmsComponentCapsuleDelegate::class

        "slider" -> CmsComponentSliderDelegate::class

        "notice" ->
            CmsComponentNoticeDelegate::class

        "navgridpicture" -> CmsComponentNavgridPictureDelegate::class
        "combnavgrid" -> CmsComponentSizeNavGridDelegate::class
        "aggnavgrid" -> CmsComponentSingleKingKongDelegate::class
        "seascapefloor" -> CmsComponentSeaScapeFloorDelegate::class

        "brandsuggest" ->
            CmsComponentBrandSuggestDelegate::class

        else -> MallEmptyDelegate::class
    }
}
}
