/*
 * Holds one page of birthday entries plus paging counters that default to zero.
 */
package com.alvito.main.model

import java.util.ArrayList

class BirthdayWallResult {
    var currentPage: Int = 0 // 当前页码
    var itemsPerPage: Int = 0 // 每页总数
    var total: Int = 0 // 总数
    var listObj: ArrayList<BirthdayPersonModel>? = null
}
