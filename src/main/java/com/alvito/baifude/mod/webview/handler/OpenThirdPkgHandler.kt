/*
 * Launches another installed app from a bridge call, passing the openKey from the parsed JSON
 * request to AppUtils.launchApp.
 */
package com.alvito.baifude.mod.webview.handler

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.didi.drouter.router.IRouterHandler
import com.didi.drouter.router.Request
import com.didi.drouter.router.Result
import com.alvito.baifude.mod.webview.bean.busicess.OpenThirdPkgRequestBean
import com.alvito.lib.nethard.utils.LocalJsonUtils

class OpenThirdPkgHandler:IRouterHandler{
    override fun handle(request: Request, result: Result) {
        val args = request.getString("request")
        val thirdPkgRequest = LocalJsonUtils.json2bean(args, OpenThirdPkgRequestBean::class.java) ?: return
        // When url equals type, including when both are null, no app is launched and only a log
        // call runs. Unparseable JSON returns earlier with no response.
        if (thirdPkgRequest.url == thirdPkgRequest.type){
            Log.e("","")
        }else{
            AppUtils.launchApp(thirdPkgRequest.openKey)
        }
    }

}
