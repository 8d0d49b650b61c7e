package com.alvito.main.model.mall

/**
 * 综艺分类
 */
class MallShowsModel {
    //图片
    var imgUrl: String = ""

    //主分类id
    var categoryId: String? = null

    //分类名称
    var categoryName: String? = null
}
