package com.alvito.user.viewcallback

import com.alvito.common.viewcallback.IBaseViewCallBack

/**
 * 密码登录、手机号登录所需回调
 */
interface LoginByNumViewCallback : IBaseViewCallBack {
    /**
     * 设置密码输入框末尾光标位置
     */
    fun setPwdEdSelection(showPwd: Boolean)
}
