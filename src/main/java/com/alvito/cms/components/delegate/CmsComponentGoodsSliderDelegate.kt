package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentGoodsSliderInToOutCallBack
import com.alvito.main.adapter.cms.MallEmptyDelegate

/**
 * Goods slider floor: shown as the empty floor until its goods adapter compiles.
 */
class CmsComponentGoodsSliderDelegate(
    val fragment: Fragment,
    val appSource: String,
    val isEN: Boolean,
    val isHidePrice: Boolean,
    val callBack: CmsComponentGoodsSliderInToOutCallBack
) : CmsComponentForwardDelegate<MallEmptyDelegate.ViewHolder>(MallEmptyDelegate())
