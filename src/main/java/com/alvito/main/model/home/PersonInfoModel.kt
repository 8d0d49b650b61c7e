/*
 * Person benefits floor, a HomeModel whose category list holds PersonInfoCategoryModel entries.
 */
package com.alvito.main.model.home

/**
 * 个人权益楼层：标题、权益数量、更多链接、背景图和权益分类
 */
class PersonInfoModel : HomeModel() {
    var title: String? = null
    var count: Int = 0
    var moreLink: String? = null
    var backgroundPicture: String? = null
    var category: ArrayList<PersonInfoCategoryModel>? = null
}
