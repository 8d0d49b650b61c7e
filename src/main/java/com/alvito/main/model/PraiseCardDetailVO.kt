/*
 * Plain mutable holder with no logic: Long ids default to 0, amt to 0.0, amtType to 0,
 * isDefaultHeadImg to false, and every String field to null until assigned.
 */
package com.alvito.main.model

class PraiseCardDetailVO {
    var acceptUseId: Long=0
    var acceptUseName: String? = null
    var amt = 0.0
    var amtType = 0
    var createUserId: Long=0
    var createUsername: String? = null
    var createtime: String? = null
    var departmentId: Long=0
    var departmentName: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var id: Long=0
    var isDefaultHeadImg = false
    var leaveMsg: String? = null
    var pic: String? = null
    var popPic: String? = null
    var thankCardCode: String? = null
    var thankCardName: String? = null
    var unit: String? = null
}
