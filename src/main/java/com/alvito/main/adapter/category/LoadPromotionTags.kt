/*
 * Queries promotion tags with the caller's map and emits them as a typed list. It emits null for a
 * failed code, a missing body, an empty JSON result or any exception. It emits nothing when the
 * parsed list is empty, so observers keep their previous value.
 */
package com.alvito.main.adapter.category

import android.text.TextUtils

import androidx.lifecycle.LiveDataScope

import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList
import java.util.HashMap

internal suspend fun LiveDataScope<ArrayList<PromotionTag>?>.loadPromotionTags(map: HashMap<String, Any>) {
    try {
        val body = SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(map)
        // Only code "0" counts as success. A null response also fails here, because its null code
        // never equals "0".
        if (!TextUtils.equals("0", body?.code)) {
            emit(null)
            return
        }
        if (null == body?.body) {
            emit(null)
            return
        }
        // The untyped body is serialized back to JSON and parsed again with the TypeToken, which
        // keeps the generic PromotionTag element type for Gson.
        val json = Gson().toJson(body.body)
        if (TextUtils.isEmpty(json)) {
            emit(null)
            return
        }
        val type = object : TypeToken<ArrayList<PromotionTag>>() {}.type
        val promotionTagArrayList =
            Gson().fromJson<ArrayList<PromotionTag>>(json, type)
        // An empty tag list leaves the current value untouched
        if (promotionTagArrayList.isEmpty()) {
            return
        }
        emit(promotionTagArrayList)
    } catch (e: Exception) {
        emit(null)
    }
}
