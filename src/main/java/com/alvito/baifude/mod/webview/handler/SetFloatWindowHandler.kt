/*
 * Parses a floating-window configuration sent by the page and appends it to the list kept in
 * CompanyConfig, creating that list when none exists yet.
 */
package com.alvito.baifude.mod.webview.handler

import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.bfd.ib.under.bean.FloatWindowBean
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.lib.nethard.utils.LocalJsonUtils

/**
 * 悬浮窗：将页面传入的悬浮窗配置加入公司配置
 */
class SetFloatWindowHandler : IRouterHandler {
    override fun handle(request: Request, result: Result) {
        val json = request.getString("request")
        request.getString("callbackTag")
        val bean = LocalJsonUtils.json2bean(json, FloatWindowBean::class.java)
        val floatWindowList = CompanyConfig.floatWindowList
        // JSON that parses to null leaves the list untouched. No response extra is written in any
        // case, and an entry equal to one already stored is appended again rather than replaced.
        if (bean != null) {
            if (floatWindowList == null) {
                val arrayListOf = arrayListOf(bean)
                CompanyConfig.floatWindowList = arrayListOf
            } else {
                CompanyConfig.floatWindowList?.add(bean)
            }
        }
    }

}
