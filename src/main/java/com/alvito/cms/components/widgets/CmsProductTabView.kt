package com.alvito.cms.components.widgets

/**
 * The CMS pages use the main module's product tab view.
 */
typealias CmsProductTabView = com.alvito.main.view.CmsProductTabView
