package com.alvito.cms.components.widgets

/**
 * The CMS components use the main module's centre-aligned image span.
 */
typealias CmsCenterAlignImageSpan = com.alvito.main.view.CenterAlignImageSpan
