package com.alvito.main.utils

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.main.api.MainApi

suspend fun LiveDataScope<Any?>.bffCmsGetLayoutContent(map: HashMap<String, Any?>) {
    try {
        val ee = MainApi.serVice.bffCmsGetLayoutContent(map as HashMap<String, Any>)
        // Only code "0" emits data; other codes, a null response or exceptions emit null.
        if (TextUtils.equals("0", ee?.code)) {
            emit(ee?.data)
        } else {
            emit(null)
        }
    } catch (ex: Exception) {
        emit(null)
    }
}
