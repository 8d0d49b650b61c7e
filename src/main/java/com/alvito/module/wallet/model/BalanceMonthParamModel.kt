/*
 * Describes one picker option that pairs a nullable label with a nullable string value.
 */
package com.alvito.module.wallet.model

import android.text.TextUtils

import com.contrarywind.interfaces.IPickerViewData

class BalanceMonthParamModel : IPickerViewData {
    /**
     * 参数名称
     */
    var showName: String? = null

    /**
     * 参数值
     */
    var paramName: String? = null

    override fun getPickerViewText(): String {
        // A null or empty showName gives an empty string, so the picker never gets null.
        return if (!TextUtils.isEmpty(showName)) showName!! else ""
    }
    override fun toString(): String {
        return "BalanceMonthParamModel(showName=$showName, paramName=$paramName)"
    }


}
