package com.alvito.user.effect

/**
 * 未绑定手机号时的验证状态类
 */
class NoMobileBindVerifyState()
