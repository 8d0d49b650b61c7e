/*
 * Sealed effect carrying a nullable list of monthly card-flow results, tagged with the card id
 * they belong to.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.bean.CardFlowMonthResult

import java.util.ArrayList

sealed class WelfareCardStatementEffect {
	data class ReplyBalance(val result: ArrayList<CardFlowMonthResult>?, val cardId: Long): WelfareCardStatementEffect()
}
