package com.alvito.main.model.newcms

/**
 * The notice component's content: item.config.content is the notice text.
 */
data class NewCmsNoticeContentBean(
    val item: NewCmsNoticeContentItem? = null
)

data class NewCmsNoticeContentItem(
    val config: NewCmsNoticeContentConfig? = null,
    val type: String? = null
)

data class NewCmsNoticeContentConfig(
    val content: String? = null,
    val linkUrl: String? = null,
    val realLinkType: String? = null
)
