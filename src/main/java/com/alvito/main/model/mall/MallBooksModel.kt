/*
 * Same shape as the birthday model: an image URL starting empty, and a category id and name that
 * start null.
 */
package com.alvito.main.model.mall

class MallBooksModel {
    // name 和 icon
    var imgUrl = ""

    var categoryId: String? = null
    var categoryName: String? = null
}
