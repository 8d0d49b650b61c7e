package com.alvito.baifude.mod.home.bean

/**
 * 签到日信息
 */
data class SignInPreDayInfoBean(
    /**当前签到日期id*/
    val id: Long? = null,
    /**签到天数*/
    val days: Int? = null,
    /**日期*/
    val date:String? = null,
    /**是否今天*/
    val today:Int? = null,
    /**是否是签到任务日*/
    val hasSignInTask:Int? = null,
    /**是否是必须签到日期*/
    val requiredSignIn:Int? = null,
    /**签到积分值*/
    val integral:Int? = null,
    /**签到状态*/
    var status:Int? = null,
    /**单位*/
    val unit:String? = null
)
