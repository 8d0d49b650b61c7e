package com.alvito.main.bean

/**
 * 导购公告（接口直接返回，不带 ResponseX 外壳）
 */
data class ShoppingGuideNotifyBean(
    var noticeContent: String? = null
)
