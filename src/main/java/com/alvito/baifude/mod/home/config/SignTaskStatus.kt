package com.alvito.baifude.mod.home.config

/**
 * 签到状态
 */
enum class SignTaskStatus {

    /**
     * 未开始
     */
    UN_START,

    /**
     * 可签到
     */
    FREE_SIGN,

    /**
     * 漏签
     */
    FORGOT_SIGN,

    /**
     * 已签到
     */
    SIGNED,

    /**
     * 暂未到签到时间，可提前签到
     */
    SOON_SIGN


}
