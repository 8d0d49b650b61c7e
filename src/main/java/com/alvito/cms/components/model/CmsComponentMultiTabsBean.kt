package com.alvito.cms.components.model

/**
 * Content of the CMS "multitabs" component: item.config.list holds the tabs.
 */
data class CmsComponentMultiTabsBean(
    val item: CmsComponentMultiTabsContent
)

data class CmsComponentMultiTabsContent(
    val config: CmsComponentMultiTabsConfig
)

data class CmsComponentMultiTabsConfig(
    val list: ArrayList<CmsComponentMultiTabsItem>
)
