package com.alvito.bfd.mod.ucenter.bean

/**
 * One module of the user centre (MY_WALLET, MY_ORDER, APPLICATION, FUNCTIONAL, NOTIFICATION,
 * EXCHANGE_CONFIG ...) with its entries. version 1 is the old order row.
 */
data class UCenterModuleItem(
    var code: String? = null,
    var configs: ArrayList<UCenterItemConfig>? = null,
    var version: Int = 0,
    var sort: Int = 0,
    var unicodeExchangeVO: UnicodeExchangeVO? = null
)
