/*
 * Home model carrying a nullable list of notices whose fields default to empty strings or zero.
 */
package com.alvito.main.model.home

class NoticeListModel : HomeModel() {
    var noticeList: ArrayList<Notice>? = null

    class Notice {
        var id: Long? = 0
        var type: String = ""
        var name = ""
        var h5Link = ""
        var title = ""
    }
}
