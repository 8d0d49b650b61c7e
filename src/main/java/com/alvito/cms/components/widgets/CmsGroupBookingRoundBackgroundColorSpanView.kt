package com.alvito.cms.components.widgets

/**
 * The group-booking label before a goods name: the round label span, with a wider padding when
 * isWide is set.
 */
class CmsGroupBookingRoundBackgroundColorSpanView(
    bgColor: Int,
    textColor: Int,
    private val isWide: Boolean = false
) : CmsRoundBackgroundColorSpanView(bgColor, textColor) {

    override val horizontalPadding: Float
        get() = if (isWide) 12f else 8f
}
