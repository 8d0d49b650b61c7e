/*
 * Resolves a short link into its long URL through the backend, then reads the long URL's qrcode
 * query value to decide whether binding is needed. Failures come back in Result.error instead of
 * being thrown, except coroutine cancellation.
 */
package com.alvito.common.utils

import android.net.UrlQuerySanitizer
import com.alvito.common.api.CommonApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * 短链解析工具
 * 作用：
 *  1. 通过接口解析短链，拿到长链
 *  2. 解析长链里的 qrcode，判断是否需要绑定
 * 调用方无需关心具体验证细节，只拿结果即可
 */
object ShortLinkResolver {

    /** 解析结果 */
    data class Result(
        val longUrl: String? = null,   // 长链
        val password: String? = null,    // 长链里的 qrcode
        val needBind: Boolean = false,// 是否需要绑定
        val error: String? = null      // 失败原因
    )

    /**
     * @param shortUrl 用户输入 / 扫码得到的短链
     * @return 解析后的结果
     */
    suspend fun resolveAndExtract(shortUrl: String): Result {
        try {
            /* 1. 参数简单校验 */
            val shortUrlFormat = shortUrl.substringAfterLast("/")
            // Only the last path segment is sent, so input ending in /Ab3 sends Ab3. The https
            // check matches the text anywhere in the input.
            if (!shortUrl.contains("https://")) return Result(error = "invalid short url")
            /* 2. 直接请求接口获取 longUrl*/
            val map = HashMap<String, Any>()
            map["shortUrl"] = shortUrlFormat
            val response = CommonApi.get().resolveShortUrl(map)
            val longUrl = response?.data?.originalUrl

            if (longUrl.isNullOrEmpty()) return Result(error = "empty longUrl")

            /* 3. 在长链里提取 qrcode */
            val sanitizer = UrlQuerySanitizer().apply {
                // Unregistered parameters must be allowed, or qrcode would not be read. A long URL
                // ending in ?qrcode=123 gives password 123 and needBind true, while a URL without
                // qrcode gives null and false.
                setAllowUnregisteredParamaters(true)
                parseUrl(longUrl)
            }
            val qrcode: String? = sanitizer.getValue("qrcode")
            val needBind = !qrcode.isNullOrEmpty()
            return Result(longUrl = longUrl, password = qrcode, needBind = needBind)

        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still cancels instead of receiving
            // an error Result.
            throw e
        } catch (e: Exception) {
            return Result(error = e.message)
        }
    }
}
