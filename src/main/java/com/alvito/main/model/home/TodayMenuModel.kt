/*
 * Today's menu floor: a HomeModel with titles, banner and more link.
 */
package com.alvito.main.model.home

/**
 * 今日菜单楼层
 */
class TodayMenuModel : HomeModel() {
    var title: String? = null
    var subtitle: String? = null
    var menuBanner: String? = null
    var moreLink: String? = null
}
