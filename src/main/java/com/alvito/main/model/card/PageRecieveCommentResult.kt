/*
 * One page of received comments with the page index and page size.
 */
package com.alvito.main.model.card

/**
 * 我收到的评论/分页
 * */
class PageRecieveCommentResult {
    //列表数据
    var listObj: ArrayList<RecieveCommentModel>? = null
    var itemsPerPage: Int = 0
    var currentPage: Int = 0
}
