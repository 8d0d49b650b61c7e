/*
 * Queries promotion tags with a map of parameters supplied by the caller. The response body goes
 * through a Gson round trip to become a typed PromotionTag list. A code other than "0", a null
 * body, empty JSON or any exception emits null.
 */
package com.alvito.main.adapter.cms

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFindSku(map: HashMap<String, Any?>) {
    try {
        val result = SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(map)
        // A null result also takes this branch, because result?.code is then null.
        if (!TextUtils.equals("0", result?.code)) {
            emit(null)
            return
        }
        val body = result?.body
        if (body == null) {
            emit(null)
            return
        }
        // Serializing the body and parsing it back with groupListType turns it into an
        // ArrayList<PromotionTag>.
        val toJson = Gson().toJson(result.body)
        if (TextUtils.isEmpty(toJson)) {
            emit(null)
            return
        }
        val groupListType = object : TypeToken<ArrayList<PromotionTag>>() {}.type

        val bean: ArrayList<PromotionTag> = Gson().fromJson(toJson, groupListType)
        // An empty tag list emits nothing
        if (bean.isEmpty()) {
            return
        }
        emit(bean)
    } catch (e: Exception) {
        emit(null)
    }
}
