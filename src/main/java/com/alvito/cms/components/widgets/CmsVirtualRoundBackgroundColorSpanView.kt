package com.alvito.cms.components.widgets

/**
 * The presale and channel labels before goods names on the native category page: the round label
 * span with a narrower padding than the mall's.
 */
class CmsVirtualRoundBackgroundColorSpanView(bgColor: Int, textColor: Int) :
    CmsRoundBackgroundColorSpanView(bgColor, textColor) {

    override val horizontalPadding: Float
        get() = 6f
}
