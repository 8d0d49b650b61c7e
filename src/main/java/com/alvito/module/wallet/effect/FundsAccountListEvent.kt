/*
 * Events for the funds account list; GetAccountInfoEvent makes a new instance per use, while
 * TotalAccountInfoEvent is one singleton.
 */
package com.alvito.module.wallet.effect

sealed class FundsAccountListEvent {
    class GetAccountInfoEvent : FundsAccountListEvent()
    object TotalAccountInfoEvent : FundsAccountListEvent()
}
