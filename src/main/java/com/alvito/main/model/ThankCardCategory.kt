package com.alvito.main.model

/**
 * A thank-card design: pic is the card face, popPic the background of the sent-card popup.
 */
class ThankCardCategory {
    var id: Long? = null
    var thankCardCode: String? = null
    var name: String? = null
    var pic: String? = null
    var popPic: String? = null
    var defaultMsg: String? = null
    var isSelect: Boolean = false
}
