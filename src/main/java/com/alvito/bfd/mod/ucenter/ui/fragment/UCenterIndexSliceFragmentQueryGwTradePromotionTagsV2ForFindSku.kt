package com.alvito.bfd.mod.ucenter.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Emits null for a code other than "0", a null response or body, or an exception. An empty list
 * emits nothing.
 */
internal suspend fun LiveDataScope<ArrayList<PromotionTag>?>.queryGwTradePromotionTagsV2ForFindSku(
    map: HashMap<String, Any?>
) {
    try {
        val r = SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(map)
        if (!TextUtils.equals("0",r?.code)){
            emit(null)
            return
        }
        val data = r?.body
        if (data == null){
            emit(null)
            return
        }
        // The body is re-serialized so Gson can read it back as a typed PromotionTag list.
        val dataStr = Gson().toJson(data)
        if (TextUtils.isEmpty(dataStr)){
            emit(null)
            return
        }

        val list = Gson().fromJson<ArrayList<PromotionTag>>(dataStr, object : TypeToken<ArrayList<PromotionTag>>() {}.type)
        // With no emit, observers keep their previous value.
        if (list.isEmpty()){
            return //不發射值
        }
        emit(list)
    } catch (e: Exception) {
        //这里捕捉服务器异常，收到的 emit(null) 仅仅是数据请求失败，不是业务请求失败
        emit(null) //返回值为 null 表示数据请求失败
    }
}
