/*
 * Requests seascape floor layout content and emits the floor config when the response code equals
 * "0".
 */
package com.alvito.main.utils

import android.text.TextUtils

import androidx.lifecycle.LiveDataScope

import com.alvito.cms.components.model.CmsComponentSeascapeFloorConfig
import com.alvito.main.api.MainApi

internal suspend fun LiveDataScope<CmsComponentSeascapeFloorConfig?>.bffCmsGetLayoutContentRequest(map: HashMap<String, Any?>) {
    try {
        val serVice =
            MainApi.serVice.maxBffCmsGetLayoutContentForSeascapeFloor(map as HashMap<String, Any>)
        // TextUtils.equals treats a null code as not equal to "0", so a null response falls into
        // the null branch.
        if (TextUtils.equals("0", serVice?.code)) {
            emit(serVice?.data)
        }else{
            emit(null)
        }
    } catch (e: Exception) {
        emit(null)
    }
}
