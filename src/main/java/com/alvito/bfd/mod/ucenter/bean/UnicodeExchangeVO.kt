package com.alvito.bfd.mod.ucenter.bean

/**
 * The redeem-code entry shown with the wallet: open switches it on, exchangeUrl is its page.
 */
data class UnicodeExchangeVO(
    var open: Boolean? = null,
    var exchangeUrl: String? = null
)
