package com.alvito.city.model

import com.alvito.baifu.mod.citypicker.bean.CityItemBean

/**
 * 城市选择器中的一个城市：name 为城市名，code 为城市 id（数字字符串，"-1" 等由调用方约定）。
 * 作为 [CityItemBean] 放进城市列表；pinyin 为空时由城市名转换。
 */
open class City(
    val name: String,
    val province: String,
    private val spell: String,
    val code: String
) : CityItemBean(code.toLongOrNull(), name) {

    override fun getPinyin(): String = spell.ifEmpty { super.getPinyin() }
}
