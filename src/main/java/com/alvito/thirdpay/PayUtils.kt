/*
 * Reports whether WeChat is installed, using a WeChat API created with a null app id.
 */
package com.alvito.thirdpay

import android.content.Context

import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    fun isInstallWx(context: Context): Boolean {
        val api = WXAPIFactory.createWXAPI(context, null)
        return api.isWXAppInstalled
    }
}
