package com.alvito.baifude.mod.getcolleague.bean

/**
 * 同事. extendTag marks the placeholder item that stands for "more" in a strip of heads.
 */
class ColleagueBean : MixDepartColleagueBean() {
    var id: Long? = null
    var userId: Long? = null
    var userName: String? = null
    var account: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean? = null
    var departmentName: String? = null
    var depNameTip: String? = null
    var positionName: String? = null
    var email: String? = null
    var extendTag: String? = null
}
