package com.alvito.main.utils

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.cms.components.callback.CmsComponentFlashSaleOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentLimitedBuyContentBean
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.main.api.MainApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Returns LiveData that emits exactly one value: null on failure, otherwise the raw data of
 * whichever response gets used.
 */
object CmsComponentCallBackUtils {

    /**
     * 请求限时抢购布局内容；有两场及以上时再请求第二场，命中后把两场交给 callBack 缓存
     */
    fun requestBffCmsGetLayoutContentForFlashSale(map: HashMap<String, Any>,
                                                 callBack: CmsComponentFlashSaleOutToInCallBack,
                                                 item: CmsComponentBean): LiveData<Any?> = liveData {

        // Any exception from either request or from parsing ends in null, even if the first
        // response was already usable.
        try {
            val firstResponse = MainApi.serVice.bffCmsGetLayoutContent(map)
            // The cache is cleared before the response code is checked. Even on failure, the
            // callback keeps no sessions from an earlier call.
            callBack.clearMarketListAndGoodsTempData()
            // Only code "0" counts as success. A null response makes the comparison false and
            // emits null.
            if (TextUtils.equals("0", firstResponse?.code)) {
                if (firstResponse?.data != null) {
                    // The untyped data is turned back into JSON so Gson can read it as the typed
                    // bean.
                    val json = Gson().toJson(firstResponse.data)
                    if (TextUtils.isEmpty(json)) {
                        emit(null)
                        return@liveData
                    }
                    val token = object : TypeToken<CmsComponentLimitedBuyContentBean>() {}.type
                    val entity: CmsComponentLimitedBuyContentBean = Gson().fromJson(json, token)
                    if (entity !is CmsComponentLimitedBuyContentBean) {
                        emit(null)
                        return@liveData
                    }
                    val ml = entity.marketListAndGoods
                    if (ml.isNullOrEmpty()) {
                        emit(null)
                        return@liveData
                    } else {
                        /**
                         * 只有 一场的 ，那么返回 原来的数据
                         */
                        if (ml.size == 1) {
                            // With a single session the first response is emitted as is, and the
                            // callback cache stays empty.
                            emit(firstResponse.data)
                            return@liveData
                        } else {
                            if ( ml.size < 2) {
                                return@liveData
                            }else {
                                // The second request body is built fresh rather than copied from
                                // map. Only marketId selects the second session. msgId is the
                                // current time in milliseconds.
                                val bodyMap = HashMap<String,Any>()
                                val jsonObject = JSONObject()
                                bodyMap["msgId"] =System.currentTimeMillis()
                                jsonObject.put(
                                    "city",
                                    UserManager.getManager().getUser().getCurrentCityId()
                                )
                                jsonObject.put("primaryChannel", 4)
                                jsonObject.put("platform", 1)
                                jsonObject.put("pageSize", 20)
                                jsonObject.put(
                                    "union",
                                    UserManager.getManager().getUser().getShortDomain()
                                )
                                jsonObject.put(
                                    "userId",
                                    UserManager.getManager().getUser().getUserId()
                                )
                                jsonObject.put("lang", LanguageUtil.getStaticLanguage())
                                jsonObject.put("pageCode", MemberInfoManager.getPageCode())
                                jsonObject.put("layoutId", item.layoutId)
                                jsonObject.put("promotionTag", false)
                                jsonObject.put("preview", false)
                                val firstMarket: MarketListAndGoods = ml[0]
                                val secondMarket: MarketListAndGoods = ml[1]
                                // 第二场的数据需要单独请求
                                jsonObject.put("marketId", secondMarket.id)
                                bodyMap["body"] = jsonObject.toString()
                                val secondResponse= MainApi.serVice.bffCmsGetLayoutContent(bodyMap)
                                // The second response's code is not checked. Any non-null data is
                                // parsed.
                                if (secondResponse?.data != null) {
                                    val json = Gson().toJson(secondResponse.data)
                                    if (TextUtils.isEmpty(json)) {
                                        emit(firstResponse.data)
                                        return@liveData
                                    }
                                    val tokenTemp = object : TypeToken<CmsComponentLimitedBuyContentBean>() {}.type
                                    val entity: CmsComponentLimitedBuyContentBean = Gson().fromJson(json, tokenTemp)
                                    if (entity !is CmsComponentLimitedBuyContentBean) {
                                        emit(firstResponse.data)
                                        return@liveData
                                    }
                                    val ml = entity.marketListAndGoods
                                    if (ml.isNullOrEmpty()) {
                                        emit(firstResponse.data)
                                        return@liveData
                                    } else {
                                        // The callback only gets data when the second response
                                        // contains the requested market id. It then receives the
                                        // first market, followed by the matching market from the
                                        // second response.
                                        ml.forEachIndexed { _, marketListAndGoods ->
                                            if (secondMarket.id == marketListAndGoods.id) {
                                                callBack.asynMarketListAndGoodsTempData(firstMarket)
                                                callBack.asynMarketListAndGoodsTempData(marketListAndGoods)
                                                emit(secondResponse.data)
                                                // forEachIndexed is inline, so this return leaves
                                                // the liveData block and stops the loop at the first
                                                // match.
                                                return@liveData
                                            }
                                        }
                                        // No match means the first response is used and the
                                        // callback cache stays cleared.
                                        emit(firstResponse.data)
                                        return@liveData
                                    }
                                } else {
                                    emit(firstResponse.data)
                                }

                            }
                        }


                    }
                } else {
                    emit(null)
                }
            } else {
                emit(null)

            }
        } catch (e:Exception) {
            emit(null)
        }
    }
}
