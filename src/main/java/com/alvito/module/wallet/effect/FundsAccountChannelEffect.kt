/*
 * Effects for the channel list: one delivers the loaded channel items, and two stateless
 * singletons toggle loading.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.ChannelItem

sealed class FundsAccountChannelEffect {

    class SetChannelsEffect(var data: ArrayList<ChannelItem>) :
        FundsAccountChannelEffect()

    object ShowLoadingEffect : FundsAccountChannelEffect()

    object HideLoadingEffect : FundsAccountChannelEffect()
}
