/*
 * One page of received likes with the page index and page size.
 */
package com.alvito.main.model.card

/**
 * 我收到的赞数据列表'/分页
 * */
class PageRecieveThumbResult {
    //列表数据
    var listObj: ArrayList<RecieveThumbModel>? = null
    var itemsPerPage: Int = 0
    var currentPage: Int = 0
}
