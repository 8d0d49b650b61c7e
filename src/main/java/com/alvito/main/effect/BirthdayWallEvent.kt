package com.alvito.main.effect

/**
 * Each event is a singleton object because none carries data, so every send reuses one instance.
 */
sealed class BirthdayWallEvent {
    /**
     * 生日墙跳转
     */
    object OnShowDepartmentBirthdayWall : BirthdayWallEvent()

    /**
     * 刷新
     */
    object OnRefresh : BirthdayWallEvent()

    /**
     * 请求提醒消息tips
     */
    object GetTaskMessageTips : BirthdayWallEvent()
}
