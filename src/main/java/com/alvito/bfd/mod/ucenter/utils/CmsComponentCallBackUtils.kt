/*
 * Builds the callback object that a CMS goods-bar component calls into, and carries out each
 * request by calling the network, opening pages, reporting clicks and adding items to the cart. A
 * component request (load layout content or promotion tags) starts a liveData network call, and
 * the result is relayed back through the component's own OutToIn callback; failures arrive as
 * null. The cart path runs in a fixed order: report the click, fetch the city address, then either
 * add the item at once or load the SKU list and its tags and open a SKU popup that adds on
 * confirm. Click reports and detail URLs share one trace id, looked up in the optional
 * ExposureDispatcher under a key built from floor number, goods id and list position.
 */
package com.alvito.bfd.mod.ucenter.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.alvito.baifude.mod.global.event.FatEventKeys
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.bfd.mod.ucenter.api.UCenterApi
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarTagsOutToInCallBack
import com.alvito.cms.components.exposure.CmsExposureKeys
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentGoodsBarContentBean
import com.alvito.cms.components.model.GoodSliderGoodsElement
import com.alvito.cms.components.model.GoodSliderPromotionTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.cms.components.tracking.GoodSliderCmsTracking
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.request.JsonCreator
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.maxstore.lib.sku.api.SkuApi
import com.alvito.maxstore.lib.sku.bean.DefalutCityAddress
import com.alvito.maxstore.lib.sku.bean.FindSkuListAndTagsBean
import com.alvito.maxstore.lib.sku.bean.GetNewCityAddressInfoBean
import com.alvito.maxstore.lib.sku.bean.PromotionTag
import com.alvito.maxstore.lib.sku.popup.FindSkuListAndTagsBottomPopupView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import org.json.JSONObject

/**
 * Holds no state of its own: each getCmsComponentGoodsBarCallBack call builds a fresh callback,
 * and every request re-reads the current user from UserManager.
 */
class CmsComponentCallBackUtils {

    /**
     * The returned object captures context and exposureDispatcher for as long as the component
     * keeps it. The outer callBack is used only for page refresh requests, because the callBack
     * parameters of the two request overrides shadow it and receive those responses instead.
     */
    fun getCmsComponentGoodsBarCallBack(
        context: Context, callBack: CmsComponentCommonCallBack,
        exposureDispatcher: ExposureDispatcher? = null
    ): CmsComponentGoodsBarInToOutCallBack {
        return object : CmsComponentGoodsBarInToOutCallBack {
            override fun bffCmsGetLayoutContent(
                currentPage: Int,
                goodsIndex: Int,
                item: CmsComponentBean,
                callBack: CmsComponentGoodsBarOutToInCallBack
            ) {
                // liveData starts its block once it gains an active observer, so observeForever
                // fires the request immediately; the component then receives the layout data, or
                // null on a non-"0" code or an exception.
                bffCmsGetLayoutContentForGoodsBar(currentPage, goodsIndex, item).observeForever {
                    callBack.onResponseBffCmsGetLayoutContent(it)
                }
            }

            override fun queryGwTradePromotionTagsV2ForGoods(
                goodsElementList: CmsComponentGoodsBarContentBean,
                callBack: CmsComponentGoodsBarTagsOutToInCallBack
            ) {
                // The emitted value is the same content bean that was passed in, with promotionTag
                // filled on matching goods.
                queryGwTradePromotionTagsV2ForGoodsBar(goodsElementList).observeForever {
                    callBack.onResponsePromotionTagsV2ForGoods(it)
                }
            }

            override fun getBeanIconUrl(): String {
                return UserManager.getManager().user.beansIcon
            }

            override fun getBeanLinePriceUrl(): String? {
                // A missing strikethrough icon is returned as an empty string, not null.
                return UserManager.getManager().user.strikethroughPriceIcon ?: ""
            }

            override fun onItemViewClickListener(
                item: GoodSliderGoodsElement,
                floorNum: String?,
                showType: Int,
                listPosition: Int
            ) {
                // Built from the same three inputs as the key used in updateGoodsBarGoodsElement,
                // so the opened URL and the click report carry the same trace id.
                val traceKey =
                    CmsExposureKeys.goodsBar(floorNum, item.goodsId, listPosition)
                val base =
                    UrlConst.MALL_URL + "tmall/product/detail?union=" + UserManager.getManager().user.shortDomain +
                            "&cId=" + item.categoryId + "&gId=" + item.goodsId + "&channelId=" + item.channel
                // The trace id from the dispatcher, if any, is appended to the URL as an extra
                // query parameter.
                val urlWithTrace = ExposureTraceHelper.appendDfTraceIdQuery(
                    base,
                    ExposureTraceHelper.traceIdForKey(exposureDispatcher, traceKey)
                )
                TurnUtilsKt.turnWeb(context, urlWithTrace, "", LoadingDelegate.typePartLoading)
                // The click is reported after the web page is opened, with the same showType used
                // for df_status.
                updateGoodsBarGoodsElement(item, floorNum, showType, listPosition, exposureDispatcher)
            }

            override fun onMallCartClickListener(
                item: GoodSliderGoodsElement,
                activity: FragmentActivity?,
                floorNum: String?,
                listPosition: Int
            ) {
                // Goods without specs stop here, so neither the add-to-cart click report nor the
                // address request happens for them.
                if (item.specList.isNullOrEmpty()) {
                    return
                }
                trackGoodsBarAddCartElementClick(item, floorNum, listPosition, exposureDispatcher)
                dealPositionExternalGetCityAddressInfoForGoodSlider(
                    context, item, activity, floorNum, listPosition, exposureDispatcher
                )
            }

            override fun onShowMoreClickListener(
                item: CmsComponentGoodsBarContentBean,
                floorNum: String?
            ) {
                updateShowMoreClickData(item, floorNum)
            }

            override fun onGoodsBarExposureBeginRefresh(key: String) {
                // Without a dispatcher this does nothing.
                exposureDispatcher?.beginFullPageRefresh(key)
            }

            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
                callBack.onRefreshCmsComponentPage(item)
            }

            override fun getGlobalThemeColor(): String {
                return CompanyConfig.globalThemeColor ?: ""
            }
        }
    }

    private fun updateShowMoreClickData(item: CmsComponentGoodsBarContentBean, floorNum: String?) {
        val params = JSONObject()
        params.put("df_pagename", CompanyConfig.pageName)
        params.put("df_pageType", CompanyConfig.pageType)
        params.put("df_modulename", TrackingNames.Modules.commodityColumn)
        params.put("df_elementname", TrackingNames.Elements.seeMore)
        params.put("df_floorNum", floorNum)    //楼层序号
        // Column layout label: showType 2 gives "两栏", 3 gives "三栏", and any other value gives an
        // empty string.
        params.put(
            "df_status", when (item.showType) {
                2 -> {
                    "两栏"
                }
                3 -> {
                    "三栏"
                }
                else -> {
                    ""
                }
            }
        )
        params.put("df_contentTitle", item.buttonTitle) //内容标题
        params.put("activityid", MemberInfoManager.getPageCode()) //内容ID
        Tracking.elementClickCms(params)
    }

    /**
     * Reports a click on a single goods card; the optional dispatcher only adds the trace id field
     * when one exists for this card's key.
     */
    private fun updateGoodsBarGoodsElement(
        item: GoodSliderGoodsElement,
        floorNum: String?,
        showType: Int,
        listPosition: Int,
        exposureDispatcher: ExposureDispatcher? = null
    ) {
        val params = JSONObject()
        params.put("df_pagename", CompanyConfig.pageName)
        params.put("df_pageType", CompanyConfig.pageType)
        params.put("df_modulename", TrackingNames.Modules.commodityColumn)
        params.put("df_elementname", TrackingNames.Elements.recommendedGoods)
        params.put("df_floorNum", floorNum)    //楼层序号
        params.put(
            "df_status", when (showType) {
                2 -> {
                    "两栏"
                }
                3 -> {
                    "三栏"
                }
                else -> {
                    ""
                }
            }
        )
        params.put("df_content", item.name) //内容
        params.put("df_spu_code", item.mallSpuId) //SPU编码
        params.put("df_goodsname", item.name) //商品名称
        params.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        params.put("df_goodsid", item.goodsId) //商品ID
        params.put("activityid", MemberInfoManager.getPageCode()) //内容ID
        // GoodSliderCmsTracking adds its own goods fields to the same params object after the base
        // fields are set.
        GoodSliderCmsTracking.appendGoodSliderGoodsFields(params, item)
        ExposureTraceHelper.putDfTraceIdForKey(
            exposureDispatcher,
            CmsExposureKeys.goodsBar(floorNum, item.goodsId, listPosition),
            params
        )
        Tracking.elementClickCms(params)
    }

    /**
     * Same report as updateGoodsBarGoodsElement, but for the add-to-cart button: no df_status
     * field, and it is sent before the address request starts.
     */
    private fun trackGoodsBarAddCartElementClick(
        item: GoodSliderGoodsElement,
        floorNum: String?,
        listPosition: Int,
        exposureDispatcher: ExposureDispatcher? = null
    ) {
        val params = JSONObject()
        params.put("df_pagename", CompanyConfig.pageName)
        params.put("df_pageType", CompanyConfig.pageType)
        params.put("df_modulename", TrackingNames.Modules.commodityColumn)
        params.put("df_elementname", TrackingNames.Elements.clickAddShoppingCart)
        params.put("df_floorNum", floorNum)
        params.put("df_content", item.name)
        params.put("df_spu_code", item.mallSpuId)
        params.put("df_goodsname", item.name)
        params.put("df_goodsid", item.goodsId)
        params.put("df_goodsType", FlashSaleCmsTracking.goodsTypeLabel(item.goodsType))
        params.put("activityid", MemberInfoManager.getPageCode())
        GoodSliderCmsTracking.appendGoodSliderGoodsFields(params, item)
        ExposureTraceHelper.putDfTraceIdForKey(
            exposureDispatcher,
            CmsExposureKeys.goodsBar(floorNum, item.goodsId, listPosition),
            params
        )
        Tracking.elementClickCms(params)
    }

    /**
     * Loads one page of a layout's content; currentPage and goodsIndex are passed straight into
     * the request body for paging.
     */
    private fun bffCmsGetLayoutContentForGoodsBar(
        currentPage: Int,
        goodsIndex: Int,
        item: CmsComponentBean
    ): LiveData<Any?> {
        val params = HashMap<String, Any?>()
        val jsonObject = JSONObject()
        // msgId is the current time in milliseconds, so each request gets a new value.
        params["msgId"] = System.currentTimeMillis()
        jsonObject.put("city", UserManager.getManager().user.currentCityId)
        jsonObject.put("primaryChannel", 1)
        jsonObject.put("secondaryChannel", 0)
        jsonObject.put("platform", 1)
        jsonObject.put("currentPage", currentPage)
        jsonObject.put("goodsIndex", goodsIndex)
        jsonObject.put("union", UserManager.getManager().user.shortDomain)
        jsonObject.put("userId", UserManager.getManager().user.userId)
        jsonObject.put("lang", LanguageUtil.getStaticLanguage())
        jsonObject.put("pageCode", item.pageCode)
        jsonObject.put("layoutId", item.layoutId)
        jsonObject.put("promotionTag", false)
        jsonObject.put("preview", false)
        // The parameters go in a JSON string under "body", next to msgId at the top level of the
        // map.
        params["body"] = jsonObject.toString()

        return liveData {
            try {
                val result = UCenterApi.get().bffCmsGetLayoutContent(params)
                // Only code "0" counts as success; any other code, a null result or an exception
                // emits null to the component.
                if (TextUtils.equals("0", result?.code)) {
                    emit(result?.data)
                } else {
                    emit(null)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * 专区 -- 商品坑位促销标签查询
     */
    private fun queryGwTradePromotionTagsV2ForGoodsBar(
        cmsComponentGoodsBarContentBean: CmsComponentGoodsBarContentBean
    ): LiveData<CmsComponentGoodsBarContentBean?> {
        // The goods list is built before the liveData block runs, from the bean's goods at the
        // time of the call; null goods give an empty list.
        val params = HashMap<String, Any?>()
        params["platform"] = 1
        params["cityId"] = UserManager.getManager().user.currentCityId
        params["union"] = UserManager.getManager().user.shortDomain
        val goodsList = ArrayList<PromotionGoods>()
        cmsComponentGoodsBarContentBean.goods?.forEach {
            // Each entry carries category id, goods id and goods type.
            goodsList.add(PromotionGoods(it.categoryId, it.goodsId, it.goodsType))
        }
        params["goodsList"] = goodsList
        params["dfLang"] = LanguageUtil.getStaticLanguage()

        return liveData {
            try {
                val result =
                    UCenterApi.get().queryGwTradePromotionTagsV2ForGoodsBar(params)
                if (TextUtils.equals("0", result?.code)) {
                    // The body has no fixed element type, so it is written back to JSON and parsed
                    // with a TypeToken to get typed GoodSliderPromotionTag elements.
                    val responseBody = result?.body as ArrayList<Any>?
                    if (responseBody == null) {
                        emit(null)
                    } else {
                        val responseBodyStr = Gson().toJson(responseBody)
                        if (TextUtils.isEmpty(responseBodyStr)) {
                            emit(null)
                        } else {
                            val tagList =
                                Gson().fromJson<ArrayList<GoodSliderPromotionTag>>(
                                    responseBodyStr,
                                    object : TypeToken<ArrayList<GoodSliderPromotionTag>>() {}.type
                                )
                            if (tagList.isNotEmpty()) {
                                //商品数据赋值标签
                                cmsComponentGoodsBarContentBean.goods?.forEach { goodsItem ->
                                    tagList.forEach { tagItem ->
                                        if (goodsItem.categoryId == tagItem.categoryId && goodsItem.goodsId == tagItem.goodsId) {
                                            goodsItem.promotionTag = tagItem
                                        }
                                    }
                                }
                                emit(cmsComponentGoodsBarContentBean)
                            }
                        }
                    }
                } else {
                    emit(null)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * Waits for the address lookup and then goes on to the cart step, whether or not the lookup
     * succeeded.
     */
    private fun dealPositionExternalGetCityAddressInfoForGoodSlider(
        context: Context, item: GoodSliderGoodsElement,
        activity: FragmentActivity?, floorNum: String?, listPosition: Int,
        exposureDispatcher: ExposureDispatcher?
    ) {
        positionExternalGetCityAddressInfo().observeForever { it ->
            LoadingDelegate.showPartNoIpLoading(context)
            val getCityAddressInfoBean: GetNewCityAddressInfoBean? =
                if (TextUtils.equals("BFF000000", it?.code)) {
                    it?.data
                } else {
                    null
                }
            dealNewCartContractAddCartItemForGoodSlider(
                context, item, getCityAddressInfoBean, activity, floorNum, listPosition, exposureDispatcher
            )
        }
    }

    /**
     * Asks for the address of the user's current city; an exception emits null, which the caller
     * treats the same as a failed code.
     */
    private fun positionExternalGetCityAddressInfo(): LiveData<ResponseX<GetNewCityAddressInfoBean>?> {
        return liveData {
            try {
                val params = HashMap<String, Any?>()
                params["cityId"] = UserManager.getManager().user.currentCityId
                val response = SkuApi.serVice.positionExternalGetCityAddressInfo(params)
                emit(response)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    private fun dealNewCartContractAddCartItemForGoodSlider(
        context: Context, item: GoodSliderGoodsElement,
        getCityAddressInfoBean: GetNewCityAddressInfoBean?, activity: FragmentActivity?,
        floorNum: String?, listPosition: Int, exposureDispatcher: ExposureDispatcher?
    ) {
        // The key is built once so that both the direct add and the popup's confirm fetch the
        // trace id with the same key.
        val traceKey = CmsExposureKeys.goodsBar(floorNum, item.goodsId, listPosition)
        // Zero or one spec adds the item straight away; more than one opens the SKU popup. Through
        // onMallCartClickListener, only the one-spec case reaches this branch.
        if (item.specList.isNullOrEmpty() || item.specList?.size == 1) {
            // No specs sends "1"; one spec sends its buyMin, so a spec with buyMin 3 sends
            // goodsNum "3".
            val quantity = if (null == item.specList || item.specList.isNullOrEmpty()) {
                "1"
            } else {
                item.specList!![0].buyMin.toString()
            }
            val traceId = ExposureTraceHelper.traceIdForKey(exposureDispatcher, traceKey)
            newCartContractAddCartItem(
                item.goodsId,
                item.categoryId,
                getCityAddressInfoBean,
                quantity,
                traceId
            ).observeForever {
                LoadingDelegate.hidePartNoIpLoading()
                // On code "0" the shopping cart refresh event is posted before the success toast;
                // any other result, including null, shows the failure toast.
                if (TextUtils.equals("0", it?.code)) {
                    LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                        .post(true)
                    LoadingDelegate.showSuccessModelLoading(context, "")
                } else {
                    LoadingDelegate.showFailureModelLoading(context, "")
                }
            }
        } else if (item.specList!!.size > 1) {
            cmsMaxBffApiPageGoodsFindSkuListAndTagsForGoodSlider(item).observeForever {
                LoadingDelegate.hidePartNoIpLoading()
                // Tags are fetched only when the SKU list came back with code "0" and a body;
                // otherwise nothing more happens after the loading indicator is hidden.
                if (TextUtils.equals("0", it?.code) && it?.body != null) {
                    //调取商品促销标签
                    queryGwTradePromotionTagsV2ForFindSku(it.body as ArrayList<FindSkuListAndTagsBean>).observeForever { tagList ->
                        if (tagList.isNullOrEmpty()) {
                            showFindSkuViewForGoodSlider(
                                context, activity, it, item, floorNum,
                                getCityAddressInfoBean, traceKey, exposureDispatcher
                            )
                            return@observeForever
                        }

                        //商品数据赋值标签
                        it.body?.forEach { fitem ->
                            tagList.forEach { gitem ->
                                if (fitem.categoryId == gitem.categoryId && fitem.goodsId == gitem.goodsId) {
                                    // Matching works as in the goods-bar tag query: category id
                                    // and goods id must both match, and a later tag overwrites an
                                    // earlier one.
                                    fitem.promotionTag = gitem
                                }
                            }
                        }
                        showFindSkuViewForGoodSlider(
                            context, activity, it, item, floorNum, getCityAddressInfoBean,
                            traceKey, exposureDispatcher
                        )
                    }
                }
            }
        }
    }

    /**
     * Both add-to-cart paths end here: the direct add with the card's goods, and the popup confirm
     * with the chosen SKU's goods and quantity.
     */
    private fun newCartContractAddCartItem(
        goodsId: Long?, categoryId: Long?, cityAddressInfoBean: GetNewCityAddressInfoBean?,
        goodsNum: String?, gioTraceId: String? = null
    ): LiveData<ResponseX<Any?>?> {
        val defalutCityAddress: DefalutCityAddress
        // A null address or one with no streets sends a default-constructed DefalutCityAddress.
        if (cityAddressInfoBean == null || cityAddressInfoBean.streets.isEmpty()) {
            defalutCityAddress = DefalutCityAddress()
        } else {
            // The first street supplies streetId and streetName.
            defalutCityAddress = DefalutCityAddress(
                cityAddressInfoBean.province.provinceId,
                cityAddressInfoBean.province.provinceName,
                cityAddressInfoBean.city.id,
                cityAddressInfoBean.city.cityName,
                cityAddressInfoBean.region.regionId,
                cityAddressInfoBean.region.regionName,
                cityAddressInfoBean.streets[0].streetId,
                cityAddressInfoBean.streets[0].streetName
            )
        }
        return liveData {
            try {
                val params = JsonCreator()
                    .addProperty("platform", "1")
                    .addProperty("provinceId", defalutCityAddress.provinceId)
                    .addProperty("provinceName", defalutCityAddress.provinceName)
                    .addProperty("cityId", defalutCityAddress.cityId)
                    .addProperty("city", defalutCityAddress.cityId)
                    .addProperty("cityName", defalutCityAddress.cityName)
                    .addProperty("regionId", defalutCityAddress.regionId)
                    .addProperty("regionName", defalutCityAddress.regionName)
                    .addProperty("streetId", defalutCityAddress.streetId)
                    .addProperty("streetName", defalutCityAddress.streetName)
                    .addProperty("categoryId", categoryId)
                    .addProperty("goodsId", goodsId)
                    .addProperty("goodsNum", goodsNum)
                    .addProperty("gioTraceId", gioTraceId)
                    .addProperty("token", UserManager.getManager().user.token)
                    .create()

                // The raw response, or null on an exception, goes to the caller, which checks for
                // code "0".
                val response = SkuApi.serVice.newCartContractAddCartItemForBfd(params)
                emit(response)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * Looks up the SKUs under the card's SPU within its category, for the user's current city.
     */
    private fun cmsMaxBffApiPageGoodsFindSkuListAndTagsForGoodSlider(item: GoodSliderGoodsElement): LiveData<ResponseX<java.util.ArrayList<FindSkuListAndTagsBean>>?> {

        return liveData {
            try {
                val params = HashMap<String, Any?>()
                params["cityId"] = UserManager.getManager().user.currentCityId
                params["categoryId"] = item.categoryId
                params["spuId"] = item.mallSpuId
                params["platform"] = 2
                params["channel"] = 2
                val response = SkuApi.serVice.cmsMaxBffApiPageGoodsFindSkuList(params)
                emit(response)
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * 查询商品促销
     */
    private fun queryGwTradePromotionTagsV2ForFindSku(findSkuListAndTagsBeanList: ArrayList<FindSkuListAndTagsBean>?): LiveData<ArrayList<PromotionTag>?> {
        val params = HashMap<String, Any?>()
        params["platform"] = 1
        params["cityId"] = UserManager.getManager().user.currentCityId
        val goodsList = ArrayList<PromotionGoods>()
        findSkuListAndTagsBeanList?.forEach {
            // Unlike the goods-bar query, entries are built from category id and goods id only,
            // with no goods type.
            goodsList.add(PromotionGoods(it.categoryId, it.goodsId))
        }
        params["goodsList"] = goodsList
        params["dfLang"] = LanguageUtil.getStaticLanguage()

        return liveData {
            try {
                val result =
                    SkuApi.serVice.queryGwTradePromotionTagsV2ForFindSku(params)
                // A non-"0" code, a null body or an exception emits null, and the caller then
                // shows the popup without tags.
                if (TextUtils.equals("0", result?.code)) {
                    val responseBody = result?.body as ArrayList<Any>?
                    if (responseBody == null) {
                        emit(null)
                    } else {
                        val responseBodyStr = Gson().toJson(responseBody)
                        if (TextUtils.isEmpty(responseBodyStr)) {
                            emit(null)
                        } else {
                            val findSkuList =
                                Gson().fromJson<ArrayList<PromotionTag>>(
                                    responseBodyStr,
                                    object : TypeToken<ArrayList<PromotionTag>>() {}.type
                                )
                            if (findSkuList.isNotEmpty()) {
                                emit(findSkuList)
                            } else {
                                // No tags: still notify so the SKU popup is shown
                                emit(null)
                            }
                        }
                    }
                } else {
                    emit(null)
                }
            } catch (e: Exception) {
                emit(null)
            }
        }
    }

    /**
     * The popup receives the SKU list, with tags attached when they were found, plus the card's
     * SPU, goods id, name and floor number.
     */
    private fun showFindSkuViewForGoodSlider(
        context: Context, activity: FragmentActivity?,
        it: ResponseX<ArrayList<FindSkuListAndTagsBean>>, item: GoodSliderGoodsElement,
        floorNum: String?, getCityAddressInfoBean: GetNewCityAddressInfoBean?,
        traceKey: String, exposureDispatcher: ExposureDispatcher?
    ) {
        FindSkuListAndTagsBottomPopupView
            .Builder(context, activity)
            .setSkuList(it.body)
            .setGrowingData(item.mallSpuId, item.goodsId, item.name, floorNum, false, "")
            .setCallback(object : FindSkuListAndTagsBottomPopupView.Callback {
                // The chosen SKU's goods and category ids and the quantity from the popup are sent
                // with the address found earlier; a null selection sends null ids.
                override fun confirm(
                    popup: BottomPopupView,
                    findSkuListAndTagsBean: FindSkuListAndTagsBean?,
                    goodsNum: String?
                ) {
                    val traceId = ExposureTraceHelper.traceIdForKey(exposureDispatcher, traceKey)
                    newCartContractAddCartItem(
                        findSkuListAndTagsBean?.goodsId, findSkuListAndTagsBean?.categoryId,
                        getCityAddressInfoBean, goodsNum, traceId
                    ).observeForever {
                        // On success the cart refresh event is posted, a success toast is shown
                        // and the popup is dismissed; on failure the popup stays open for another
                        // try.
                        if (TextUtils.equals("0", it?.code)) {
                            LiveEventBus.get<Boolean>(FatEventKeys.EVENT_REFRESH_SHOPPING_CART)
                                .post(true)
                            LoadingDelegate.showSuccessModelLoading(context, "")
                            popup.dismiss()
                        } else {
                            LoadingDelegate.showFailureModelLoading(context, "")
                        }
                    }
                }

                // Cancelling does nothing: no request and no report.
                override fun cancel(popup: BottomPopupView) {

                }

            })
            .show()
    }
}
