/*
 * Appends an identifying suffix to a WebView's user agent. The suffix is the shell or app prefix
 * followed by the app version name, device id, manufacturer, model and SDK version name, joined by
 * hyphens.
 */
package com.alvito.baifude.lib.webcore.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.tencent.smtt.sdk.WebSettings

object WebViewUserAgentAppender {

    private const val PREFIX_APP = "-BFD-APP-"
    private const val PREFIX_SHELL = "-BFD-APP-SHELL-"

    fun append(webSettings: WebSettings, shell: Boolean) {
        val webPrefix = if (shell) PREFIX_SHELL else PREFIX_APP
        val userAgent = webSettings.userAgentString.orEmpty()
        // PREFIX_SHELL contains PREFIX_APP, so this one check stops a second append whichever
        // prefix was used first.
        if (userAgent.contains(PREFIX_APP)) return
        webSettings.userAgentString = "$userAgent${buildSuffix(webPrefix)}"
    }

    private fun buildSuffix(webPrefix: String): String {
        return "$webPrefix${AppUtils.getAppVersionName().orEmpty()}" +
            "-${DeviceUtils.getUniqueDeviceId()}" +
            "-${DeviceUtils.getManufacturer()}" +
            "-${DeviceUtils.getModel()}" +
            "-${DeviceUtils.getSDKVersionName()}"
    }
}
