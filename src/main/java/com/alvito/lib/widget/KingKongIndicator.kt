package com.alvito.lib.widget

import android.content.Context
import android.util.AttributeSet
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator

/**
 * Indicator of the mall's king kong (nav grid) floors: the CMS banner indicator, used either as
 * drawable dots or bound to a horizontal RecyclerView as a scroll bar.
 */
class KingKongIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CmsComponentBannerIndicator(context, attrs)
