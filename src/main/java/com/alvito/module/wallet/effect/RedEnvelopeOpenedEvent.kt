/*
 * Red envelope event asking for the detail of one envelope by id.
 */
package com.alvito.module.wallet.effect

sealed class RedEnvelopeOpenedEvent {
    data class FetchRedEnvelopeDetail(val id: String) : RedEnvelopeOpenedEvent()
}
