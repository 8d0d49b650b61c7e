package com.alvito.main.model.mall

/**
 * 影视分类
 */
class MallMoviesModel {
    //图片
    var imgUrl: String = ""

    //主分类id
    var categoryId: String? = null

    //分类名称
    var categoryName: String? = null

}
