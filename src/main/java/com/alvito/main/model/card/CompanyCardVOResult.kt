/*
 * One page of CompanyCardVO entries with the page index and page size.
 */
package com.alvito.main.model.card

/**
 * 公司代激活感谢卡分页
 * */
class CompanyCardVOResult {
    var currentPage: Int = 0
    var itemsPerPage: Int = 0
    var listObj: ArrayList<CompanyCardVO>? = null
}
