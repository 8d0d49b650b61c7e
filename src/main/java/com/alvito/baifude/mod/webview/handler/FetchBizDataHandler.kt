/*
 * Bridges an HTTP request from a web page to a native network call and reports the outcome through
 * the router result under the "response" key. handle parses the JSON payload and checks it against
 * isValid and ApiWhiteList, then launches a coroutine that runs invokeNetwork on the IO dispatcher
 * under a clamped timeout. invokeNetwork rewrites the headers and chooses the GET or POST call on
 * WebApi. The rejection, success and failure paths each put a JSResponseBuilder response carrying
 * the caller's callbackTag, then release the request.
 */
package com.alvito.baifude.mod.webview.handler

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.api.WebApi
import com.alvito.baifude.mod.webview.bean.FetchBizDataRequestBean
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.JSResponseCode
import com.alvito.baifude.mod.webview.bean.JSResponseMessage
import com.alvito.baifude.mod.webview.config.ApiWhiteList
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.nethard.utils.LocalJsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.net.SocketTimeoutException

/**
 * 通用业务数据请求桥：
 * H5 通过该路由发起 HTTP 请求，失败/超时由原生统一返回。
 */
class FetchBizDataHandler : IRouterHandler {

    /**
     * The result is only written synchronously on rejection; otherwise it is filled later from the
     * coroutine.
     */
    override fun handle(request: Request, result: Result) {
        val callbackTag = request.getString("callbackTag")
        val rawRequest = request.getString("request")
        val requestBean = LocalJsonUtils.json2bean(rawRequest, FetchBizDataRequestBean::class.java)

        // A payload that fails to parse, fails isValid or names a URL outside ApiWhiteList is
        // answered at once with ERROR_FORMAT, and no network call is made.
        if (requestBean == null || !requestBean.isValid() || !ApiWhiteList.contains(requestBean.url)) {
            result.putExtra(
                "response",
                JSResponseBuilder<Any>()
                    .setCallbackTag(callbackTag)
                    .setCode(JSResponseCode.ERROR_FORMAT.code)
                    .setMessage(JSResponseMessage.PARAM_INVALID.message)
                    .buildResponse()
            )
            // Released before returning, because the asynchronous branch that would release it is
            // never reached.
            RouterHelper.release(request)
            return
        }

        // 原生侧统一超时，默认 10 秒，限制在 1~60 秒之间
        val timeout = (requestBean.timeout ?: 10_000L).coerceIn(1_000L, 60_000L)
        // With a LifecycleOwner context the job is tied to that owner's lifecycle; otherwise a new
        // main-thread scope is created that this code never cancels.
        val scope = (request.context as? LifecycleOwner)?.lifecycleScope
            ?: CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

        scope.launch {
            runCatching {
                // The timeout wraps the dispatcher switch, so it covers the whole network call;
                // when it expires, runCatching captures the TimeoutCancellationException.
                withTimeout(timeout) {
                    withContext(Dispatchers.IO) {
                        invokeNetwork(requestBean)
                    }
                }
            }.onSuccess { response ->
                result.putExtra(
                    "response",
                    JSResponseBuilder<Any>()
                        .setCallbackTag(callbackTag)
                        .setCode(JSResponseCode.SUCCESS.code)
                        .setMessage(response?.msg ?: response?.message ?: "unknown")
                        .setResponse(response)
                        .buildResponse()
                )
            }.onFailure { throwable ->
                val code = JSResponseCode.FAILED.code
                // For example, an expired withTimeout reports "request_timeout", a socket timeout
                // reports "network_timeout", and any other exception reports its own message.
                val message = when (throwable) {
                    is TimeoutCancellationException -> "request_timeout"
                    is SocketTimeoutException -> "network_timeout"
                    else -> throwable.message ?: "request_failed"
                }
                result.putExtra(
                    "response",
                    JSResponseBuilder<Any>()
                        .setCallbackTag(callbackTag)
                        .setCode(code)
                        .setMessage(message)
                        .buildResponse()
                )
            }
            // Runs after either branch, so the request is released only once the response has been
            // put.
            RouterHelper.release(request)
        }
    }

    /**
     * Returns the raw ResponseX, which handle wraps in the success response.
     */
    private suspend fun invokeNetwork(requestBean: FetchBizDataRequestBean): ResponseX<Any> {
        // 移除 H5 传入的敏感头，并标记请求来源
        val headers = requestBean.headers?.toMutableMap() ?: mutableMapOf()
        // The comparison ignores case, so keys such as "authorization" are dropped too.
        headers.keys.removeAll { it.equals("Authorization", ignoreCase = true) || it.equals("User-Agent", ignoreCase = true) }
        headers["X-Hybrid-Request"] = "fetchBizData"

        // The method is uppercased, so "get" is sent as GET, and any other value goes to
        // fetchBizDataPost.
        return when (requestBean.method.uppercase()) {
            "GET" -> WebApi.get().fetchBizDataGet(requestBean.url, headers, requestBean.data ?: emptyMap())
            else -> WebApi.get().fetchBizDataPost(requestBean.url, headers, requestBean.data ?: emptyMap())
        }
    }
}
