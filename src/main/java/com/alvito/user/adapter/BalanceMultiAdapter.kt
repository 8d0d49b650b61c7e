/*
 * Routes each BalanceFlowModel row to a header or transaction provider based on its isParent flag.
 * The providers registered in init declare matching itemViewType values.
 */
package com.alvito.user.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.alvito.user.model.BalanceFlowModel

class BalanceMultiAdapter(): BaseProviderMultiAdapter<BalanceFlowModel>() {

    companion object {
        val TYPE_PARENT = 1
        val TYPE_CHILD = 2
    }

    init {
        addItemProvider(BalanceHeaderProvider())
        addItemProvider(BalanceItemProvider())
    }

    override fun getItemType(data: List<BalanceFlowModel>, position: Int): Int {
        return if (data[position].isParent) {
            TYPE_PARENT
        } else {
            TYPE_CHILD
        }
    }

}
