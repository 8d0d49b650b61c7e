/*
 * A colleague in the birthday reminder popup: avatar picture or text with a default flag, a local
 * check mark, and a greeting link.
 */
package com.alvito.main.model

/**
 * 生日提醒弹窗中的一位同事
 */
class UserInfoBaseVO {
    var id: Long = 0
    var userName: String? = null
    var account: String? = null
    var birthday: String? = null
    var departmentName: String? = null
    //头像
    var signPic: String? = null
    //头像通用文字
    var headPortraitWordsPic: String? = null
    //是否是默认头像
    var isDefaultHeadImg: Boolean = false
    var isCheck: Boolean = false
    //送祝福的 h5 链接
    var h5Link: String? = null
}
