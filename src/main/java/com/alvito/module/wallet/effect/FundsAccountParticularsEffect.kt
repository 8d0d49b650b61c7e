/*
 * Effect for account particulars: SetData carries a nullable BalanceFlowPageModel plus an
 * isRefresh flag.
 */
package com.alvito.module.wallet.effect

import com.alvito.module.wallet.model.BalanceFlowPageModel

sealed class FundsAccountParticularsEffect {
    class SetData(var isRefresh: Boolean, var data: BalanceFlowPageModel?) :
        FundsAccountParticularsEffect()
}
