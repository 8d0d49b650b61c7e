/*
 * Wipes data held by the Tencent X5 WebView layer: all cookies, web storage, saved site and
 * HTTP-auth credentials, form data, cached icons and granted geolocation permissions. It then
 * answers the caller with a normal success carrying the callbackTag and releases the request.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.GeolocationPermissions
import com.tencent.smtt.sdk.WebIconDatabase
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebViewDatabase

class ClearCache:IRouterHandler {
    override fun handle(request: Request, result: Result) {
        request.getString("request")
        val callTag = request.getString("callbackTag")
        val cookieManager = CookieManager.getInstance()
        // The callback is null, so nothing here waits for cookie removal to finish before the
        // success response is written.
        cookieManager.removeAllCookies(null)

        val webStorage = WebStorage.getInstance()
        webStorage.deleteAllData()

        val webViewDatabase = WebViewDatabase.getInstance(request.context)
        webViewDatabase.clearUsernamePassword()
        webViewDatabase.clearHttpAuthUsernamePassword()
        webViewDatabase.clearFormData()

        val webIconDatabase = WebIconDatabase.getInstance()
        webIconDatabase.removeAllIcons()

        val geo = GeolocationPermissions.getInstance()
        geo.clearAll()
        result.putExtra("response", JSResponseBuilder<Any>().buildNormalSuccess(callTag))
        RouterHelper.release(request)
    }
}
