/*
 * Wraps each OkHttp call in an OpenTelemetry client span when AliOpenTelemetry reports itself
 * initialized, and otherwise sends the request unchanged. Before proceeding it reads the request
 * body once and rebuilds the request around a byte copy, so the same bytes are still sent. It also
 * stores request attributes with credential headers removed and passwords masked. The span is
 * ended early only when attribute setup or the call itself fails; otherwise the status, response
 * headers and a peeked response text are added, and the span is ended once the response arrives.
 * readResponseBody, arePlainText and bodyEncoded limit captured response text to unencoded,
 * text-like bodies of at most 10240 bytes.
 */
package com.alvito.lib.nethard.interceptor

import android.text.TextUtils
import com.alvito.baifude.mod.opentelemetry.AliOpenTelemetry
import com.alvito.base.usermanager.UserManager
import com.google.gson.Gson
import io.opentelemetry.api.GlobalOpenTelemetry
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.SpanKind
import java.io.EOFException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer

/**
 * OpenTelemetry OkHttp Interceptor
 * 仅在异常场景才提前记录并 end span
 */
class OpenTelemetryInterceptor1 : Interceptor {

    /**
     * 10 * 1024 = 10240 is the cap for both captured request text and buffered response bytes.
     */
    companion object {
        private const val MAX_BODY_LENGTH = 10 * 1024
        /**
         * One Gson instance is shared by every call through this interceptor.
         */
        private val gson = Gson()
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!AliOpenTelemetry.isInitialized()) {
            return chain.proceed(chain.request())
        }

        val originalRequest = chain.request()
        var span: Span? = null
        // Stays null unless the rebuild below succeeds; in that case proceed falls back to the
        // original request.
        var request: Request? = null

        try {
            val originMethod = originalRequest.method
            val originUrl = originalRequest.url

            // 读取请求体字符串，并生成可再次发送的 RequestBody
            val requestBodyPair = readRequestBody(originalRequest)

            // request 电文
            request = originalRequest.newBuilder()
                .method(originMethod, requestBodyPair.first)
                .build()

            span = GlobalOpenTelemetry.getTracer("bfd-app-android-api")
                .spanBuilder("$originMethod ${originUrl.encodedPath}")
                .setSpanKind(SpanKind.CLIENT)
                .startSpan()

            val headerMap = originalRequest.headers.toMultimap().filterKeys {
                !it.equals("Authorization", ignoreCase = true) && !it.equals("Cookie", ignoreCase = true) &&
                    !it.equals("User-Token", ignoreCase = true)
            }

            span.setAttribute("http.method", originMethod)
            span.setAttribute("http.custom.headers", gson.toJson(headerMap))
            span.setAttribute("http.scheme", originUrl.scheme)
            span.setAttribute("http.target", originUrl.encodedPath)
            span.setAttribute("http.url", originUrl.toUrl().toString())
            span.setAttribute("net.peer.name", originUrl.host)
            // The value after "password": is masked, e.g. {"password" : "x1"} becomes {"password"
            // : "***"}; text over the cap is already "[Too large]".
            span.setAttribute("request.body", requestBodyPair.second.replace(Regex("(\"password\"\\s*:\\s*\")[^\"]*"), "$1***"))
            span.setAttribute("fromTraceID", span.spanContext.spanId)

            // Only for paths containing this segment, a JSON snapshot of UserManager's current
            // user is attached; "code" is whether a token is present, not the token itself.
            if (originUrl.encodedPath.contains("/user/login/app/v2/out")) {
                val user = UserManager.manager.user

                span.setAttribute(
                    "extra",
                    gson.toJson(
                        mapOf(
                            "code" to !TextUtils.isEmpty(user.token),
                            "company" to user.company,
                            "userId" to user.userId,
                            "userName" to user.userName
                        )
                    )
                )
            }

        } catch (e: Exception) {
            span?.setAttribute("response.error", e.message.toString())
            span?.end()
            // Clearing the reference turns every later span?. call into a no-op, so the span that
            // was just ended is neither written to nor ended again.
            span = null
        }

        // Sends the rebuilt request when it exists, or else the original one; a thrown exception
        // ends the span and is rethrown unchanged.
        val response = try {
            // 使用我们重构后的 request 发起调用
            chain.proceed(request ?: originalRequest)
        } catch (e: Exception) {
            span?.setAttribute("response.error", e.message.toString())
            span?.end()

            throw e
        }

        try {
            span?.setAttribute("status_code", response.code.toString()) //状态码
            // The body text is peeked, so the returned response keeps its full, unread body.
            span?.setAttribute("response.body", readResponseBody(response)) //返回体
            val headers = response.headers.toMultimap()
            span?.setAttribute("response.custom.header", gson.toJson(headers))
            span?.end()
        } catch (e: Exception) {
            span?.setAttribute("response.error", e.message.toString())
            span?.end()
        }

        return response
    }

    /**
     * request 有可能包含流之类的 body
     * 这里直接消费一次 body，然后生成一份新的 RequestBody 供后续 proceed 使用
     */
    private fun readRequestBody(request: Request): Pair<RequestBody?, String> {
        // With no body there is nothing to copy, so the result is a null body and empty text.
        val source = request.body ?: return Pair(null, "")
        return try {
            val buffer = Buffer()
            source.writeTo(buffer)

            // readByteString drains the buffer into an immutable copy. That copy serves both as
            // the replacement body, keeping the original content type, and as the logged text.
            val byteString = buffer.readByteString()
            val contentType = source.contentType()
            val newBody = byteString.toRequestBody(contentType)

            val bodyText = byteString.utf8()
            // Length is counted in decoded chars; e.g. a 12000-char body is logged as "[Too
            // large]" but still sent in full.
            val truncated = if (bodyText.length > MAX_BODY_LENGTH) {
                "[Too large]"
            } else {
                bodyText
            }

            Pair(newBody, truncated)
        } catch (e: Exception) {
            // Any failure while writing the body gives a null replacement body and empty text.
            Pair(null, "")
        }
    }

    /**
     * 对 response body 仅在必要时读取
     * 不在这里创建事件
     */
    private fun readResponseBody(response: Response): String {
        val body = response.body

        if (!response.promisesBody() || body == null) {
            return ""
        }

        // 不支持 encoded
        if (bodyEncoded(response.headers)) {
            return ""
        }

        val source = body.source()
        // Buffers at most 10241 bytes; if more than 10240 are available, the body counts as too
        // large and the marker is returned without reading the rest.
        source.request(MAX_BODY_LENGTH + 1L)
        val buffer = source.buffer
        if (buffer.size > MAX_BODY_LENGTH) {
            return "[Too large or empty]"
        }

        var charset: Charset = Charset.defaultCharset()
        val contentType = body.contentType()

        try {
            // A declared charset wins, a content type without one gives UTF-8, and no content type
            // keeps the platform default.
            charset = contentType?.charset(StandardCharsets.UTF_8) ?: charset
        } catch (e: UnsupportedCharsetException) {
            return ""
        }

        if (!arePlainText(buffer)) {
            return ""
        }

        // clone() reads a copy and leaves the buffered bytes for whoever consumes the response
        // body.
        val bodyStr = buffer.clone().readString(charset)

        // An empty body also gets the marker, so "" from this method means the body was absent or
        // skipped as encoded, undecodable or non-text.
        return if (TextUtils.isEmpty(bodyStr) || bodyStr.length > MAX_BODY_LENGTH) {
            "[Too large or empty]"
        } else {
            bodyStr
        }
    }

    private fun arePlainText(buffer: Buffer?): Boolean {
        if (buffer == null) return false

        return try {
            val prefix = Buffer()
            // Checks at most the first 64 bytes and decodes at most 16 code points. A
            // non-whitespace control character such as NUL marks the body as binary, and an EOF
            // from a code point cut at the copy boundary gives false.
            val max = if (buffer.size < 64) buffer.size else 64L

            buffer.copyTo(prefix, 0, max)

            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }

            true
        } catch (_: EOFException) {
            false
        }
    }

    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // Any Content-Encoding except identity, compared case-insensitively (e.g. gzip), causes
        // the body to be skipped.
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }
}
