/*
 * Describes one picker option that pairs a visible label with an optional integer value.
 */
package com.alvito.module.wallet.model

import com.contrarywind.interfaces.IPickerViewData

class BalanceIncomeParamModel : IPickerViewData {
    /**
     * 参数名称
     */
    var showName: String = ""

    /**
     * 参数值
     */
    var paramName: Int? = null

    /**
     * The picker shows showName as it is, which is empty by default.
     */
    override fun getPickerViewText(): String {
        return showName
    }
    override fun toString(): String {
        return "BalanceIncomeParamModel(showName='$showName', paramName=$paramName)"
    }
}
