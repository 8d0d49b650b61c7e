package com.alvito.baifu.mod.citypicker.bean

/**
 * Class: 城市信息Item类型
 */
enum class CityTypeEnum(
    val type: Int
) {
    /**
     * Negative values; keep them distinct from every other item type value.
     */
    TYPE_LOCATION(-100),//定位城市
    TYPE_RECENT(-101),//最近访问城市
    TYPE_HOT(-102)//热门城市
}
