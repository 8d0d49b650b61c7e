/*
 * One page of PraiseCardInfo entries with the page index and page size.
 */
package com.alvito.main.model.card

/**
 * 表扬卡分页返回结果
 * */
class PraiseCardResult {
    var currentPage: Int = 0
    var itemsPerPage: Int = 0
    var listObj: ArrayList<PraiseCardInfo>? = null
}
