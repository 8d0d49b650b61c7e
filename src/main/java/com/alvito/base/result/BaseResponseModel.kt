/*
 * Generic envelope for a server reply: a payload of type T, a message and a string status code,
 * plus a client-side error text and a flag for whether that error should be shown as a toast. The
 * companion lists the known status codes as strings.
 */
package com.alvito.base.result

/**
 * description:BaseResponseModel
 */

class BaseResponseModel<T> {

    var data //响应体
            : T? = null
    var msg //响应消息
            : String? = null
    /**
     * Defaults to "0", the same value as SUCCESS, so an instance whose code is never set reads as
     * a success.
     */
    var code //状态码
            : String = "0"

    var errMsg: String = ""
    var showToast: Boolean = true

    /**
     * Codes are plain strings, so leading zeros count: "0012" and "12" differ. TOKEN_TIME_OUT and
     * CODE_NO_LOGIN share "99", and ACCOUNT_LOGIN_PWD_ERROR and ERROR_PWD share "0012", so a match
     * on one is a match on the other.
     */
    companion object {
        /**
         * 业务处理成功
         */
        const val SUCCESS = "0"
        /**
         * 业务处理失败
         */
        const val FAILED = "101"
        /**
         * 网络错误
         */
        const val NET_ERROR = "203"
        /**
         * 服务器错误
         */
        const val SERVICE_ERROR = "205"
        /**
         * 登录过期,需要重新登录
         */
        const val TOKEN_TIME_OUT = "99"
        /**
         * 请求超时
         */
        const val TIME_OUT = "204"
        /**
         * 货主用户登陆密码错误
         */
        const val ACCOUNT_LOGIN_PWD_ERROR = "0012"
        /**
         * 货主用户已被禁用
         */
        const val ACCOUNT_FORBIDDEN = "0013"
        /**
         * 未登录
         */
        const val CODE_NO_LOGIN = "99"
        /**
         * 无法确定身份,有多个公司
         */
        const val MORE_COMPANY = "0014"
        /**
         * 手机号不存在
         */
        const val MOBILE_NOT_EXIST = "0016"
        /**
         * 需要选择公司
         */
        const val NEED_SELECT_COMPANY = "0017"
        /**
         * 账号尝试登陆次数已达上限
         */
        const val ACCOUNT_LOGIN_FAIL_LIMIT = "0026"
        /**
         * 当天已达到最大发送短信次数
         */
        const val SEND_SMS_MAX_LIMIT = "0027"
        /**
         * 退出本次登录
         */
        const val NEW_LOGIN_OUT = "101002"

        /**
         * 老人卡禁止登录
         */
        const val OLD_CARD_FORBID_LOGIN = "0033"

        /**
         * 密码错误
         */
        const val ERROR_PWD = "0012"
    }

}
