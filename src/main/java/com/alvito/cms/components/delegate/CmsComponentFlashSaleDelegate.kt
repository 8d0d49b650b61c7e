package com.alvito.cms.components.delegate

import androidx.fragment.app.Fragment
import com.alvito.cms.components.callback.CmsComponentFlashSaleInToOutCallBack
import com.alvito.main.adapter.cms.MallFlashSaleDelegate

/**
 * Flash-sale floor, rendered by the mall flash-sale delegate.
 */
class CmsComponentFlashSaleDelegate(
    val fragment: Fragment,
    val appSource: String,
    val isEN: Boolean,
    val isHidePrice: Boolean,
    val callBack: CmsComponentFlashSaleInToOutCallBack
) : CmsComponentForwardDelegate<MallFlashSaleDelegate.ViewHolder>(MallFlashSaleDelegate(fragment))
