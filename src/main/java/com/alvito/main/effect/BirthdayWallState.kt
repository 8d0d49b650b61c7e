package com.alvito.main.effect

/**
 * 生日墙状态页面
 */
data class BirthdayWallState(
    /**
     * 当前的页面
     */
    val currentPage: Int = 1,

    /**
     * 服务器返回的总数
     */
    val serverTotalCount: Int = 0,
)
