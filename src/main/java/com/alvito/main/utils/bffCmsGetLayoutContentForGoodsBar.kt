/*
 * Fetches goods bar layout content and emits its data only when the response code is "0". Other
 * codes, a null response or an exception emit null.
 */
package com.alvito.main.utils

import android.text.TextUtils

import androidx.lifecycle.LiveDataScope

import com.alvito.main.api.MainApi

internal suspend fun LiveDataScope<Any?>.bffCmsGetLayoutContentForGoodsBar(map: HashMap<String, Any?>) {
    try {
        val serVice = MainApi.serVice.bffCmsGetLayoutContent(map as HashMap<String, Any>)
        if (TextUtils.equals("0",serVice?.code)){
            emit(serVice?.data)
        }else{
            emit(null)
        }
    }catch (e : Exception){
        emit(null)
    }

}
