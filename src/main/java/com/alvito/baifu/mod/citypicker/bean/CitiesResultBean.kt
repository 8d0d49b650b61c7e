/*
 * Holds the city-list response: the located city's id, name, pinyin and union code, plus position,
 * history, hot, full and grouped lists, all nullable and defaulting to null.
 */
package com.alvito.baifu.mod.citypicker.bean

data class CitiesResultBean(
    //最新定位城市 code
    var cityId: Long? = null,
    //最新定位城市 名称
    var cityName: String? = null,
    //最新定位城市 拼音
    var cityPinyin: String? = null,
    //最新定位城市 联动升级编码
    var unionCode: String? = null,

    var positionCity: CityItemBean? = null,
    var historyCities: List<CityItemBean>? = null,
    var hotCities: List<CityItemBean>? = null,
    var cityList: List<CityItemBean>? = null,
    var cityListMap: List<CityGroupBean>? = null
)
