/*
 * Collects string key names as compile-time constants, so every caller uses the same spelling for
 * each key.
 */
package com.alvito.baifude.mod.webview.config

/**
 * js配置
 */
object JSConfigs {
    /**
     * 请求
     */
    const val REQUEST = "request"

    /**
     * 响应
     */
    const val RESPONSE = "response"

    /**
     * 页面类型
     */
    const val PAGE_TYPE = "pageType"

    /**
     * 参数
     */
    const val PARAMS = "params"

    const val CALLBACK_TAG = "callbackTag"

}
