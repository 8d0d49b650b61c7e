package com.alvito.main.effect

/**
 * 生日领取状态页面
 */
class BirthdayReceiveState {

}
