package com.alvito.cms.components.model

/**
 * The sea-scape floor's config as the page parser reads it; declared once, as
 * com.alvito.main.model.newcms.NewCmsSeascapeFloorConfig.
 */
typealias CmsComponentSeascapeFloorConfig = com.alvito.main.model.newcms.NewCmsSeascapeFloorConfig
