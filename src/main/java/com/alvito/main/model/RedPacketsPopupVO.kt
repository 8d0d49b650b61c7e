/*
 * Home red-packet popup: code, sender, message, extra count and reference id.
 */
package com.alvito.main.model

/**
 * 首页红包弹窗
 */
class RedPacketsPopupVO {
    var popupCode: String? = null
    var sendUserName: String? = null
    var leaveMsg: String? = null
    //还收到的其他红包个数
    var count: Int = 0
    var refId: String? = null
}
