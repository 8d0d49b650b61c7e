/*
 * Holds the received-impel page number, which defaults to 1.
 */
package com.alvito.module.wallet.uistate

data class ReceivedImpelState(
    val page: Int = 1
)
