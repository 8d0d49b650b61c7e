package com.alvito.baifude.mod.webview.bean.busicess

/**
 * 项目: BaiFuDe
 * 描述: 获取省份城市byH5返回实体
 */
data class ProvinceResponseData(
    val city: City? = null,
    val province: Province? = null
)
