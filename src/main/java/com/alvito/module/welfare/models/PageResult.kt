package com.alvito.module.welfare.models

/**
 * One page of a paged answer; listObj stays null when the page carries no list.
 */
class PageResult<T> {
    var currentPage: Int = 0
    var itemsPerPage: Int = 0
    var total: Int = 0
    var listObj: T? = null
}
