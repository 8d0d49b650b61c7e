package com.alvito.main.view

import com.alvito.cms.components.widgets.CmsRoundBackgroundColorSpanView

/**
 * The mall's round label span before goods names: the same span the CMS components draw.
 */
class RoundBackgroundColorSpanView(bgColor: Int, textColor: Int) : CmsRoundBackgroundColorSpanView(bgColor, textColor)
