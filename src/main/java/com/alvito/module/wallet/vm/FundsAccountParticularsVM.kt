/*
 * Fetches account balance records twenty per page and tracks the page in mCurrentPage. GetData
 * restarts at page 1 and LoadMoreData moves on one page, and both pass the same account, month and
 * record type to getData.
 */
package com.alvito.module.wallet.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.effect.FundsAccountParticularsEffect
import com.alvito.module.wallet.effect.FundsAccountParticularsEvent
import com.alvito.module.wallet.effect.FundsAccountParticularsState
import kotlinx.coroutines.launch

class FundsAccountParticularsVM : YViewModel<FundsAccountParticularsState, FundsAccountParticularsEffect, FundsAccountParticularsEvent>() {

    /**
     * Page most recently requested. A value of 1 means a refresh, and a higher value means a page
     * appended to the list.
     */
    var mCurrentPage = 1

    override fun initState(): FundsAccountParticularsState = FundsAccountParticularsState()

    override fun process(ev: FundsAccountParticularsEvent) {

        when (ev) {
            is FundsAccountParticularsEvent.GetData -> {
                mCurrentPage = 1
                getData(ev.accountId, ev.monthTime, ev.recordType)
            }
            is FundsAccountParticularsEvent.LoadMoreData -> {
                mCurrentPage++
                getData(ev.accountId, ev.monthTime, ev.recordType)
            }
        }
    }

    private fun getData(accountId: String, monthTime: String, recordType: String) {
        viewModelScope.launch {
            try {
                val map = HashMap<String, Any>()
                map["currentPage"] = mCurrentPage
                map["itemsPerPage"] = 20
                map["monthTime"] = monthTime
                // The same accountId fills both customerNo and userAccountId.
                map["customerNo"] = accountId
                map["recordType"] = recordType
                map["userAccountId"] = accountId
                val response = WalletApi.get().getAccountBalanceFlow(map)
                val model = resultHandle(response)
                model?.let {
                    // The first argument tells the UI to replace the list on page 1 and to append
                    // to it on later pages.
                    setUiEffect(FundsAccountParticularsEffect.SetData(mCurrentPage == 1, it))
                }
            } catch (e: Exception) {
                setUiEffect(FundsAccountParticularsEffect.SetData(mCurrentPage == 1, null))
                // Rolls back the failed page so the next LoadMoreData asks for it again. A failed
                // page 3 leaves 2, and the next load-more requests 3 again; a failed page 1 stays
                // at 1.
                if (mCurrentPage > 1) mCurrentPage--
                e.printStackTrace()
            }
        }
    }
}
