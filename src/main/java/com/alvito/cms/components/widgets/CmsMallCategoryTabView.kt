package com.alvito.cms.components.widgets

/**
 * The CMS pages use the mall's category tab view.
 */
typealias CmsMallCategoryTabView = com.alvito.main.view.MallCategoryTabView
