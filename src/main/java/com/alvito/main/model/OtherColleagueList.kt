/*
 * Describes one colleague: account, company signature, logo and department, plus whether a default
 * head image is used.
 */
package com.alvito.main.model

class OtherColleagueList {
    var id: Long = 0
    var account: String? = null  // 员工账号

    var signPic: String? = null //员工公司签名

    var signName: String? = null  //员工公司签名下的标题

    var headPortraitWordsPic: String? = null // logo

    var departmentId: String? = null // 部门id

    var departmentName: String? = null // 部门名称
    var isDefaultHeadImg = false
}
