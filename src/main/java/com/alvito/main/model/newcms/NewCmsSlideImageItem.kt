package com.alvito.main.model.newcms

/**
 * Description : 新cms的轮播图子Items实体
 */
data class NewCmsSlideImageItem(
    val imgAdv: Any? = null,
    val imgMaterial: Any? = null,
    val imgMode: String? = null,
    val link: String? = null,
    val url: String? = null,
    val realLinkType: String? = null
)
