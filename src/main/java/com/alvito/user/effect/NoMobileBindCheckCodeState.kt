package com.alvito.user.effect

/**
 * 未绑定手机号时的短信验证码状态类
 */
class NoMobileBindCheckCodeState()
