/*
 * Does the same code-to-delegate mapping as CmsComponentDelegateSelector, but for the mall page,
 * mostly picking Mall* delegates. "goodsslider" and "aggnavgrid:tabs" still use the same delegates
 * as the CMS selector. navgridsuper, navgrid, goodsbar, navgridpicture and brandsuggest have no
 * branch here, so they render as MallEmptyDelegate, as does any null or unknown code. The Int
 * position is ignored.
 */
package com.alvito.main.fragment

import com.alvito.cms.components.delegate.CmsComponentGoodsSliderDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.main.adapter.cms.MallBannerDelegate
import com.alvito.main.adapter.cms.MallCapsuleDelegate
import com.alvito.main.adapter.cms.MallChipAreaThreeDelegate
import com.alvito.main.adapter.cms.MallCouponDelegate
import com.alvito.main.adapter.cms.MallEmptyDelegate
import com.alvito.main.adapter.cms.MallFeatureBannerDelegate
import com.alvito.main.adapter.cms.MallFlashSaleDelegate
import com.alvito.main.adapter.cms.MallGoodsSlider2Delegate
import com.alvito.main.adapter.cms.MallNoticeDelegate
import com.alvito.main.adapter.cms.MallSeaScapeFloorDelegate
import com.alvito.main.adapter.cms.MallSingleKingKongDelegate
import com.alvito.main.adapter.cms.MallSizeNavGridDelegate
import com.alvito.main.adapter.cms.MallSlideImageDelegate
import com.alvito.main.adapter.cms.MallTilesDelegate
import com.alvito.main.adapter.cms.MallWithTabKingKongDelegate
import com.drakeet.multitype.ItemViewDelegate
import kotlin.reflect.KClass

internal object MallComponentDelegateSelector : Function2<Int, CmsComponentBean, KClass<out ItemViewDelegate<CmsComponentBean, *>>> {
    override fun invoke(integer: Int, data: CmsComponentBean): KClass<out ItemViewDelegate<CmsComponentBean, *>> {

        // Codes are compared as whole strings: "porcelainarea3" goes to MallChipAreaThreeDelegate,
        // not to the "porcelainarea" branch. A code with different letter case, such as "Slider",
        // falls to the else branch.
        return when (data.componentCode) {
        "goodsslider" -> CmsComponentGoodsSliderDelegate::class
        "aggnavgrid:tabs" -> MallWithTabKingKongDelegate::class

        "goodsslider2" -> MallGoodsSlider2Delegate::class

        //限时抢购
        "limitedtimevenue" ->
            MallFlashSaleDelegate::class

        "coupon" ->
            MallCouponDelegate::class

        "porcelainarea" ->
            MallTilesDelegate::class

        "speciallist" -> MallSlideImageDelegate::class

        "porcelainarea3" ->
            MallChipAreaThreeDelegate::class

        "featureslider" -> MallFeatureBannerDelegate::class

        "capsule" ->
            MallCapsuleDelegate::class

        "slider" -> MallBannerDelegate::class

        "notice" ->
            MallNoticeDelegate::class

        "combnavgrid" -> MallSizeNavGridDelegate::class
        "aggnavgrid" -> MallSingleKingKongDelegate::class
        "seascapefloor" -> MallSeaScapeFloorDelegate::class

        else -> MallEmptyDelegate::class
    }
}
}
