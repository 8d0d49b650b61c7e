/*
 * Forwards an analytics event from a web page. The payload is parsed into an
 * UploadGrowingIoDataRequestBean, and its jsonObject string is turned into an org.json JSONObject.
 * Both are passed with eventName to Tracking.uploadGrowingIoDataFromWeb, and success or failure is
 * reported under callbackTag.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.didi.drouter.router.RouterHelper
import com.alvito.baifude.mod.webview.bean.JSResponseBuilder
import com.alvito.baifude.mod.webview.bean.busicess.UploadGrowingIoDataRequestBean
import com.alvito.common.utils.tracking.Tracking
import com.alvito.lib.nethard.utils.LocalJsonUtils
import org.json.JSONObject

/**
 * 上传数据到GrowingIo
 */
class UploadGrowingIoDataHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val response = request.getString("request")
        val callbackTag = request.getString("callbackTag")
        val bean = LocalJsonUtils.json2bean(
            response,
            UploadGrowingIoDataRequestBean::class.java
        )
        // Safe calls cover a null bean, so an unparsed payload ends in the same failure reply as
        // an empty name or JSON string.
        val eventName = bean?.eventName
        val jsonString = bean?.jsonObject
        if (eventName.isNullOrEmpty() || jsonString.isNullOrEmpty()) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
            return
        }
        try {
            val jsonObject = JSONObject(jsonString)
            Tracking.uploadGrowingIoDataFromWeb(
                eventName,
                jsonObject
            )
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalSuccess(callbackTag))
            RouterHelper.release(request)
        } catch (e: Throwable) {
            result.putExtra("response", JSResponseBuilder<Any>().buildNormalFailed(callbackTag))
            RouterHelper.release(request)
        }
    }
}
