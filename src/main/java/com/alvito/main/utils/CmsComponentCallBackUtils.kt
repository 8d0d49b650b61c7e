/*
 * Builds the adapters that CMS floor components call back into, and runs the requests and tracking
 * calls those floors use. Each get*CallBack factory wraps the caller's callback in a
 * floor-specific adapter, and several of them also hand that adapter this instance. The request
 * helpers put user, city, language and fixed channel values into a JSON string under body, call
 * MainApi.serVice inside a liveData block and emit the result, with null standing for failure. The
 * flash-sale request adds a second layout request for the second session and pushes both sessions
 * into the caller's cache. The click helpers map a tapped element onto df_* fields and hand them
 * to Tracking.elementClickCms.
 */
package com.alvito.main.utils

import android.content.Context
import com.alvito.cms.components.callback.CmsComponentAggNavGridInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentBrandSuggestInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCapsuleInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.callback.CmsComponentCouponInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCouponOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFeatureSliderInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFeatureSliderOutToOutCallBack
import com.alvito.cms.components.callback.CmsComponentFlashSaleInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsBarInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSlider2InToOutCallBack
import com.alvito.cms.components.callback.CmsComponentGoodsSliderInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentKingKongInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentNavGridInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentNavgridPictureInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentNoticeInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSeaScapeFloorInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSizeNavGridInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSliderInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentSpecialListInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentTilesInToOutCallBack
import com.alvito.common.utils.exposure.ExposureDispatcher
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.cms.components.callback.CmsComponentFlashSaleOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentLimitedBuyContentBean
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.model.CmsAggNavGridKKSenior
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.cms.components.model.CmsComponentPorcelainContentBean
import com.alvito.cms.components.model.CmsComponentSlideImageItem
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.cms.components.model.CmsKKSizeNavGridSenior
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.nethard.response.ResponseX
import org.json.JSONArray
import com.alvito.main.api.MainApi
import com.alvito.main.model.newcms.NewCmsCouponsContentBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns LiveData that emits exactly one value: null on failure, otherwise the raw data of
 * whichever response gets used.
 */
class CmsComponentCallBackUtils {

    /**
     * Hands the work to the ucenter module's CmsComponentCallBackUtils, a different class that
     * shares this name, so goods-bar behaviour is defined there rather than in this class.
     */
    fun getCmsComponentGoodsBarCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                        exposureDispatcher: ExposureDispatcher? = null): CmsComponentGoodsBarInToOutCallBack =
        com.alvito.bfd.mod.ucenter.utils.CmsComponentCallBackUtils().getCmsComponentGoodsBarCallBack(context, callBack, exposureDispatcher)

    /**
     * The feature-slider adapter gets the caller's out-to-out callback directly and no reference
     * to this instance; passing a different isExposureEnabled replaces the default
     * FeatureSliderExposureEnabled switch.
     */
    fun getCmsComponentFeatureSliderCallBack(context: Context, callBack: CmsComponentFeatureSliderOutToOutCallBack,
                                             exposureDispatcher: ExposureDispatcher? = null,
                                             isExposureEnabled: () -> Boolean = FeatureSliderExposureEnabled): CmsComponentFeatureSliderInToOutCallBack =
        CmsComponentFeatureSliderCallBack(callBack, exposureDispatcher, isExposureEnabled, context)

    /**
     * The argument order here is callBack, context, flag, this, dispatcher, unlike the
     * context-first adapters nearby, so check argument positions when editing any of these
     * constructors.
     */
    fun getCmsComponentSliderCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                      exposureDispatcher: ExposureDispatcher? = null,
                                      isExposureEnabled: () -> Boolean = CmsSliderExposureEnabled): CmsComponentSliderInToOutCallBack =
        CmsSliderCallBack(callBack, context, isExposureEnabled, this, exposureDispatcher)

    fun getCmsComponentTilesCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentTilesInToOutCallBack =
        CmsComponentTilesCallBack(context, this, callBack)

    /**
     * The coupon adapter receives this instance; the coupon list and coupon receive requests it
     * can reach are defined further down in this class.
     */
    fun getCmsComponentCouponCallBack(context: Context, callBack: CmsComponentCouponOutToOutCallBack): CmsComponentCouponInToOutCallBack =
        CmsComponentCouponCallBack(callBack, context, this)

    fun getCmsComponentAggNavGridCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentAggNavGridInToOutCallBack =
        AggNavGridCallBack(context, this, callBack)

    fun getCmsComponentFlashSaleCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                         exposureDispatcher: ExposureDispatcher? = null): CmsComponentFlashSaleInToOutCallBack =
        CmsFlashSaleCallBack(context, this, callBack, exposureDispatcher)

    /**
     * This adapter and the capsule, notice, king kong, navgrid picture and nav grid ones get only
     * the context and the callback, with no reference to this instance.
     */
    fun getCmsComponentSpecialListCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentSpecialListInToOutCallBack =
        CmsComponentSpecialListCallBack(callBack, context)

    fun getCmsComponentCapsuleCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentCapsuleInToOutCallBack =
        CmsComponentCapsuleCallBack(context, callBack)

    fun getCmsComponentGoodsSlider2CallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                            exposureDispatcher: ExposureDispatcher? = null): CmsComponentGoodsSlider2InToOutCallBack =
        CmsGoodsSlider2CallBack(context, this, callBack, exposureDispatcher)

    /**
     * Unlike the other factories that take a dispatcher, this one has no null default, so callers
     * must supply one; it also comes before callBack in the constructor call.
     */
    fun getCmsComponentChipAreaThreeCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                             exposureDispatcher: ExposureDispatcher): CmsComponentChipAreaThreeInToOutCallBack =
        CmsComponentChipAreaThreeCallBack(context, this, exposureDispatcher, callBack)

    fun getCmsComponentSizeNavGridCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentSizeNavGridInToOutCallBack =
        CmsSizeNavGridCallBack(context, this, callBack)

    fun getCmsComponentSeaScapeFloorCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                             exposureDispatcher: ExposureDispatcher? = null): CmsComponentSeaScapeFloorInToOutCallBack =
        CmsSeaScapeFloorCallBack(context, this, callBack, exposureDispatcher)

    fun getCmsComponentNoticeCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentNoticeInToOutCallBack =
        CmsNoticeCallBack(callBack, context)

    fun getCmsComponentGoodsSliderCallBack(context: Context, callBack: CmsComponentCommonCallBack,
                                           exposureDispatcher: ExposureDispatcher? = null,
                                           isExposureEnabled: () -> Boolean = GoodsSliderExposureEnabled): CmsComponentGoodsSliderInToOutCallBack =
        CmsGoodsSliderCallBack(context, this, callBack, exposureDispatcher, isExposureEnabled)

    fun getCmsComponentKingKongCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentKingKongInToOutCallBack =
        CmsKingKongCallBack(context, callBack)

    fun getCmsComponentNavgridPictureCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentNavgridPictureInToOutCallBack =
        CmsNavgridPictureCallBack(context, callBack)

    /**
     * No adapter class is needed here: the anonymous object below only forwards page-refresh
     * requests to the common callback.
     */
    fun getCmsComponentBrandSuggestCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentBrandSuggestInToOutCallBack =
        object : CmsComponentBrandSuggestInToOutCallBack {
            override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
                callBack.onRefreshCmsComponentPage(item)
            }
        }

    fun getCmsComponentNavGridCallBack(context: Context, callBack: CmsComponentCommonCallBack): CmsComponentNavGridInToOutCallBack =
        CmsNavGridCallBack(context, callBack)

    /** The layout-content request body of one CMS floor, keyed by its layoutId. */
    fun layoutContentRequest(item: CmsComponentBean): HashMap<String, Any> {
        // msgId sits beside body, not inside it, and is the request time in milliseconds. Every
        // other value goes into the JSON body, where JSONObject.put with a null value removes the
        // key, so a floor whose layoutId is null is sent without a layoutId field.
        val bodyMap = HashMap<String, Any>()
        val jsonObject = JSONObject()
        bodyMap["msgId"] = System.currentTimeMillis()
        jsonObject.put("city", UserManager.getManager().getUser().getCurrentCityId())
        // These fixed values are the same for every floor, and the second flash-sale request below
        // repeats them field for field.
        jsonObject.put("primaryChannel", 4)
        jsonObject.put("platform", 1)
        jsonObject.put("pageSize", 20)
        jsonObject.put("union", UserManager.getManager().getUser().getShortDomain())
        jsonObject.put("userId", UserManager.getManager().getUser().getUserId())
        jsonObject.put("lang", LanguageUtil.getStaticLanguage())
        // The page code comes from MemberInfoManager, not from the floor, so every floor request
        // carries whichever page code is current there.
        jsonObject.put("pageCode", MemberInfoManager.getPageCode())
        jsonObject.put("layoutId", item.layoutId)
        jsonObject.put("promotionTag", false)
        jsonObject.put("preview", false)
        bodyMap["body"] = jsonObject.toString()
        return bodyMap
    }

    /** Loads one floor's layout content; emits its data, or null on failure. */
    fun requestBffCmsGetLayoutContent(item: CmsComponentBean): LiveData<Any?> = liveData {
        // The map is cast to the nullable-value type the private helper takes; the helper casts it
        // back before the API call.
        @Suppress("UNCHECKED_CAST")
        bffCmsGetLayoutContent(layoutContentRequest(item) as HashMap<String, Any?>)
    }

    /**
     * The suspend API call completes before anything is emitted. Because a server error and a
     * thrown exception both arrive as null, observers cannot tell them apart.
     */
    private suspend fun LiveDataScope<Any?>.bffCmsGetLayoutContent(map: HashMap<String, Any?>) {
        try {
            val ee = MainApi.serVice.bffCmsGetLayoutContent(map as HashMap<String, Any>)
            // Only code "0" emits data; other codes, a null response or exceptions emit null.
            if (TextUtils.equals("0", ee?.code)) {
                // With code "0" the data is emitted even when it is null, which observers then see
                // the same way as a failure.
                emit(ee?.data)
            } else {
                emit(null)
            }
        } catch (ex: Exception) {
            emit(null)
        }
    }

    fun bffCmsGetCouponList(item: CmsComponentBean): LiveData<CmsComponentCouponContentBean?> = liveData {
        // A fresh map, body object and id array are created on each call, so each request carries
        // only this floor's market ids.
        bffCmsGetCouponList(item, HashMap(), JSONObject(), JSONArray())
    }

    private suspend fun LiveDataScope<CmsComponentCouponContentBean?>.bffCmsGetCouponList(
        item: CmsComponentBean, map: HashMap<String, Any?>, jsonObject: JSONObject, mktIdList: JSONArray
    ) {
        try {
            // Content that is not coupon content emits null and returns before any request is made.
            val couponsBean = item.content as? NewCmsCouponsContentBean ?: run {
                emit(null)
                return
            }
            // If the config is null, the request is still sent with an empty mktIdList, and every
            // field the bean later copies from the config stays null.
            val couponsConfig = couponsBean.item?.config
            couponsConfig?.list?.forEach {
                // Ids are appended to the caller's array, so reusing it across calls repeats earlier
                // ids.
                mktIdList.put(it.mktId)
            }
            map["msgId"] = System.currentTimeMillis()
            jsonObject.put("mktIdList", mktIdList)
            jsonObject.put("platform", 1)
            jsonObject.put("putChannel", 2)
            jsonObject.put("union", UserManager.manager.user.shortDomain)
            jsonObject.put("userId", UserManager.manager.user.userId)
            map["body"] = jsonObject.toString()
            // The cast to non-null values matches what was put into the map: msgId is a Long and
            // body a String.
            val ee = MainApi.serVice.bffCmsGetCouponList(map as HashMap<String, Any>)
            // Only code "0" counts as success; a null response or any other code emits null.
            if (TextUtils.equals("0", ee?.code)) {
                // The display fields come from the CMS config and the coupons from the response.
                val it = CmsComponentCouponContentBean()
                it.title = couponsConfig?.title
                it.subTitle = couponsConfig?.subTitle
                it.linkUrl = couponsConfig?.linkUrl
                it.lineStyle = couponsConfig?.lineStyle
                // This cast only checks that data is an ArrayList or null; element types are not
                // checked here. Data of any other shape throws, and the outer catch then emits
                // null.
                it.coupons = ee?.data as ArrayList<CmsCouponItem>?
                it.realLinkType = couponsConfig?.realLinkType

                // ========== 倒计时：计算"当前时间"和"优惠券最晚失效时间" ==========
                try {
                    val list = ee?.data as ArrayList<CmsCouponItem>?

                    // 把字符串时间转成毫秒时间戳
                    val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    fun parseToMillis(s: String?): Long? {
                        if (s.isNullOrBlank()) return null
                        return try {
                            // Blank or unparsable times give null, so mapNotNull leaves those coupons
                            // out of the maximum.
                            f.parse(s)?.time
                        } catch (ignore: Exception) {
                            null
                        }
                    }

                    // 1) 用接口提供的当前时间作为基准
                    val serverNowMs = parseToMillis(list?.firstOrNull()?.currentTime)

                    // 2) 最晚失效取所有优惠券的最大 endTime
                    val maxEndMs = list?.mapNotNull { c ->
                        c.showTypeBadge = couponsConfig?.showTypeBadge

                        // showTypeBadge is copied onto every coupon here, including ones whose endTime
                        // is left out.
                        parseToMillis(c.endTime)
                    }?.maxOrNull()


                    // 3) 写回到组件
                    it.serverTime = serverNowMs?.toString()           // 当前时间
                    // An empty list, or one with no parsable endTime, leaves this null.
                    it.couponFinalEndTime = maxEndMs?.toString()       // 最晚失效时间
                    // A null config, or a config without the flag, gives false.
                    it.showCountdown = couponsConfig?.showCountdown ?: false
                } catch (ignore: Exception) {
                    // 计算失败：不影响券渲染
                }

                // Still emitted when the countdown step threw, so countdown fields may stay unset.
                emit(it)
            } else {
                emit(null)
            }
        } catch (ex: Exception) {
            emit(null)
        }
    }

    /**
     * Builds its own body, like the list request but with a single mktId instead of mktIdList. The
     * whole ResponseX is emitted, so the caller checks the code itself.
     */
    fun bffCmsAppCouponReceive(mktId: String): LiveData<ResponseX<Any?>?> = liveData {
        val map = HashMap<String, Any?>()
        val jsonObject = JSONObject()
        map["msgId"] = System.currentTimeMillis()
        jsonObject.put("mktId", mktId)
        jsonObject.put("platform", 1)
        jsonObject.put("putChannel", 2)
        jsonObject.put("union", UserManager.getManager().getUser().getShortDomain())
        jsonObject.put("userId", UserManager.getManager().getUser().getUserId())
        map["body"] = jsonObject.toString()
        bffCmsAppCouponReceive(map)
    }

    private suspend fun LiveDataScope<ResponseX<Any?>?>.bffCmsAppCouponReceive(map: HashMap<String, Any?>) {
        try {
            // The response is emitted whatever its code, unlike the layout and coupon-list
            // requests; only a thrown exception turns into null.
            emit(MainApi.serVice.bffCmsAppCouponReceive(map as HashMap<String, Any>) as ResponseX<Any?>)
        } catch (ex: Exception) {
            // Failures reach observers as null rather than as an exception.
            emit(null)
        }
    }

    /**
     * Shared by the four click helpers below. Page name and type come from CompanyConfig and the
     * rest from the caller, and any null argument drops its key from the JSON sent to
     * Tracking.elementClickCms.
     */
    private fun elementClick(module: Any, element: Any, position: Any?, jumpAddress: String?, floorNum: String?,
                             content: String?, subtitle: String? = null) {
        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", module)
        jsonObject.put("df_elementname", element)
        jsonObject.put("df_HPBanenrNum", position)
        jsonObject.put("df_JumpAddress", jumpAddress)
        jsonObject.put("df_floorNum", floorNum)
        jsonObject.put("df_content", content)
        jsonObject.put("df_contentSubtitle", subtitle)
        Tracking.elementClickCms(jsonObject)
    }

    fun updateAggNavGridElementClick(item: CmsAggNavGridKKSenior, position: Int, tabName: String?, floorNum: String?) {
        // The position is shifted to one-based, so the first entry of a tab is reported as 1, and
        // the tab name goes out as the subtitle.
        elementClick(TrackingNames.Modules.mallKongKim, TrackingNames.Elements.clickKongKimCms, position + 1,
            item.linkUrl, floorNum, item.name, tabName)
    }

    fun updateTilesElementClick(layoutPosition: Int, item: CmsComponentPorcelainContentBean, floorNum: String?) {
        // The same one-based shift applies here: layoutPosition 0 is reported as df_HPBanenrNum 1,
        // and the tile's title and subtitle fill the content and subtitle fields.
        elementClick(TrackingNames.Modules.mallTile, TrackingNames.Elements.clickTile, layoutPosition + 1,
            item.link, floorNum, item.title, item.subTitle)
    }

    fun updateSizeNavGridElementClick(item: CmsKKSizeNavGridSenior, floorNum: String?) {
        // No position or subtitle is passed, so size nav grid clicks carry neither a
        // df_HPBanenrNum nor a df_contentSubtitle key.
        elementClick(TrackingNames.Modules.mallKongKim, TrackingNames.Elements.clickKongKimCms, null,
            item.linkUrl, floorNum, item.name)
    }

    fun updateElementClick(text: String, pageHref: String?, item: CmsCouponItem, title: String?, floorNum: String?) {
        // Here the position slot carries the caller's text rather than a number, and the coupon
        // floor title is sent as the subtitle.
        elementClick(TrackingNames.Modules.mallDiscountCoupon, TrackingNames.Elements.discountCoupon, text,
            pageHref, floorNum, item.couponName, title)
    }

    /**
     * Only builds the exposure JSON and does not send it. isMultiType picks the carousel module
     * and banner element names, otherwise the mall banner ones. position 2 is reported as 3, and
     * no content field is set.
     */
    fun buildMultiBannerExposureJson(isMultiType: Boolean, position: Int, data: CmsComponentSlideImageItem,
                                     floorNum: String?): JSONObject = JSONObject().apply {
        put("df_pagename", CompanyConfig.pageName)
        put("df_pageType", CompanyConfig.pageType)
        if (isMultiType) {
            put("df_modulename", TrackingNames.Modules.motionEffectCarousel)
            put("df_elementname", TrackingNames.Elements.banner)
        } else {
            put("df_modulename", TrackingNames.Modules.mallBanner)
            put("df_elementname", TrackingNames.Elements.clickBanner)
        }
        put("df_HPBanenrNum", position + 1)
        put("df_JumpAddress", data.linkUrl)
        put("df_floorNum", floorNum)
    }

    /**
     * 请求限时抢购布局内容；有两场及以上时再请求第二场，命中后把两场交给 callBack 缓存
     */
    fun requestBffCmsGetLayoutContentForFlashSale(map: HashMap<String, Any>,
                                                 callBack: CmsComponentFlashSaleOutToInCallBack,
                                                 item: CmsComponentBean): LiveData<Any?> = liveData {

        // Any exception from either request or from parsing ends in null, unless the first
        // response was already usable; then the first response's data is emitted.
        var usableFirstData: Any? = null
        try {
            // The first request sends the caller's map unchanged; only the second request's body
            // is built inside this function.
            val firstResponse = MainApi.serVice.bffCmsGetLayoutContent(map)
            // The cache is cleared before the response code is checked. Even on failure, the
            // callback keeps no sessions from an earlier call.
            callBack.clearMarketListAndGoodsTempData()
            // Only code "0" counts as success. A null response makes the comparison false and
            // emits null.
            if (TextUtils.equals("0", firstResponse?.code)) {
                // Code "0" with null data is handled by the else below and emits null.
                if (firstResponse?.data != null) {
                    // The untyped data is turned back into JSON so Gson can read it as the typed
                    // bean.
                    val json = Gson().toJson(firstResponse.data)
                    if (TextUtils.isEmpty(json)) {
                        emit(null)
                        return@liveData
                    }
                    val token = object : TypeToken<CmsComponentLimitedBuyContentBean>() {}.type
                    // The parsed bean is used only to inspect the sessions. Every emit in this
                    // function sends a raw response's data, never this bean.
                    val entity: CmsComponentLimitedBuyContentBean = Gson().fromJson(json, token)
                    if (entity !is CmsComponentLimitedBuyContentBean) {
                        emit(null)
                        return@liveData
                    }
                    // The sessions are read from the first response; if there are none, null is
                    // emitted even though the request itself succeeded.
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
                                // From here on, a thrown exception makes the final catch emit this
                                // first data instead of null.
                                usableFirstData = firstResponse.data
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
                                // Indexes 0 and 1 exist because the session list has at least two
                                // entries on this path; a third or later session is never
                                // requested.
                                val firstMarket: MarketListAndGoods = ml[0]
                                val secondMarket: MarketListAndGoods = ml[1]
                                // 第二场的数据需要单独请求
                                jsonObject.put("marketId", secondMarket.id)
                                bodyMap["body"] = jsonObject.toString()
                                // The second call runs in the same coroutine, so on this path the
                                // LiveData emits only after both requests have finished.
                                val secondResponse= MainApi.serVice.bffCmsGetLayoutContent(bodyMap)
                                // The second response's code is not checked. Any non-null data is
                                // parsed.
                                if (secondResponse?.data != null) {
                                    // As with the first response, the data is serialised again for
                                    // Gson. Each failed check here falls back to the first
                                    // response's data, not to null.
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
                                    // This ml shadows the first response's list; secondMarket
                                    // still refers to an element of that first list.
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
                                                // The cache receives the first session, then the
                                                // matched second session, and both calls run before
                                                // the emit.
                                                callBack.asynMarketListAndGoodsTempData(firstMarket)
                                                callBack.asynMarketListAndGoodsTempData(marketListAndGoods)
                                                // When a match is found, observers get the second
                                                // response's data rather than the first's.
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
                                    // The second response had null data, so the first response is
                                    // emitted and the cache stays cleared.
                                    emit(firstResponse.data)
                                }

                            }
                        }


                    }
                } else {
                    // Code "0" but null data from the first response.
                    emit(null)
                }
            } else {
                emit(null)

            }
        } catch (e:Exception) {
            emit(usableFirstData)
        }
    }
}
