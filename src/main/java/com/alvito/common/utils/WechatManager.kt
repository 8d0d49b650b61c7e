/*
 * Launches a WeChat mini program through the WeChat Open SDK: each call builds a launch request
 * for the release version of the program and hands it to WeChat, returning the SDK's send result.
 */
package com.alvito.common.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信相关：调起微信小程序
 */
object WechatManager {

    /** 应用在微信开放平台的 AppID（占位，发布时替换） */
    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * 打开小程序：[reqId] 为小程序原始 id，[reqPath] 为要打开的页面路径（可空，空时打开首页）。
     * 返回微信是否接收了请求（未安装微信时为 false）。
     */
    fun callApplets(ctx: Context, reqId: String?, reqPath: String? = null): Boolean {
        // An empty or null id sends nothing and returns false.
        if (reqId.isNullOrEmpty()) return false
        val api = WXAPIFactory.createWXAPI(ctx, WX_APP_ID)
        val req = WXLaunchMiniProgram.Req()
        req.userName = reqId
        req.path = reqPath
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        return api.sendReq(req)
    }
}
