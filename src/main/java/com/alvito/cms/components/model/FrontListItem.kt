package com.alvito.cms.components.model

/**
 * The sea-scape floor's config as the page parser reads it; declared once, as
 * com.alvito.main.model.newcms.FrontListItem.
 */
typealias FrontListItem = com.alvito.main.model.newcms.FrontListItem
