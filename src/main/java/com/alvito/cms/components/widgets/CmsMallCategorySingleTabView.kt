package com.alvito.cms.components.widgets

/**
 * The CMS pages use the mall's single-category tab view.
 */
typealias CmsMallCategorySingleTabView = com.alvito.main.view.MallCategorySingleTabView
