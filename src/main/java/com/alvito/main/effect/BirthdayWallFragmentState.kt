package com.alvito.main.effect

/**
 * 生日墙状态页面
 */
data class BirthdayWallFragmentState(
    /**
     * 服务器返回的总数
     */
    val serverTotalCount: Int = 0,

    /**
     * 当前页
     */
    val currentPage: Int = 1,

    /**
     * 某个 Tab 计算出来的数量
     */
    var pageTotalCount: Int = 0,

    )
