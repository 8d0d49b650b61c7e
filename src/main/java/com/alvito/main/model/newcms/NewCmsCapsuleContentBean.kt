package com.alvito.main.model.newcms

/**
 * 新版胶囊活动的组件内容顶层实体
 */
data class NewCmsCapsuleContentBean(
    val item: NewCmsCapsuleContentItem? = null
)
