/*
 * Wraps a server reply as a string code, error text, an optional message and a payload of type T.
 * The companion constants are the code values callers compare against. Several constants share a
 * value, so code alone cannot tell those cases apart.
 */
package com.alvito.base.modelresponse

class BaseResponseModel<T> {

    /**
     * Defaults to "0", which equals SUCCESS, so an instance whose code is never assigned reads as
     * a success.
     */
    var code: String = "0"
    var errMsg: String = ""
    var data: T? = null
    var msg: String? = null

    /**
     * 数据异常是否需要弹Toast
     */
    var showToast: Boolean = true

    companion object {
        /**
         * CODE_NO_LOGIN and TOKEN_TIME_OUT are both "99", and ACCOUNT_LOGIN_PWD_ERROR and
         * ERROR_PWD are both "0012"; a comparison against either name in a pair matches the same
         * responses.
         */
        const val CODE_NO_LOGIN = "99" // 没有登录
        const val TOKEN_TIME_OUT = "99" // token过期
        const val ACCOUNT_LOGIN_PWD_ERROR = "0012" // 帐号密码错误
        const val ERROR_PWD = "0012" //密码错误
        const val MOBILE_NOT_EXIST = "0016" // 手机号不存在
        const val MORE_COMPANY = "0014" // 存在多个公司
        const val NEED_SELECT_COMPANY = "0017"// 存在多个公司,需要选择
        const val ACCOUNT_FORBIDDEN = "0013" // 帐号被禁用
        const val ACCOUNT_LOGIN_FAIL_LIMIT = "0026" // 登录失败次数超限
        const val SEND_SMS_MAX_LIMIT = "0027" // 次数超限
        const val SUCCESS = "0" //服务端请求成功
        const val NET_ERROR = "203" //网络请求失败
        const val TIME_OUT = "204" //超时
        const val SERVICE_ERROR = "205" //服务端请求失败
        const val FAILED = "101" //服务端请求失败

    }

}
