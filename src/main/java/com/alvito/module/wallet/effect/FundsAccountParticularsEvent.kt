/*
 * Requests for account particulars; GetData and LoadMoreData carry identical account id, month and
 * record type strings, so only the subtype tells an initial fetch from loading more.
 */
package com.alvito.module.wallet.effect

sealed class FundsAccountParticularsEvent {
    /**
     * 获取数据
     */
    class GetData(var accountId: String, var monthTime: String, var recordType: String) :
        FundsAccountParticularsEvent()

    /**
     * 加载更多
     */
    class LoadMoreData(var accountId: String, var monthTime: String, var recordType: String) :
        FundsAccountParticularsEvent()
}
