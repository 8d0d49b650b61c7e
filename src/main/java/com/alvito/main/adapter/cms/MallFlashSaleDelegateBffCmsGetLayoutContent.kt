package com.alvito.main.adapter.cms

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentLimitedBuyContentBean
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.main.api.MainApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * Emits exactly one value. It is null on a failure or empty result, the first response's data as a
 * fallback, or the second response's data when the second market is confirmed.
 */
internal suspend fun LiveDataScope<Any?>.bffCmsGetLayoutContent(
    loadMap: HashMap<String, Any>,
    delegate: MallFlashSaleDelegate,
    item: CmsComponentBean
) {
    var usableFirstData: Any? = null
    try {
        val bffLayoutResponse = MainApi.getSerVice().bffCmsGetLayoutContent(loadMap)
        // Cleared before any check, so a pair from an earlier load never survives. It is refilled
        // only in the matching branch below.
        delegate.marketListAndGoodsTemp.clear()
        if (TextUtils.equals("0", bffLayoutResponse?.code)) {
            if (bffLayoutResponse?.data == null) {
                emit(null)
                return
            }
            val bffLayoutResponseDataJson =
                Gson().toJson(bffLayoutResponse.data)
            if (TextUtils.isEmpty(bffLayoutResponseDataJson)) {
                emit(null)
                return
            }
            val limitedBuyBean = Gson().fromJson<CmsComponentLimitedBuyContentBean?>(
                bffLayoutResponseDataJson,
                object : TypeToken<CmsComponentLimitedBuyContentBean?>() {
                }.type
            )
            if (limitedBuyBean == null) {
                emit(null)
                return
            }
            val marketList = limitedBuyBean.marketListAndGoods
            if (marketList == null || marketList.isEmpty()) {
                emit(null)
                return
            }
            if (marketList.size == 1) {
                //当前活动
                emit(bffLayoutResponse.data)
                return
            }
            if (marketList.size < 2) return
            usableFirstData = bffLayoutResponse.data

            //请求下一个活动数据
            val newLoadNextMap = HashMap<String, Any>()
            val dataObj = JSONObject()
            newLoadNextMap["msgId"] = System.currentTimeMillis()
            dataObj.put("city", UserManager.getManager().user.currentCityId)
            dataObj.put("primaryChannel", 4)
            dataObj.put("platform", 1)
            dataObj.put("pageSize",20)
            dataObj.put("union", UserManager.getManager().user.shortDomain)
            dataObj.put("userId", UserManager.getManager().user.userId)
            dataObj.put("lang", LanguageUtil.getStaticLanguage())
            dataObj.put("pageCode", MemberInfoManager.getPageCode())
            dataObj.put("layoutId", item.layoutId)//布局id
            dataObj.put("promotionTag", false)
            dataObj.put("preview", false)

            val nextActivityBean: MarketListAndGoods = marketList[0]
            val nextActivityBean2: MarketListAndGoods = marketList[1]
            // The second request targets the second market's id; the rest of the body is built
            // fresh, not copied from loadMap.
            dataObj.put("marketId", nextActivityBean2.id)
            newLoadNextMap["body"] = dataObj.toString()//字符串
            val bffLayoutResponseNext = MainApi.getSerVice().bffCmsGetLayoutContent(newLoadNextMap)

            // Any empty or unusable second response falls back to the first response's data, not
            // to null.
            if (bffLayoutResponseNext?.data == null){
                //网络请求判断
                emit(bffLayoutResponse.data)
                return;
            }

            val bffLayoutResponseNextJson =
                Gson().toJson(bffLayoutResponseNext.data)
            if (TextUtils.isEmpty(bffLayoutResponseNextJson)){
                //数据判断
                emit(bffLayoutResponse.data)
                return;
            }

            val limitedBuyBeanNext: CmsComponentLimitedBuyContentBean = Gson().fromJson(
                bffLayoutResponseNextJson,
                object : TypeToken<CmsComponentLimitedBuyContentBean>() {
                }.type
            )
            val marketListNext = limitedBuyBeanNext.marketListAndGoods
            if (marketListNext == null || marketListNext.isEmpty()){
                //数据判断
                emit(bffLayoutResponse.data)
                return;
            }

            for (marketListAndGoods in limitedBuyBeanNext.marketListAndGoods!!){
                // The temp list gets exactly two entries, the first market and the matching second
                // one, only when the second response contains the requested id.
                if (nextActivityBean2.id == marketListAndGoods.id){
                    //只有判断 预加载的id和取出来的第二个id相等，这样加载数据才不会错乱
                    delegate.marketListAndGoodsTemp.add(nextActivityBean)
                    delegate.marketListAndGoodsTemp.add(marketListAndGoods)
                    emit(bffLayoutResponseNext.data)
                    return
                }
            }
            // No id matched, so the temp list stays empty.
            emit(bffLayoutResponse.data)
        } else {
            emit(null)
        }
    } catch (e: Exception) {
        // Any exception, from the network call or Gson parsing, ends in a single emission: the
        // first response's data once it was usable, else null.
        emit(usableFirstData)
    }
}
