package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.main.adapter.cms.MallSingleKingKongDelegate

/**
 * Aggregated nav grid (single king kong) floor, rendered by the mall delegate.
 */
class CmsComponentSingleKingKongDelegate(
    val isEN: Boolean,
    val callBack: CmsComponentAggNavGridInToOutCallBack
) : CmsComponentForwardDelegate<MallSingleKingKongDelegate.ViewHolder>(MallSingleKingKongDelegate())
