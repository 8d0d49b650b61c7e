/*
 * Effects for the account list: per-account entries, wallet-wide totals and two stateless loading
 * toggles.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.BalanceAccountInfoNew
import com.alvito.module.wallet.model.WalletAccountInfo

sealed class FundsAccountListEffect {

    /**
     * The isAll flag travels with a nullable list, so receivers must handle a null data value.
     */
    class AccountInfoEffect(
        var isAll: Boolean,
        var data: ArrayList<BalanceAccountInfoNew>?,
    ) : FundsAccountListEffect()

    class TotalAccountInfoEffect(
        var data: WalletAccountInfo
    ) : FundsAccountListEffect()

    object ShowLoadingEffect : FundsAccountListEffect()

    object HideLoadingEffect : FundsAccountListEffect()
}
