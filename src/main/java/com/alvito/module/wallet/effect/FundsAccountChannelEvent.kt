/*
 * A single event that asks for the channels of the given accountId.
 */
package com.alvito.module.wallet.effect

sealed class FundsAccountChannelEvent {

    class GetChannels(var accountId: Long) : FundsAccountChannelEvent()
}
