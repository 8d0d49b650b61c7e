package com.alvito.baifude.mod.webview.bean.busicess

/**
 * 描述：切换城市行为的响应内容
 * */
class SwitchCityRespBean
