/*
 * Wraps the list of home modules and defines the string keys that name each module kind.
 */
package com.alvito.main.model.home

class HomeModels {
    /**
     * Defaults to null; entries may be HomeModel subtypes such as CareModel or ChannelsModel.
     */
    var dataList:List<HomeModel>? = null
    
    /**
     * Keys are lowercase and hyphenated, and no two constants share a value, so each key names
     * exactly one module kind.
     */
    companion object {
        const val CAROUSEL = "carousel"// 轮播图
        const val KINGKONG = "king-kong"// 金刚区
        const val TODAYMENU = "canteen-menu"// 今日食堂菜单
        const val HONOR_FOR = "medal" //荣耀勋章
        const val EMPLOYEE_INSPIRE = "employee-inspire" //员工励志榜
        const val EMPLOYEEINTERACTION = "employee-interaction"// 员工互动榜
        const val MPLOYEECARE = "employee-care" //员工关怀
        const val PERSON_RIGHT = "person-right" //个人待办事项
        const val EMPLOYEERETENTION = "employee-retention" // 員工保留
        const val BIRTHDAY = "employee-birthday" //员工生日
        const val PERSONAL_INFO = "personal-info" //个人资产
        const val POINTS_MOTIVATION = "points-motivation" // 个人积分
        const val PRAISE = "employee-praise" //员工点赞
        const val ORDER_NOTICE="order-notice"//订单提醒
        const val NOTICE = "notice" //公告
        const val NEWS = "news" // 新鲜事
        
    }
    
    
}
