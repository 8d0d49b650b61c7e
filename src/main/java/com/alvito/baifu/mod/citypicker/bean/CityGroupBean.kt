package com.alvito.baifu.mod.citypicker.bean

/**
 * 按字母分组的城市（cityListMap 的一项）。
 */
data class CityGroupBean(
    var title: String? = null,
    var cityList: List<CityItemBean>? = null
)
