/*
 * Describes a picker option whose shown text is showName, paired with a nullable Int parameter.
 */
package com.alvito.user.model

import com.contrarywind.interfaces.IPickerViewData

class BalanceIncomeParamModel : IPickerViewData {
    var showName = ""

    var paramName: Int? = null

    override fun getPickerViewText(): String {
        return showName
    }
}
