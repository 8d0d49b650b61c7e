/*
 * Fetches promotion tags and turns the response body into a typed PromotionTag list before
 * emitting it.
 */
package com.alvito.main.utils

import android.text.TextUtils

import androidx.lifecycle.LiveDataScope

import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFindSku(hashMap: HashMap<String, Any>) {
    try {
        val response = SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(hashMap)
        // Null is emitted unless the code is "0" and a body is present.
        if (!TextUtils.equals("0", response?.code) || response?.body == null) {
            emit(null)
            return
        }
        // Converting the body to JSON and parsing it back turns its generic deserialized form into
        // typed PromotionTag objects.
        val data = Gson().toJson(response.body)
        if(TextUtils.isEmpty(data)){
            emit(null)
            return
        }
        val fromJson = Gson().fromJson<ArrayList<PromotionTag>>(
            data,
            object : TypeToken<ArrayList<PromotionTag>>() {}.type
        )
        // An empty list emits nothing.
        if (fromJson.isEmpty()) return
        emit(fromJson)
    } catch (e: Exception) {
        emit(null)
    }
}
