package com.alvito.city.model

/**
 * 热门城市：热门城市网格中的一格。
 */
class HotCity(name: String, province: String, code: String) : City(name, province, "", code)
