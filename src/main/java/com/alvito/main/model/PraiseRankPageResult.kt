/*
 * Paging holder: page number and page size, plus a nullable list of PraiseRankingInfo entries.
 */
package com.alvito.main.model

import java.util.ArrayList

class PraiseRankPageResult {
    var currentPage = 0
    var itemsPerPage = 0
    var listObj: ArrayList<PraiseRankingInfo>? = null
}
