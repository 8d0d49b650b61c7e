package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentGoodsSlider2InToOutCallBack
import com.alvito.main.adapter.cms.MallGoodsSlider2Delegate

/**
 * Goods slider 2 floor, rendered by the mall goods-slider-2 delegate.
 */
class CmsComponentGoodsSlider2Delegate(
    val fragment: Fragment,
    val appSource: String,
    val isEN: Boolean,
    val isHidePrice: Boolean,
    val callBack: CmsComponentGoodsSlider2InToOutCallBack
) : CmsComponentForwardDelegate<MallGoodsSlider2Delegate.ViewHolder>(MallGoodsSlider2Delegate(fragment))
