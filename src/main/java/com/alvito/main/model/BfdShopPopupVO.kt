package com.alvito.main.model

/**
 * Fields are read-only and start null, so only reflective deserialization can fill them.
 */
class BfdShopPopupVO {
    val id: Long? = null // id
    val name: String? = null // name
    val image: String? = null // image
    val link: String? = null // link
    val popupCode: String? = null // popupCode
}
