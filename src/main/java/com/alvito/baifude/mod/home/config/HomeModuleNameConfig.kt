package com.alvito.baifude.mod.home.config

/**
 * 模块名称配置
 */
object HomeModuleNameConfig {

    /**
     * 简单签到-配置图标图片和样式
     */
    const val simple_sign = "simple-sign"

    /**
     * 简单激励-支持商家配置名称和图标和样式
     */
    const val simple_incentive = "simple-incentive"

    /**
     * 简单积分排名-支持商家横端布局样式
     */
    const val points_rank = "points-rank"

    /**
     * 双端-签到任务配置双端布局样式
     */
    const val both_sign_incentive = "both-sign-incentive"

    //返回的数据判断使用，把数据归类

    /**
     * 积分排名
     */
    const val resp_points_rank = "POINTS_RANK"

    /**
     * 签到、任务
     */
    const val resp_task_content = "TASK_CONTENT"

}
