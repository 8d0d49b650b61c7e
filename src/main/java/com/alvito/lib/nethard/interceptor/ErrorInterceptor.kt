/*
 * Passes every response through unchanged. For any status code other than exactly 200, it also
 * sends an error report. The report holds the request path, current time, user short domain,
 * status code and the platform tag "ANDROID", and goes to NetApi.exceptionReporting. For example,
 * a 404 on a request gives errMsg "404". The report is subscribed on the IO scheduler with an
 * observer that ignores every result and error, so the intercepted response is returned without
 * waiting for it.
 */
package com.alvito.lib.nethard.interceptor

import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.nethard.netapi.NetApi
import com.alvito.lib.nethard.response.ResponseX
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.Response

class ErrorInterceptor(): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        if (response.code != 200) {
            errMsgUpload(response)
        }
        return response
    }

    /**
     * 请求错误, 统计上传
     */
    @SuppressLint("CheckResult")
    private fun errMsgUpload(response: Response) {
        if (TextUtils.isEmpty(response.request.url.encodedPath)) {
            return
        }
        // Skips the reporting endpoint itself, so a failing report does not trigger another
        // report.
        if (response.request.url.encodedPath.contains("errorRecord4App")) {
            return
        }
        // Any exception while building or sending the report is printed and swallowed, so a
        // reporting problem never replaces the real response.
        try {
            val errMsg: HashMap<String, Any> = hashMapOf<String, Any>()
            if (!TextUtils.isEmpty(response.request.url.encodedPath)) {
                errMsg["requestUrl"] = response.request.url.encodedPath
            }
            // Timestamp of when the report is built, not when the request was sent.
            errMsg["requestTime"] = TimeUtils.millis2String(System.currentTimeMillis())
            if (!TextUtils.isEmpty(UserManager.getManager().user.shortDomain)) {
                errMsg["union"] = UserManager.getManager().user.shortDomain
            }
            errMsg["errMsg"] = response.code.toString()
            errMsg["type"] = "ANDROID"
            NetApi
                .get().exceptionReporting(
                    errMsg
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object : Observer<ResponseX<Any>> {
                    override fun onSubscribe(d: Disposable) {
                    }
                    override fun onNext(t: ResponseX<Any>) {
                    }
                    override fun onError(e: Throwable) {
                    }
                    override fun onComplete() {
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
