/*
 * Holds a captcha-gated request on its OkHttp thread while the main thread shows the captcha,
 * using two latches: shown opens once showCaptcha has been called, latch once the callback
 * delivers a result. The result fields are written on the main thread and read here only after
 * latch.await returns, which orders the writes before the reads.
 */
package com.alvito.lib.captcha.interceptor

import android.os.Handler
import android.os.Looper
import com.alvito.lib.captcha.config.CaptchaConfig
import com.alvito.lib.captcha.manager.CaptchaManager
import com.alvito.lib.captcha.utils.CaptchaCallback
import com.blankj.utilcode.util.ActivityUtils
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

/**
 * 需要验证码的接口（CaptchaConfig 登记的地址）先不发出：在当前页面弹出验证码，等页面经
 * /handler/sendCaptchaResult 回传结果后，把结果（captchaCode、captchaVerifyParam）加进 JSON
 * 请求体再发出。用户关闭验证码、2 分钟内未验证、或主线程 10 秒内无法弹出验证码，请求以 IOException 结束。
 * 由 OKHttpFactory 按类名加载，运行在 OkHttp 的请求线程上。
 */
class CaptchaInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Checked per request, so enabling, disabling or registering paths takes effect on the
        // next call; encodedPath excludes host and query.
        if (!CaptchaConfig.isEnabled() || !CaptchaConfig.isCaptchaRequired(request.url.encodedPath)) {
            return chain.proceed(request)
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 主线程上无法等待弹框的结果
            throw IOException("captcha required: request must not run on the main thread")
        }
        val activity = ActivityUtils.getTopActivity()
            ?: throw IOException("captcha required: no page to show it on")

        val shown = CountDownLatch(1)
        val latch = CountDownLatch(1)
        var resultCode: Int? = null
        var verifyParam: String? = null
        // showCaptcha must run on the main thread; this thread then blocks on the latches below.
        Handler(Looper.getMainLooper()).post {
            CaptchaManager.showCaptcha(activity, object : CaptchaCallback {
                override fun onCaptchaResult(code: Int?, captchaVerifyParam: String?) {
                    resultCode = code
                    verifyParam = captchaVerifyParam
                    latch.countDown()
                }
            })
            shown.countDown()
        }
        // A main thread that does not get to show the page within this time is blocked (the
        // request was made from it); waiting longer would only hold the request forever.
        if (!shown.await(SHOW_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            Handler(Looper.getMainLooper()).post { CaptchaManager.dismiss() }
            throw IOException("captcha required: the page could not be shown")
        }
        if (!latch.await(RESULT_TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
            Handler(Looper.getMainLooper()).post { CaptchaManager.dismiss() }
            throw IOException("captcha not completed")
        }
        // -1 is treated as a user cancellation; any other code, including null, lets the request
        // go on.
        if (resultCode == -1) {
            throw IOException("captcha cancelled")
        }
        return chain.proceed(withCaptchaResult(request, resultCode, verifyParam))
    }

    private fun withCaptchaResult(request: Request, code: Int?, verifyParam: String?): Request {
        // A request without a body, e.g. GET, goes on unchanged, without the captcha result.
        val body = request.body ?: return request
        val buffer = Buffer()
        // The body is written into a buffer to read it as UTF-8 text.
        body.writeTo(buffer)
        val json = try {
            JSONObject(buffer.readUtf8())
        } catch (e: Exception) {
            // 不是 JSON 对象的请求体原样发出
            return request
        }
        // A null code is left out, while captchaVerifyParam is always written, as "" when missing.
        if (code != null) json.put("captchaCode", code)
        json.put("captchaVerifyParam", verifyParam ?: "")
        return request.newBuilder()
            .method(request.method, json.toString().toRequestBody(body.contentType()))
            .build()
    }

    private companion object {
        const val SHOW_TIMEOUT_SECONDS = 10L
        const val RESULT_TIMEOUT_MINUTES = 2L
    }
}
