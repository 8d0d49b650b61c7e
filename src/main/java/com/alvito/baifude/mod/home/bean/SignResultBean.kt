package com.alvito.baifude.mod.home.bean

/**
 * 签到结果信息返回
 */
data class SignResultBean(
    /**次日提示*/
    val nextDayDesc: String? = null,
    /**签到周期*/
    val signCycle: Int? = null,
    /**签到规则说明*/
    val signRuleDesc: String? = null,
    /**签到日信息*/
    val signInPreDayInfos: List<SignInPreDayInfoBean>? = null,
    /**连签信息*/
    val signInContinuousInfos: List<Any>? = null
)
