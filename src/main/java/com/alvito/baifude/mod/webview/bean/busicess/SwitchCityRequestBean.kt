/*
 * Carries the chosen city's name and id, defaulting to empty and zero.
 */
package com.alvito.baifude.mod.webview.bean.busicess

data class SwitchCityRequestBean(
    var city:String = "",
    var cityId:Long = 0
)
