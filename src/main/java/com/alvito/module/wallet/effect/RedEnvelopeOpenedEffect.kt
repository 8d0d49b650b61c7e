/*
 * Red envelope effect wrapping a non-null detail model; data-class equality follows that model.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.RedEnvelopeDetailModel

sealed class RedEnvelopeOpenedEffect {
    data class ReplayRedEnvelopeDetail(val result: RedEnvelopeDetailModel) :
        RedEnvelopeOpenedEffect()
}
