package com.alvito.main.view

import android.content.Context
import android.util.AttributeSet
import com.alvito.cms.components.widgets.CmsComponentBannerIndicator

/**
 * Page indicator of the mall's feature banner and chip area banners: the CMS banner indicator.
 */
class FeatureBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CmsComponentBannerIndicator(context, attrs)
