/*
 * Events that request account info by accountId and customerNo, or an account's channels.
 */
package com.alvito.module.wallet.effect

sealed class FundsAccountDetailEvent {

    class GetAccountInfoEvent(
        var accountId: Long,
        var customerNo: Long,
    ) : FundsAccountDetailEvent()

    class GetChannels(var accountId: Long) : FundsAccountDetailEvent()
}
