/*
 * Companion constants name relogin reasons to compare against type, which defaults to empty.
 */
package com.alvito.webshow.handbean

class ReloginBean {
    companion object {
        const val tokenTimeout = "tokenTimeout"  //token已过期
        const val otherPhone = "otherPhone"      //使用其他手机号码登录
    }

    var type: String = ""
}
