/*
 * Loads a paged goods list for one CMS tab and reports results to the UI as one-shot effects,
 * keeping only the current page number in state. A refresh event can take one of three routes.
 * With hasWaitLocation set, it first resolves the city from the device coordinates. With
 * hasGetCityCenterPoint set, it fetches the stored city's center point and uses those coordinates
 * instead. Otherwise it loads page 1 with the event's own coordinates. Load-more moves the page
 * forward, and the refresh flag passed along decides whether a failure shows an empty page or a
 * no-more-data footer; a separate event fetches promotion tags and writes them onto the given
 * goods in place.
 */
package com.alvito.bfd.mod.ucenter.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.model.MainCityModel
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.bfd.mod.ucenter.api.UCenterApi
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodEffect
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodEvent
import com.alvito.bfd.mod.ucenter.effect.UCenterHealthFoodState
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class UCenterHealthFoodVM: XViewModel<UCenterHealthFoodState, UCenterHealthFoodEffect, UCenterHealthFoodEvent>() {

    override fun initState(): UCenterHealthFoodState {
        return UCenterHealthFoodState()
    }

    override fun process(ev: UCenterHealthFoodEvent) {
        when(ev) {
            is UCenterHealthFoodEvent.OnRefresh -> {
                // hasWaitLocation is checked first, so when both flags are set the location lookup
                // runs and the center-point route is reached only through replyLocationCity.
                if (ev.hasWaitLocation){
                    queryLocationCity(ev)
                } else if (ev.hasGetCityCenterPoint){
                    positionExternalGetCityAddressInfo(ev)
                }
                else {
                    onRefresh(ev)
                }
            }
            is UCenterHealthFoodEvent.OnLoadMore -> {
                onLoadMore(ev)
            }
            is UCenterHealthFoodEvent.QueryGwTradePromotionTagsV2 -> {
                queryGwTradePromotionTagsV2(ev)
            }
        }
    }

    /**
     * 根据定位经纬度查询当前城市
     */
    private fun queryLocationCity(ev: UCenterHealthFoodEvent.OnRefresh){
        // Any of the three success codes counts; any other code, a null result or a thrown
        // exception is passed on as no city (null).
        viewModelScope.launch {
            try {
                val map = hashMapOf<String,Any?>()
                map["latitude"] = ev.latitude
                map["longitude"] = ev.longitude
                val result = UCenterApi.get().getCurrentCity(map)
                if (TextUtils.equals("0",result?.code) || TextUtils.equals("BFF000000",result?.code) || TextUtils.equals("DSG000000",result?.code)){
                    val data = result?.data
                    replyLocationCity(ev,data)
                }
                else {
                    replyLocationCity(ev,null)
                }
            }
            catch (error : Exception){
                replyLocationCity(ev,null)
            }
        }
    }

    @JvmName("replyLocationCity")
    private fun replyLocationCity(ev: UCenterHealthFoodEvent.OnRefresh, data: MainCityModel?){
        // With null data the stored city id is compared against null, so the result is not the
        // same city unless that id is itself null. Example: located city equals stored city →
        // refresh with device coordinates; otherwise → center point of the stored city.
        val isSameCity = data?.currentCityId == UserManager.getManager().user.currentCityId
        if(isSameCity){
            onRefresh(ev)
        }
        else {
            positionExternalGetCityAddressInfo(ev)
        }
    }

    /**
     * 查询当前城市的地址信息（中心点坐标）后刷新
     */
    private fun positionExternalGetCityAddressInfo(ev: UCenterHealthFoodEvent.OnRefresh){
        // The city id is read when the request is built, before the coroutine starts.
        val map = hashMapOf<String,Any>()
        map["cityId"] = UserManager.getManager().user.currentCityId
        map["needPoi"] = true
        viewModelScope.launch {
            try {
                val result = UCenterApi.get().positionExternalGetCityAddressInfo(map)
                if (TextUtils.equals("0",result?.code) || TextUtils.equals("BFF000000",result?.code) || TextUtils.equals("DSG000000",result?.code)){
                    val body = result?.data
                    if(body != null) {
                        // The body is serialised to JSON and parsed back as
                        // GetNewCityAddressInfoBean, so its fields can be read whatever type data
                        // arrives as.
                        val json = Gson().toJson(body)
                        if (!TextUtils.isEmpty(json)) {
                            val mainCityModel = object : TypeToken<GetNewCityAddressInfoBean>() {}.type
                            val beanModel = Gson().fromJson<GetNewCityAddressInfoBean>(json, mainCityModel)
                            // The page is reset to 1 before the fetch because cmsTabCMS copies
                            // currentPage from state into the request.
                            _uiState.update { it.copy( currentPage = 1) }
                            cmsTabCMS(ev.layoutId,ev.tabIndex,beanModel.latitude,beanModel.longitude,true,ev.pageCode)
                        }
                        else {
                            // Every failure route below falls back to a plain refresh with the
                            // event's own coordinates.
                            onRefresh(ev)
                        }
                    }
                    else {
                        onRefresh(ev)
                    }
                }
                else {
                    onRefresh(ev)
                }
            }
            catch (err : Exception){
                onRefresh(ev)
            }
        }
    }

    private fun queryGwTradePromotionTagsV2(ev: UCenterHealthFoodEvent.QueryGwTradePromotionTagsV2){
        // The event's result is read as a list of goods elements, and those element objects are
        // changed in place.
        val data = ev.result as ArrayList<GoodsElement>
        val promotionMap = HashMap<String,Any?>()

        promotionMap["platform"] = 1
        promotionMap["cityId"] = UserManager.getManager().user.currentCityId
        promotionMap["union"] = UserManager.getManager().user.shortDomain

        val goodsList = ArrayList<PromotionGoods>()
        // One PromotionGoods is sent per element, in list order.
        data.forEach {
            goodsList.add(PromotionGoods(it.categoryId, it.goodsId, it.goodsType))
        }
        promotionMap["goodsList"] = goodsList
        promotionMap["dfLang"] = LanguageUtil.getStaticLanguage()
        viewModelScope.launch {
            try{
                val promotionResult = UCenterApi.get().queryGwTradePromotionTagsV2ForGoods(promotionMap)
                // Unlike the other calls, only code "0" counts here, and the tags are read from
                // body rather than data.
                if(TextUtils.equals("0",promotionResult?.code) && promotionResult?.body != null){
                    val json = Gson().toJson(promotionResult.body)
                    if (!TextUtils.isEmpty(json)) {
                        val model = object : TypeToken<ArrayList<GoodsPromotionTag>>() {}.type
                        val tagsList = Gson().fromJson<ArrayList<GoodsPromotionTag>>(json, model)
                        val list = ArrayList<GoodsElement>()
                        // When the tag list is empty, no effect is sent and the goods are left as
                        // they were.
                        if (tagsList.isNotEmpty()) {

                            // A tag is attached only when both categoryId and goodsId match and
                            // are non-null. If several tags match, the last one wins. Elements
                            // with no match keep whatever tag they already had.
                            for (it in data) {
                                for (tag in tagsList) {
                                    if (it.categoryId != null && it.categoryId == tag.categoryId) {
                                        if (it.goodsId != null && it.goodsId == tag.goodsId) {
                                            it.promotionTag = tag
                                        }
                                    }
                                }
                            }
                            // The new list holds the same element objects, now carrying their
                            // tags.
                            list.addAll(data)
                            setUiEffect(UCenterHealthFoodEffect.UpdateGoodsPromotionTags(list, ev.refresh))
                        }
                    }
                }
            }
            catch (err : Exception){
                // Failures are only logged; the UI gets no effect.
                err.printStackTrace()
            }
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore(ev:UCenterHealthFoodEvent.OnLoadMore){
        // State is updated before the fetch because cmsTabCMS reads the page from state; for
        // example, page 1 becomes a request for page 2.
        val currentPage = _uiState.value.currentPage + 1
        _uiState.update { it.copy( currentPage = currentPage) }
        cmsTabCMS(ev.layoutId,ev.tabIndex,ev.latitude,ev.longitude,false,ev.pageCode)
    }

    /**
     * 刷新
     */
    @JvmName("onRefresh")
    private fun onRefresh(ev: UCenterHealthFoodEvent.OnRefresh){
        // Page 1 is set so the request starts the list from the beginning.
        _uiState.update { it.copy( currentPage = 1) }
        cmsTabCMS(ev.layoutId,ev.tabIndex,ev.latitude,ev.longitude,true,ev.pageCode)
    }

    /**
     * tab cms展示数据
     */
    @JvmName("cmsTabCMS")
    private fun cmsTabCMS(
        layoutId: String?,
        tabIndex: Long,
        latitude: String?,
        longitude: String?,
        refresh: Boolean,
        pageCode: String?
    ){
        // The query travels as a JSON string under "body", next to a msgId built from the current
        // time.
        val map = hashMapOf<String,Any>()
        val json = JSONObject()
        map["msgId"] = System.currentTimeMillis()
        json.put("city",UserManager.getManager().user.currentCityId)
        json.put("latitude",latitude)
        json.put("longitude",longitude)
        json.put("primaryChannel",4)
        json.put("secondaryChannel",0)
        json.put("platform",1)
        // With 20 per page, page n covers items 20(n−1)+1 to 20n; for example, page 2 covers items
        // 21–40.
        json.put("pageSize",20)
        json.put("currentPage",_uiState.value.currentPage)
        json.put("lang",LanguageUtil.getStaticLanguage())
        json.put("pageCode",pageCode)
        json.put("layoutId",layoutId)
        json.put("promotionTag",true)
        json.put("preview",false)
        json.put("tabIndex",tabIndex)
        map["body"] =  json.toString()
        viewModelScope.launch {
            try {
                val result = UCenterApi.get().bffCmsGetCategoryTabsInfo(map)
                handleGoodsCMS(result,refresh)
            }
            catch (error : Exception){
                // A failed refresh shows the empty page and a failed load-more shows the footer;
                // loading is hidden first in both cases.
                if (refresh) {
                    setUiEffect(UCenterHealthFoodEffect.HideLoading)
                    setUiEffect(UCenterHealthFoodEffect.ShowEmpty)
                }
                else {
                    setUiEffect(UCenterHealthFoodEffect.HideLoading)
                    setUiEffect(UCenterHealthFoodEffect.ShowNoMoreData)
                }
            }
        }
    }

    /**
     * 处理会场model数据
     */
    @JvmName("handleGoodsCMS")
    private fun handleGoodsCMS(result: ResponseX<ArrayList<CmsTabsResult>>?, refresh: Boolean) {
        // Loading is hidden on every route. The checks run in order: code "0", non-empty data, a
        // non-null pageResult on the first tab, then a non-empty list. Any failure goes to
        // handleEmptyView, and only the first entry of data is used.
        setUiEffect(UCenterHealthFoodEffect.HideLoading)
        if (!TextUtils.equals("0", result?.code)){
            handleEmptyView(refresh)
            return
        }
        if (result?.data.isNullOrEmpty()) {
            handleEmptyView(refresh)
            return
        }
        if (result?.data!![0].pageResult == null) {
            handleEmptyView(refresh)
            return
        }
        val goodsElementList: List<GoodsElement> = result.data!![0].pageResult?.list ?: ArrayList()
        if (goodsElementList.isEmpty()) {
            handleEmptyView(refresh)
            return
        }
        setUiEffect(UCenterHealthFoodEffect.ReplayGoods(result.data!![0].pageResult!!.list!!, refresh))
        // Sent after the goods, whose effect resets the load-more state, so the end stays shown.
        val hasNoMore = !result.data!![0].pageResult!!.hasNext
        if (hasNoMore){
            setUiEffect(UCenterHealthFoodEffect.ShowNoMoreData)
        }
    }

    @JvmName("handleEmptyView")
    private fun handleEmptyView(refresh : Boolean){
        // On a refresh nothing is on screen yet, so the empty view is shown; on a load-more the
        // earlier pages stay and only the footer changes.
        if (refresh) {
            setUiEffect(UCenterHealthFoodEffect.ShowEmpty)
        }
        else {
            setUiEffect(UCenterHealthFoodEffect.ShowNoMoreData)
        }
    }
}
