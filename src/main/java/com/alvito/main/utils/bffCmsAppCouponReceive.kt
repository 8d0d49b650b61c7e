package com.alvito.main.utils

import androidx.lifecycle.LiveDataScope
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.api.MainApi

suspend fun LiveDataScope<ResponseX<Any?>?>.bffCmsAppCouponReceive(map: HashMap<String, Any?>) {
    try {
        emit(MainApi.serVice.bffCmsAppCouponReceive(map as HashMap<String, Any>) as ResponseX<Any?>)
    } catch (ex: Exception) {
        // Failures reach observers as null rather than as an exception.
        emit(null)
    }
}
