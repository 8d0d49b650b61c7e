package com.alvito.city.model

/**
 * 最近访问城市：最近访问网格中的一格。
 */
class RecentlyCity(name: String, province: String, code: String) : City(name, province, "", code)
