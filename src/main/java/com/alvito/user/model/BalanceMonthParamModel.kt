/*
 * Describes a picker option with a String parameter; its picker text is showName, or an empty
 * string when showName is null or empty.
 */
package com.alvito.user.model

import android.text.TextUtils

import com.contrarywind.interfaces.IPickerViewData

class BalanceMonthParamModel : IPickerViewData {
    var showName: String? = null
    var paramName: String? = null

    override fun getPickerViewText(): String {
        return if (!TextUtils.isEmpty(showName)) showName!! else ""
    }
}
