/*
 * Mutable holder of an image URL that starts as an empty string, plus a category id and name that
 * start as null.
 */
package com.alvito.main.model.mall

class MallBirthdayModel {
    // name 和 icon
    var imgUrl = ""

    var categoryId: String? = null
    var categoryName: String? = null

}
