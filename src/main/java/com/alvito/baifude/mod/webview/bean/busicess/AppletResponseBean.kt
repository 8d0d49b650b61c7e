package com.alvito.baifude.mod.webview.bean.busicess

/**
 *  description : 小程序结果返回参数
 */
class AppletResponseBean {
}
