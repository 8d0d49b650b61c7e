package com.alvito.baifude.mod.home.bean

/**
 * 任务签到之后返回结果
 */
data class TaskSignInResultBean(
    /**奖励描述*/
    val rewardDesc: String? = null,
    /**奖励标题*/
    val rewardTitle: String? = null,
    /**奖励单位*/
    val unit: String? = null,
    /**图片*/
    val image: String? = null
)
