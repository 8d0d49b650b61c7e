/*
 * Paging holder with page number, page size and total, plus a nullable list of ThankCardCategory.
 */
package com.alvito.main.model

import java.util.ArrayList

class ThankCardCategoryResult {
    var currentPage = 0
    var itemsPerPage = 0
    var total = 0
    var listObj: ArrayList<ThankCardCategory>? = null
}
