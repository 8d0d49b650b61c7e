package com.alvito.cms.components.widgets.staggerdview

/**
 * The CMS components use the widget library's staggered grid layout manager.
 */
typealias CmsFlapIndexedStaggeredGridLayoutManager = com.alvito.lib.widget.IndexStaggerdGridLM.FlapIndexedStaggeredGridLayoutManager
