package com.alvito.baifude.mod.webview.bean

/**
 * @Description JS 返回code
 */
enum class JSResponseCode(val code: Int) {
    /**
     * 成功
     */
    SUCCESS(code = 0),

    /**
     * 失败
     */
    FAILED(code = 101),

    /**
     * JSON 格式错误
     */
    ERROR_FORMAT(code = 201),

    /**
     * 参数无效
     */
    PARAM_INVALID(code = 202),

    /**
     * 取消操作
     */
    CANCEL(code = 301),

    /**
     * 未授权
     */
    AUTHORIZED_FAILED(code = 501),
}
