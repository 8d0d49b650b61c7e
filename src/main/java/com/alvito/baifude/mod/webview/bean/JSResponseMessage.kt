package com.alvito.baifude.mod.webview.bean

/**
 * @Description  JS返回Message
 */
enum class JSResponseMessage(val message: String) {
    /**
     * 成功
     */
    SUCCESS("success"),

    /**
     * 失败
     */
    FAILED("failed"),

    /**
     * 参数无效
     */
    PARAM_INVALID("invalid_params"),

    /**
     * 已取消操作
     */
    CANCEL("cancel"),

}
