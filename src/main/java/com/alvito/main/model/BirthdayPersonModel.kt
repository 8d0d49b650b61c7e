package com.alvito.main.model

/**
 * A colleague as the birthday wall, the colleague searches and the gift and card pages show one.
 * isCheck is the local selection mark.
 */
class BirthdayPersonModel {
    var id: Long? = null
    var userId: Long? = null
    var userName: String? = null
    var account: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean = false
    var birthday: String? = null
    var departmentName: String? = null
    var depNameTip: String? = null
    var describe: String? = null
    var positionName: String? = null
    var email: String? = null
    var isCheck: Boolean = false
    var extendTag: String? = null
    var sort: Int = 0
}
