package com.alvito.baifude.mod.webview.event

/**
 * @ Description：js切换城市：新城市的 id 和名称，params 为 H5 传入的原始参数
 */
class JSSwitchCityEvent {
    var cityId: Long = 0
    var cityName: String? = null
    var params: String? = null
}
