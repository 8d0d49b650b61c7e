package com.alvito.cms.components.widgets

/**
 * The CMS components gray their views out through the main module's GrayManager.
 */
typealias CmsGrayManagerView = com.alvito.main.utils.GrayManager
