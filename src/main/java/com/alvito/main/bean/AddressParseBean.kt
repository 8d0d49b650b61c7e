/*
 * Holds an id and two name strings for one address level.
 */
package com.alvito.main.bean

data class AddressParseBean(
    val id: Long,
    val nameCh: String,
    val nameEn: String,
)
