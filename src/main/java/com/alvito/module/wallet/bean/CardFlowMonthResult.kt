/*
 * Groups flow entries under a month label and current-month flag.
 */
package com.alvito.module.wallet.bean

class CardFlowMonthResult {
    var monthTime: String? = null
    var isCurrentMonth = 0
    var flowList: ArrayList<CardFlowBean>? = null
}
