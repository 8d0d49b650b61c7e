/*
 * Effects for the account detail view: account info, the channel list and two singletons that
 * toggle loading.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.ChannelItem
import com.alvito.module.wallet.model.DetailBalanceAccountInfo

sealed class FundsAccountDetailEffect {

    class TotalAccountInfoEffect(
        var data: DetailBalanceAccountInfo,
    ) : FundsAccountDetailEffect()

    /**
     * Unlike the channel-list effect, this list is nullable, so receivers must handle null.
     */
    class SetChannelsEffect(var data: ArrayList<ChannelItem>?) :
        FundsAccountDetailEffect()

    object ShowLoadingEffect : FundsAccountDetailEffect()

    object HideLoadingEffect : FundsAccountDetailEffect()
}
