/*
 * Turns health-food mall events into paged goods requests and UI effects. A refresh may first look
 * up the city of the device coordinates. If that city is unknown or differs from the user's
 * selected city, the selected city's center coordinates are fetched and used in their place;
 * otherwise the event's own coordinates are used. Every load ends in cmsTabCMS, which reads
 * currentPage from the shared _uiState, so callers must set the page before calling it. Channel-32
 * results get store coupon goods merged in before the goods, empty or no-more-data effects are
 * sent.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.multitabmall.model.GetNewCityAddressInfoBean
import com.alvito.base.model.MainCityModel
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallHealthFoodEffect
import com.alvito.main.effect.MallHealthFoodEvent
import com.alvito.main.effect.MallHealthFoodState
import com.alvito.main.model.cmsmall.PromotionGoods
import com.alvito.main.model.mall.toHealthFoodGood
import com.alvito.cms.components.model.HealthFoodGood
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * State carries the current page number, and results reach the screen only through effects sent
 * with setUiEffect.
 */
class MallHealthFoodVM: XViewModel<MallHealthFoodState, MallHealthFoodEffect, MallHealthFoodEvent>() {

    override fun initState(): MallHealthFoodState = MallHealthFoodState()

    override fun process(ev: MallHealthFoodEvent) {
        // For OnRefresh, hasWaitLocation is checked before hasGetCityCenterPoint, so an event with
        // both flags goes through the location lookup first; events not listed here are ignored.
        when (ev) {
            is MallHealthFoodEvent.OnRefresh -> if (ev.hasWaitLocation) queryLocationCity(ev)
                else if (ev.hasGetCityCenterPoint) positionExternalGetCityAddressInfo(ev)
                else onRefresh(ev)
            is MallHealthFoodEvent.OnLoadMore -> onLoadMore(ev)
            is MallHealthFoodEvent.QueryGwTradePromotionTagsV2 -> queryGwTradePromotionTagsV2(ev)
            else -> {}
        }
    }

    /**查询城市中心点*/
    private fun positionExternalGetCityAddressInfo(ev: MallHealthFoodEvent.OnRefresh) {
        val params = HashMap<String, Any?>()
        params["cityId"] = UserManager.manager.user.currentCityId
        // Requests the city's center latitude and longitude, which replace the event's coordinates
        // when the CMS tabs are loaded.
        params["needPoi"] = true  //是否需要获取城市中心经纬度坐标
        viewModelScope.launch {
            try {
                MainApi.serVice.positionExternalGetCityAddressInfo(params as HashMap<String, Any>).apply {
                    // Only these three codes count as success for the city lookups; any other
                    // code falls back to a plain refresh, as an exception does.
                    if (!TextUtils.equals("0", code)
                        && !TextUtils.equals("BFF000000",code)
                        && !TextUtils.equals("DSG000000",code)) {
                        onRefresh(ev)
                        return@launch
                    }

                    if (data == null) {
                        onRefresh(ev)
                        return@launch
                    }
                    // The response data is written back to JSON and parsed as
                    // GetNewCityAddressInfoBean, so its declared type does not matter as long as
                    // the field names match.
                    val dataStr = Gson().toJson(data)
                    if (TextUtils.isEmpty(dataStr)) {
                        onRefresh(ev)
                        return@launch
                    }
                    val type = object : TypeToken<GetNewCityAddressInfoBean>() {}.type
                    Gson().fromJson<GetNewCityAddressInfoBean>(dataStr, type).apply {
                        // The page is reset to 1 before cmsTabCMS because that method reads
                        // currentPage from state; the latitude and longitude here come from the
                        // bean, not from the event.
                        _uiState.update { it.copy(currentPage = 1) }
                        cmsTabCMS(ev.layoutId, ev.tabIndex, latitude, longitude, true, ev.channelId)
                    }
                }
            }catch (e: Exception){
                // Any network or parsing error falls back to a plain refresh with the event's own
                // coordinates.
                onRefresh(ev)
            }
        }
    }

    /**查询当前坐标城市*/
    private fun queryLocationCity(ev: MallHealthFoodEvent.OnRefresh) {
        viewModelScope.launch {
            try {
                val params = HashMap<String, Any?>()
                params["latitude"] = ev.latitude  //APP定位服务
                params["longitude"] = ev.longitude   //APP定位服务
                MainApi.serVice.getCurrentCity(params as HashMap<String, Any>).apply {
                    // These are the same three success codes as in the center-point lookup.
                    if (!TextUtils.equals("0", code)
                        && !TextUtils.equals("BFF000000",code)
                        && !TextUtils.equals("DSG000000",code)) {
                        // A failed lookup is treated as an unknown city, which leads to the
                        // center-point lookup.
                        replyLocationCity(ev, null)
                        return@launch
                    }
                    replyLocationCity(ev,data)
                }
            }catch (e: Exception){
                replyLocationCity(ev, null)
            }
        }
    }

    /**检查定位城市和当前城市*/
    private fun replyLocationCity(ev: MallHealthFoodEvent.OnRefresh, mcm: MainCityModel?) {
        // Example: the device is located in city A while the user has chosen city B, so the device
        // coordinates do not belong to B and B's center point is used instead; a null city takes
        // the same path.
        if (mcm == null || mcm.currentCityId != UserManager.manager.user.currentCityId) {
            positionExternalGetCityAddressInfo(ev)
        }else{
            onRefresh(ev)
        }
    }

    /**
     * 获取促销标签信息
     */
    private fun queryGwTradePromotionTagsV2(ev: MallHealthFoodEvent.QueryGwTradePromotionTagsV2) {
        // The goods in ev.result are changed in place below when their tags arrive.
        val goodsList = ev.result
        val params = HashMap<String, Any?>()
        params["platform"] = 1
        params["cityId"] = UserManager.manager.user.currentCityId //城市Id
        params["union"] = UserManager.manager.user.shortDomain //域名
        //商品集合
        val goodsStausList: ArrayList<PromotionGoods> = arrayListOf()
        // Only categoryId, goodsId and goodsType of each good are sent for the tag query.
        goodsList.forEach {
            PromotionGoods(
                categoryId = it.categoryId,
                goodsId = it.goodsId,
                goodsType = it.goodsType
            ).apply {
                goodsStausList.add(this)
            }
        }
        params["goodsList"] = goodsStausList
        params["dfLang"] = LanguageUtil.getStaticLanguage()
        //请求网络数据
        viewModelScope.launch {
            try {
                MainApi.serVice.queryGwTradePromotionTagsV2ForGoods(params as HashMap<String, Any>).apply {
                    // Unlike the city lookups, only code "0" counts as success here; any other
                    // code ends the call without an effect.
                    if (!TextUtils.equals("0", this.code)) return@launch
                    body ?: return@launch
                    val dataStr = Gson().toJson(body)
                    if (TextUtils.isEmpty(dataStr)) return@launch
                    val type = object : TypeToken<ArrayList<GoodsPromotionTag>>() {}.type
                    val tags: ArrayList<GoodsPromotionTag> = Gson().fromJson(dataStr, type)
                    val list: ArrayList<GoodsElement> = arrayListOf()
                    // An empty tag list sends no effect, so the goods keep whatever tags they
                    // already had.
                    if (tags.isEmpty()) return@launch
                    //处理得到的数据与原始数据相匹配
                    goodsList.forEach { original ->
                        tags.forEach {
                            // A tag is matched on both categoryId and goodsId. If several tags
                            // match, the last one wins; goods with no match keep their existing
                            // tag.
                            if (original.categoryId == it.categoryId && original.goodsId == it.goodsId) {
                                original.promotionTag = it
                            }
                        }
                    }
                    //更新全局商品集合
                    list.addAll(goodsList)
                    // The new list holds the same changed objects as ev.result, and ev.refresh
                    // tells the receiver whether to replace or append.
                    setUiEffect(
                        MallHealthFoodEffect.UpdateGoodsPromotionTags(list, ev.refresh)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(ev: MallHealthFoodEvent.OnLoadMore) {
        // The page is advanced in state before the request because cmsTabCMS reads it, e.g. page 2
        // becomes a request for page 3.
        val value = _uiState.value.currentPage
        _uiState.update { it.copy(currentPage = value + 1) }
        cmsTabCMS(ev.layoutId, ev.tabIndex, ev.latitude, ev.longitude, false, ev.channelId)
    }

    /**下拉刷新*/
    private fun onRefresh(ev: MallHealthFoodEvent.OnRefresh) {
        _uiState.update { it.copy(currentPage = 1) }
        cmsTabCMS(ev.layoutId, ev.tabIndex, ev.latitude, ev.longitude, true, ev.channelId)
    }

    /**
     * cms 类目tabs
     */
    private fun cmsTabCMS(
        layoutId: String?, tabIndex: Long,
        latitude: String?, longitude: String?,
        refresh: Boolean, channelId: Int?
    ) {
        val paramsCms = HashMap<String, Any>()
        val body = JSONObject()
        // The current time in milliseconds is sent as the message id, outside the JSON body.
        paramsCms["msgId"] = System.currentTimeMillis()
        body.put("city", UserManager.manager.user.currentCityId) //城市Id
        body.put("latitude", latitude)
        body.put("longitude", longitude)
        body.put("primaryChannel", 4) //所属端
        body.put("secondaryChannel", 0) //渠道
        body.put("platform", 1)
        // Pages hold 20 items.
        body.put("pageSize", 20)
        body.put("currentPage", _uiState.value.currentPage)
        body.put("lang", LanguageUtil.getStaticLanguage())
        body.put("pageCode", MemberInfoManager.getPageCode())
        body.put("layoutId", layoutId)
        body.put("promotionTag", true)
        body.put("preview", false)
        body.put("tabIndex", tabIndex)
        // Channel 32 switches on the new logic here, and the same id, as a Long, decides below
        // whether coupon goods are merged.
        body.put("foodUseNewLogic", channelId == 32)
        // The whole body goes as one JSON string under the "body" key.
        paramsCms["body"] = body.toString()
        viewModelScope.launch {
            try {
                MainApi.serVice.bffCmsGetCategoryTabsInfo(paramsCms).also { tabsResult ->
                    tabsResult?.data?.let { list ->
                        if (list.isNotEmpty() && list[0].channelId == 32L) {
                            // This suspends until the merge finishes. It replaces cards in the
                            // first tab's list before handleGoodsCMS reads it, and it swallows its
                            // own request errors, so those never reach the catch below.
                            mergeSalesroomCouponGoods(list[0])
                        }
                    }
                    handleGoodsCMS(tabsResult, refresh)
                }
            } catch (e: Exception) {
                // On failure, loading is hidden and then a refresh shows the empty view, while a
                // load-more shows the end of the list.
                if (refresh) {
                    setUiEffect(MallHealthFoodEffect.HideLoading)
                    setUiEffect(MallHealthFoodEffect.ShowEmpty)
                } else {
                    setUiEffect(MallHealthFoodEffect.HideLoading)
                    setUiEffect(MallHealthFoodEffect.ShowNoMoreData)
                }
            }
        }
    }

    /**
     * 获取门店优惠券商品，合并到结果集中
     */
    private suspend fun mergeSalesroomCouponGoods(tabsResult: CmsTabsResult) {
        // The tab's list is changed in place: matching cards are swapped for copies, so the list
        // must be mutable.
        val pr = tabsResult.pageResult ?: return
        val itemList = pr.list ?: return
        // 从商品列表中提取 (brandId, merchantId) 去重对
        val seen = LinkedHashSet<String>()
        val merchantList = ArrayList<HashMap<String, Int>>()
        for (item in itemList) {
            // Cards without an integer brand id, or without both merchantId and groupId, are
            // skipped; groupId is used only when merchantId is null.
            val bid = item.brand?.id?.toIntOrNull() ?: continue
            val mid = item.merchantId ?: item.groupId ?: continue
            // Example: brand 12 and merchant 345 give the key "12_345", and the set makes sure
            // each pair is requested once even if many cards share it.
            val key = "${bid}_$mid"
            if (seen.add(key)) {
                merchantList.add(hashMapOf("brandId" to bid, "merchantId" to mid))
            }
        }
        if (merchantList.isEmpty()) return
        val cityId = UserManager.manager.user.currentCityId.toString()
        if (cityId.isEmpty()) return
        // (brandId_merchantId) -> List<GoodsElement>
        val resultMap = HashMap<String, ArrayList<HealthFoodGood>>()
        try {
            val params = HashMap<String, Any?>()
            params["platform"] = 1
            params["cityId"] = cityId
            params["union"] = UserManager.manager.user.shortDomain
            params["unionFlag"] = 1
            params["merchantList"] = merchantList
            params["channelId"] = "32"
            val x = MainApi.serVice.getStoreCouponList(params as HashMap<String, Any>)
            // Any code other than "0" leaves the list untouched.
            if (!TextUtils.equals("0", x?.code)) return
            val data = x?.data ?: return
            data.forEach { item ->
                val key = "${item.brandId}_${item.merchantId}"
                val goods = ArrayList<HealthFoodGood>()
                item.goods?.forEach { goods.add(it.toHealthFoodGood()) }
                resultMap[key] = goods
            }
            for (i in itemList.indices) {
                val card = itemList[i]
                val bid = card.brand?.id?.toIntOrNull() ?: continue
                val mid = card.merchantId ?: card.groupId ?: continue
                val goods = resultMap["${bid}_$mid"] ?: continue
                // Cards with no coupon entry stay as they were.
                itemList[i] = card.copy(salesroomCouponGoods = goods)
            }
        } catch (_: Exception) {
            // Errors end the merge quietly, so the tab result is still handled with whatever cards
            // were already replaced.
            return
        }
    }

    /**处理商品数据*/
    private fun handleGoodsCMS(result: ResponseX<ArrayList<CmsTabsResult>>?, refresh: Boolean) {
        //关闭加载
        setUiEffect(MallHealthFoodEffect.HideLoading)
        // A missing result or any code other than "0" counts as no data.
        if (!TextUtils.equals("0", result?.code)) {
            handleEmptyView(refresh)
            return
        }
        val data = result?.data
        if (data == null || data.isEmpty()) {
            handleEmptyView(refresh)
            return
        }
        if (data[0].pageResult == null) {
            handleEmptyView(refresh)
            return
        }
        val list = data[0].pageResult?.list
        if(list == null || list.isEmpty()){
            handleEmptyView(refresh)
            return
        }
        // Only the first tab's page list is shown, and refresh tells the receiver whether to
        // replace or append.
        setUiEffect(MallHealthFoodEffect.ReplayGoods(list, refresh))
        // Sent after the goods, whose effect resets the load-more state, so the end stays shown.
        if(data[0].pageResult?.hasNext == false) {
            setUiEffect(MallHealthFoodEffect.ShowNoMoreData)
        }
    }

    /**
     * On a refresh, no data means the whole page is empty; on a load-more, it means the list has
     * reached its end.
     */
    private fun handleEmptyView(refresh: Boolean) {
        if (refresh) {
            setUiEffect(MallHealthFoodEffect.ShowEmpty)
        } else {
            setUiEffect(MallHealthFoodEffect.ShowNoMoreData)
        }
    }
}
