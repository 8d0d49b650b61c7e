package com.alvito.baifude.mod.getcolleague.bean

/**
 * One page of colleagues; total is the count over all pages, null when the server leaves it out.
 */
class ColleaguePageBean {
    val currentPage: Int = 0
    val itemsPerPage: Int = 0
    val total: Int? = null
    val listObj: ArrayList<ColleagueBean>? = null
}
