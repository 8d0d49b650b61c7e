package com.alvito.main.model

/**
 * How many cards of one design a person received.
 */
class ClassifyThankCardInfo {
    var thankCardCode: String? = null
    var name: String? = null
    var pic: String? = null
    var num: String? = null
}
