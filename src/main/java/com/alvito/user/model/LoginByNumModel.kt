/*
 * Holds login form fields on a BaseObservable; these plain setters raise no change notifications
 * themselves.
 */
package com.alvito.user.model

import androidx.databinding.BaseObservable

class LoginByNumModel : BaseObservable() {
    var accountEdText: String? = null//用户名
    var numEdText: String? = null
    var verCodeEdText: String? = null//验证码
    var pwdEdText: String? = null//密码
    var hidePwd: Boolean = true//是否隐藏密码
    var rxPermission: Int = 0

}
