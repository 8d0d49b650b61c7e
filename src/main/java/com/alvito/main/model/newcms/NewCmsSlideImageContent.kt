package com.alvito.main.model.newcms

/**
 * Description : 新cms的轮播图内容字段实体
 */
data class NewCmsSlideImageContent(
    val imgAdv: Any? = null,
    val imgMaterial: Any? = null,
    val imgMode: String? = null,
    val imgUrl: String? = null,
    val linkUrl: String? = null
)
