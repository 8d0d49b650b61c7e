package com.alvito.baifude.mod.webview.bean

/**
 * 通用请求(对应前端客户端 API 封装的 fetchBizData)
 */
data class FetchBizDataRequestBean(
    val url: String,                        // 基于 BaseUrl 的请求地址
    val method: String = "POST",            // 请求方式(GET, POST)
    val headers: Map<String, String>? = null,   // Header
    val data: Map<String, Any>? = null,         // GET: QueryMap, POST: RequestBody
    val timeout: Long? = null,                  // 请求超时时间
) {
    /**
     * 检查参数合法性
     */
    fun isValid(): Boolean {
        // url 和 method 不为空
        return url.isNotBlank() && method.isNotBlank()
    }
}
