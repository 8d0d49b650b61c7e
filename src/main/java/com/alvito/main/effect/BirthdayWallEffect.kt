/*
 * Defines two effects for the birthday wall: task message tips, whose model may be null, and a
 * flag that chooses whether to show the department wall.
 */
package com.alvito.main.effect

import com.alvito.main.model.TaskMessageTipsModel

sealed class BirthdayWallEffect {
    /**
     * 获取提醒消息tips
     */
    data class ShowTaskMessageTips(val result: TaskMessageTipsModel?) : BirthdayWallEffect()

    /**
     * 生日墙跳转
     */
    data class ShowDepartmentBirthdayWall(val showDepartment: Boolean) : BirthdayWallEffect()
}
