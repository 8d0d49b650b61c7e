/*
 * Holds home-page popup content, with separate picture and link fields for app, PC and H5. The
 * display interval defaults to 1, not 0.
 */
package com.alvito.main.model

/**
 * 首页弹窗数据
 *
 */
class NoticePopupVO {
    var id: Long = 0

    var companyId = 0

    var popupCode: String? = null

    var type = 0

    var popPic: String? = null

    var link: String? = null

    var pcPic: String? = null

    var pcLink: String? = null

    var h5PicUrl: String? = null

    var h5Link: String? = null

    var name: String? = null

    var popupTitle: String? = null

    var popupContent: String? = null

    //弹框显示的时间间隔
    var showDuration: Long = 1

}
