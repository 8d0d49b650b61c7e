package com.alvito.main.adapter.cms

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.cms.components.model.PromotionTag
import com.alvito.main.api.MainApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

/**
 * 闪购查询商品角标 handler
 */
suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFlashSale(
    requestBody: HashMap<String, Any>
) {
    // Only code "0" counts as success; any other code, a null body or a thrown exception emits
    // null.
    try {
        val result = MainApi.serVice.queryGwTradePromotionTagsV2ForFlashSale(requestBody)
        if (result == null || result.code != "0") {
            emit(null)
            return
        }
        if (result.body == null) {
            emit(null)
            return
        }
        // The body is serialised and parsed again so that it is read as a list of PromotionTag.
        val json: String = Gson().toJson(result.body)
        if (TextUtils.isEmpty(json)) {
            emit(null)
            return
        }
        val listType: Type = object : TypeToken<ArrayList<PromotionTag>>() {}.type
        val promotionTag = Gson().fromJson<ArrayList<PromotionTag>>(json, listType)
        // An empty list emits nothing, so observers keep their previous value.
        if (promotionTag.isNotEmpty()) {
            emit(promotionTag)
        }
    } catch (e: Exception) {
        emit(null)
    }
}
