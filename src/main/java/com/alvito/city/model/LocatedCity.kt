package com.alvito.city.model

/**
 * 定位城市：列表第一行。名称为 null 时按空名处理。
 */
class LocatedCity(name: String?, province: String, code: String) : City(name.orEmpty(), province, "", code)
