/*
 * Immutable holder for union configuration values; only hasCutomMallUrl and name must be given,
 * everything else defaults to null.
 */
package com.alvito.main.bean

data class UnionConfigBean(
    val city: String? = null,
    val dfflUt: String? = null,
    val hasCutomMallUrl: Int,
    val icon: String? = null,
    val name: String,
    val respCode: String? = null,
    val respMsg: String? = null,
    val scale: Int? = null,
    val strikethroughPriceIcon: String? = null,
    val union: String? = null
)
