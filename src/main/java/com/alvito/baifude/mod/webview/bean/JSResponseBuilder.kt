/*
 * Turns a bridge reply into JSON: the setters fill one JSResponseBean and return the builder for
 * chaining, and buildResponse serialises that bean with LocalJsonUtils. The three shortcuts set
 * tag, code and message from the JSResponseCode and JSResponseMessage enums and then build,
 * leaving data as it was set before.
 */
package com.alvito.baifude.mod.webview.bean

import com.alvito.lib.nethard.utils.LocalJsonUtils

/**
 * @Description JS 交互返回参数构建：把回调标识、返回状态、信息和业务数据组成 [JSResponseBean]，
 * 再转成 JSON 字符串交给 H5 的回调方法
 */
class JSResponseBuilder<T> {
    /**
     * One bean per builder, changed in place, so a builder reused after building carries every
     * earlier value, data included, into the next reply.
     */
    private val bean = JSResponseBean<T>()

    fun setCallbackTag(callbackTag: String?): JSResponseBuilder<T> {
        bean.callbackTag = callbackTag
        return this
    }

    fun setCode(code: Int): JSResponseBuilder<T> {
        bean.code = code
        return this
    }

    fun setMessage(message: String?): JSResponseBuilder<T> {
        bean.msg = message
        return this
    }

    fun setResponse(data: T?): JSResponseBuilder<T> {
        bean.data = data
        return this
    }

    /**
     * Reads the bean as it stands, so it can be called again after more setters.
     */
    fun buildResponse(): String = LocalJsonUtils.bean2Json(bean)

    /**
     * 通用成功：code 0，message "success"
     */
    fun buildNormalSuccess(callbackTag: String?): String =
        setCallbackTag(callbackTag).setCode(JSResponseCode.SUCCESS.code)
            .setMessage(JSResponseMessage.SUCCESS.message).buildResponse()

    /**
     * 通用失败：code 101，message "failed"
     */
    fun buildNormalFailed(callbackTag: String?): String =
        setCallbackTag(callbackTag).setCode(JSResponseCode.FAILED.code)
            .setMessage(JSResponseMessage.FAILED.message).buildResponse()

    /**
     * 参数无效：code 202，message "invalid_params"
     */
    fun buildParamError(callbackTag: String?): String =
        setCallbackTag(callbackTag).setCode(JSResponseCode.PARAM_INVALID.code)
            .setMessage(JSResponseMessage.PARAM_INVALID.message).buildResponse()
}
