/*
 * Read-only list of order notices; unlike its neighbours it does not extend HomeModel, and its
 * vals keep their initial defaults.
 */
package com.alvito.main.model.home

class OrderNoticeListModel {
    val orderList: ArrayList<OrderNoticeModel>? = null

    class OrderNoticeModel {
        val status: String = ""
        val content: String = ""
        val icon: String = ""
        val url: String = ""
    }
}
