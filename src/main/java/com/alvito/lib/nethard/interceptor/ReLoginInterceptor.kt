/*
 * An OkHttp interceptor that lets every call proceed, inspects the response text without consuming
 * it, and records a relogin trace when the server reports code "99" or "101002". Control runs from
 * intercept through covertResponse, which drops responses that have no body, carry a non-identity
 * Content-Encoding, look binary or declare zero length. It continues to convertBody, which checks
 * the token state and parses ResponseStatus, and then to upRecordLoginOutInfo, which sends the
 * trace. The response returned to the caller is the same object, still readable. startTime is
 * shared by every call through one instance and throttles traces.
 */
package com.alvito.lib.nethard.interceptor

import android.text.TextUtils
import com.alvito.baifude.mod.opentelemetry.OpentelemetryUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.response.ResponseStatus
import com.alvito.lib.nethard.utils.LocalJsonUtils
import java.io.EOFException
import java.nio.charset.Charset
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.BufferedSource

class ReLoginInterceptor : Interceptor {
    /**
     * Time of the last attempted trace; it starts at construction, so a relogin within 500 ms of
     * creating the interceptor is not recorded.
     */
    private var startTime = System.currentTimeMillis()
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        covertResponse(response)
        return response
    }

    private fun covertResponse(response: Response) {
        val responseBody = response.body
        // This may be -1 when the length is unknown, so only an explicit 0 stops parsing below.
        val contentLength = responseBody?.contentLength()
        if (!response.promisesBody()) {
            return
        }

        // Body 经过压缩编码（如GZIP），就不能解析
        if (bodyEncoded(response.headers)) {
            return
        }
        val source: BufferedSource? = responseBody?.source()
        //Buffer the entire body.
        source?.request(Long.MAX_VALUE)
        val buffer: Buffer? = source?.buffer
        var charset: Charset = Charset.defaultCharset()
        val contentType: MediaType? = responseBody?.contentType()
        if (contentType != null) {
            kotlin.runCatching {
                // Uses UTF-8 when the content type names no charset; if anything throws, the
                // platform default set above is kept.
                charset = contentType.charset(Charset.forName("UTF-8"))!!
            }
        }
        if (!arePlainText(buffer)) {
            return
        }
        // An unknown length (-1) is not treated as empty and still reaches parsing.
        if (contentLength != null && contentLength == 0L) {
            // 如果body 没有返回值就return
            return
        }
        var result: String? = null
        if (buffer != null) {
            // Reading from a clone leaves the shared buffer intact for whoever reads the response
            // body later.
            val clone = buffer.clone()
            result = clone.readString(charset)
        }
        // Only the encoded path, for example "/df-gw/user/login/access", is passed on, without
        // host or query.
        convertBody(result, response.request.url.encodedPath, requestBodyString(response))
    }

    private fun requestBodyString(response: Response): String? {
        val body = response.request.body ?: return null
        return kotlin.runCatching {
            val buffer = Buffer()
            body.writeTo(buffer)
            // Masks password values in JSON text, e.g. {"password":"abc"} becomes
            // {"password":"***"}; group 1 keeps the key and opening quote. Any failure while
            // writing the body yields null.
            buffer.readUtf8().replace(Regex("(\"password\"\\s*:\\s*\")[^\"]*"), "$1***")
        }.getOrNull()
    }

    private fun convertBody(result: String?, url: String, requstBody: String?) {
        // With an empty stored token, recording continues only when getOrSetClearTokenTag(false,
        // false) returns true.
        if (TextUtils.isEmpty(UserManager.manager.user.token)) {
            if (!UserManager.manager.getOrSetClearTokenTag(false, false)) {
                return
            }
        }
        val baseResponseModel =
            kotlin.runCatching {
                LocalJsonUtils.json2bean(
                    result,
                    ResponseStatus::class.java
                )
            }.getOrNull()
        if (baseResponseModel?.code == "99" || baseResponseModel?.code == "101002") {
            upRecordLoginOutInfo(url, requstBody)
        }
    }

    private fun upRecordLoginOutInfo(url: String, requstBody: String?) {
        // Throttle: two matching responses 300 ms apart record only the first; the timestamp moves
        // only when a trace is attempted.
        if (System.currentTimeMillis() - startTime < 500) return
        startTime = System.currentTimeMillis()
        val token = UserManager.manager.user.token
        // Trace failures are swallowed so they never affect the response.
        kotlin.runCatching {
            val map: HashMap<String, String> = hashMapOf(
                "methodName" to url,
                "reloginType" to "interface",
                "token" to if (token.isNullOrEmpty()) "" else token,
                "requestBody" to (requstBody ?: "")
            )
            OpentelemetryUtils.addCustomTraceWith(
                "bfd-app-android-api",
                "relogin",
                map
            )
        }
    }
    
    private fun arePlainText(buffer: Buffer?): Boolean {
        if (buffer == null) {
            return false
        }
        try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                val codePoint = prefix.readUtf8CodePoint()
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
            }
            return true
        } catch (e: EOFException) {
            return false // Truncated UTF-8 sequence.
        }

    }

    /**
     * 判断Response主体是否经过压缩编码（如GZIP）
     *
     * @param headers 头
     * @return 如果主体经过编码（非identity），返回true，否则返回false
     */
    private fun bodyEncoded(headers: Headers): Boolean {
        val contentEncoding = headers["Content-Encoding"]
        return contentEncoding != null && !contentEncoding.equals("identity", ignoreCase = true)
    }

}
