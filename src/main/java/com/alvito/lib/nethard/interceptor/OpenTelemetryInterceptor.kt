/*
 * Records each outgoing OkHttp call as an OpenTelemetry client span when AliOpenTelemetry reports
 * itself initialized, and otherwise passes the request through untouched. intercept works in three
 * guarded stages. First it starts the span and fills in request attributes: method, filtered
 * headers, URL parts, resolved DNS addresses, local address, network type and the request text
 * with passwords masked. Then it proceeds down the chain, and finally it adds the status, response
 * headers and a peeked response text before ending the span. Failures in the first or last stage
 * go to "res.error" without stopping the call, while a failure of the call itself is recorded and
 * rethrown. Helper methods turn bodies into text and skip bodies that are encoded, binary or over
 * 10 KiB.
 */
package com.alvito.lib.nethard.interceptor

import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.alvito.baifude.mod.opentelemetry.AliOpenTelemetry
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.utils.NetworkDebugInfo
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
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer

class OpenTelemetryInterceptor : okhttp3.Interceptor {

    companion object {
        /**
         * Cap of 10 * 1024 = 10240 bytes on captured response text; larger bodies are recorded as
         * an empty string.
         */
        private const val MAX_BODY_LENGTH = 10 * 1024
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Checked first so that no span, DNS lookup or body copy happens while tracing is off.
        if (!AliOpenTelemetry.isInitialized()) {
            return chain.proceed(chain.request())
        }
        val original = chain.request()
        var span: Span? = null

        val url = original.url
        // Resolved before the span exists and outside the try, so this lookup runs for every
        // traced call whatever happens later.
        val localIpv4Addresses = NetworkDebugInfo.resolveDnsIpv4(url.host)

        // runCatching turns a failure to obtain the application into a null context, which yields
        // the "unknown" network label below.
        val context = runCatching { Utils.getApp() }.getOrNull()
        val networkType = context?.let { NetworkDebugInfo.networkTypeLabel(it) } ?: "unknown"
        val myLocalIpv4 = NetworkDebugInfo.localIpv4() // 客户端在局域网里的IP

        try {
            val req_method = original.method
            val req_url = original.url
            // The body is written into a separate buffer for logging, and an absent body gives "".
            // The regex keeps the key and opening quote and masks the value, e.g.
            // {"password":"abc"} becomes {"password":"***"}.
            val requestBody =
                if (original.body == null) "" else covertRequestBody(original.body!!)
                    .replace(Regex("(\"password\"\\s*:\\s*\")[^\"]*"), "$1***")
            // Credential headers are dropped by case-insensitive name before the headers go into
            // the span, so "cookie" and "COOKIE" are both excluded.
            val headers = original.headers.toMultimap().filterKeys {
                !it.equals("Authorization", ignoreCase = true) && !it.equals("Cookie", ignoreCase = true) &&
                    !it.equals("User-Token", ignoreCase = true)
            }

            span = GlobalOpenTelemetry.getTracer("bfd-app-android-api")
                .spanBuilder("$req_method ${req_url.encodedPath}")
                .setSpanKind(SpanKind.CLIENT)
                .startSpan()

            span.setAttribute("http.method", req_method)// 请求方法
            span.setAttribute("http.custom.headers", Gson().toJson(headers)) // 设置所有请求的 headers
            span.setAttribute("http.scheme", req_url.scheme)
            span.setAttribute("http.target", req_url.encodedPath)
            span.setAttribute("http.url", req_url.toUrl().toString()) // 请求的完整url
            span.setAttribute("net.peer.name", req_url.host)
            span.setAttribute(
                "net.peer.dns_ipv4",
                localIpv4Addresses.joinToString(",")
            ) // Client 发起请求前该域名解析到的 IP

            // Client 发起当前连接的IP
            if (myLocalIpv4.isNotBlank()) {
                span.setAttribute("net.host.local_ipv4", myLocalIpv4)
            }
            span.setAttribute("net.type", networkType)

            span.setAttribute("req.body", requestBody)// 请求体
            span.setAttribute("fromTraceID", span.spanContext.spanId)

            // Only for paths containing this segment, user details from UserManager are added as
            // JSON; "code" is whether the stored token is non-empty, not the token itself.
            if (req_url.encodedPath.contains("/user/login/app/v2/out")) {
                val user = HashMap<String, Any?>()
                user["code"] = !TextUtils.isEmpty(UserManager.manager.user.token)
                user["company"] = UserManager.manager.user.company
                user["userId"] = UserManager.manager.user.userId
                user["userName"] = UserManager.manager.user.userName

                span.setAttribute(
                    "extra",
                    Gson().toJson(user)
                )
            }


        } catch (e: Exception) {
            // A failure while building attributes ends the span here, but the request still
            // proceeds below.
            span?.setAttribute("res.error", e.message.toString())
            span?.end()
        }

        // Proceeds with chain.request() rather than the value held in original; both come from the
        // same chain.
        val response = try {
            chain.proceed(chain.request())
        } catch (e: Exception) {
            // When the exception message yields a peer, its ip and, if present, its port are
            // stored, so a failed connection still shows which address was tried.
            val peer = NetworkDebugInfo.parsePeerFromExceptionMessage(e.message)

            // 尽量把“对端”IP写到属性里，便于识别
            peer?.let {
                span?.setAttribute("net.peer.ip", it.ip)
                if (it.port != null) span?.setAttribute("net.peer.port", it.port.toString())
            }

            span?.setAttribute("error.type", e.javaClass.name)
            span?.setAttribute("error.message", e.message ?: "")
            span?.setAttribute("res.error", e.message.toString())
            span?.end()
            // Rethrown after the span is ended, so the caller sees the same exception it would see
            // without tracing.
            throw e
        }

        try {
            // 采集 Server 真实 IP
            val serverIp: String? = runCatching {
                // OkHttp returns no connection here for an application interceptor, and any throw
                // is swallowed by runCatching; in either case serverIp is null and "net.peer.ip"
                // is left unchanged.
                val conn = chain.connection()
                val addr = conn?.route()?.socketAddress?.address?.hostAddress
                addr
            }.getOrNull()

            // Server IP
            if (!serverIp.isNullOrBlank() && span != null) {
                span.setAttribute("net.peer.ip", serverIp)
            }

            span?.setAttribute("status_code", response.code.toString())
            // The body is peeked rather than consumed, so the response returned below can still be
            // read in full by the caller.
            span?.setAttribute("res.body", covertResponse(response))//返回体
            val headers = response.headers.toMultimap()
            span?.setAttribute("res.custom.header", Gson().toJson(headers))

            span?.end()
        } catch (e: Exception) {
            span?.setAttribute("res.error", e.message.toString())
            span?.end()
        }

        return response
    }

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8; any exception during
     * writing yields "" rather than failing the call.
     */
    private fun covertRequestBody(requestBody: RequestBody): String {
        var str = ""
        try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            str = buffer.readUtf8()
        } catch (e: Exception) {
        }
        return str
    }

    private fun covertResponse(response: Response): String {
        val body = response.body
        val contentLength = body?.contentLength()

        // Returns "" for responses without a body (such as a HEAD response), compressed bodies,
        // bodies over the cap, unsupported charsets, non-text prefixes and zero-length or empty
        // content.
        if (!response.promisesBody()) { // 不需要body
            return ""
        } else if (bodyEncoded(response.headers)) { // 不支持Encoded
            return ""
        } else {
            val source = body?.source()
            // request(10241) buffers at most one byte beyond the cap, so a buffer larger than
            // 10240 bytes proves the body is too big without reading all of it.
            source?.request(MAX_BODY_LENGTH + 1L)
            val buffer = source?.buffer
            if (buffer != null && buffer.size > MAX_BODY_LENGTH) return ""
            var charset: Charset = Charset.defaultCharset()
            val contentType = body?.contentType()
            val respBody: String?

            try {
                // A declared charset wins, a content type without one gives UTF-8, and a missing
                // content type leaves the platform default.
                charset = contentType?.charset(StandardCharsets.UTF_8) ?: charset
            } catch (e: UnsupportedCharsetException) {
                return ""
            }

            if (!arePlainText(buffer)) {
                return ""
            }

            // contentLength is -1 when unknown, and such bodies are still read; only an explicit 0
            // returns "".
            if (contentLength == null || contentLength != 0L) {
                // Reading from a clone leaves the source buffer intact for the downstream reader.
                respBody = buffer?.clone()?.readString(charset)
                if (TextUtils.isEmpty(respBody)) {
                    return ""
                }
            } else {
                return ""
            }
            return respBody!!
        }
    }
    /*
    * 根据Response，判断Response是否是纯文本
    *
    * */

    private fun arePlainText(buffer: Buffer?): Boolean {
        // 若buffer为空，不是文本
        if (buffer == null) return false

        // Only the first min(size, 64) bytes are examined, and at most 16 code points are decoded;
        // e.g. a 20-byte buffer copies all 20. A control character other than whitespace, such as
        // NUL, marks the body as binary, while tabs and newlines pass.
        return try {
            val prefix = Buffer()
            val line = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, line)
            // Truncate the buffer to the first 16 code points, then check if all code points
            // are printable.
            var i = 0
            while (i < 16 && !prefix.exhausted()) {
                val codePoint = prefix.readUtf8CodePoint()
                // ISOControl && !isWhitespace => 不是纯文本
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                i++
            }
            true
        } catch (_: EOFException) {
            false // Truncated Utf8
        }
    }

    /*
    * 判断是否内容编码了
    * */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        // Any Content-Encoding other than identity, such as gzip, counts as encoded; an absent
        // header does not.
        return contentEncoding != null &&
                !contentEncoding.equals("identity", ignoreCase = true)
    }
}
