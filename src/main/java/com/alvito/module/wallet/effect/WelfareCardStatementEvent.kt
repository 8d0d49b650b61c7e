/*
 * Sealed event requesting balance records for one card, a month string and a record type.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCardStatementEvent {
	data class FetchBalance(val cardId: Long, val monthTime: String, val recordType: Int): WelfareCardStatementEvent()
}
