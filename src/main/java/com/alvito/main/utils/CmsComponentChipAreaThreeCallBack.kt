/*
 * Handles the ChipAreaThreeInToOut component's clicks on carousel images, image-text tiles, goods
 * tiles and flash-sale tiles, and also loads its layout content and supplies the user's icon.
 * Every click handler first opens a web page with TurnUtilsKt.turnWeb. It then fills a JSONObject
 * with df_ fields for module mallTileThree and element clickTile and reports it through
 * Tracking.elementClickCms. The goods and flash-sale handlers fold their goods lists into
 * comma-joined id and label strings, and they send no event when the list is empty. The goods
 * handler uses the ExposureDispatcher to attach a trace id to both the jump URL and the click
 * event.
 */
package com.alvito.main.utils

import android.content.Context

import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeOutToInCallBack
import com.alvito.cms.components.callback.CmsComponentCommonCallBack
import com.alvito.cms.components.exposure.CmsExposureKeys
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.FrontOperateSeat
import com.alvito.cms.components.model.FrontOperateSeatMini
import com.alvito.cms.components.model.GoodsDto
import com.alvito.cms.components.model.ImageDto
import com.alvito.cms.components.model.Limitedtimevenue
import com.alvito.cms.components.tracking.FlashSaleCmsTracking
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.exposure.ExposureDispatcher
import com.alvito.common.utils.exposure.ExposureTraceHelper
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate

import com.alvito.cms.components.model.CmsComponentPorcelainarea3ContentBean
import com.google.gson.Gson
import org.json.JSONObject

/**
 * utils supplies the layout-content request, exposureDispatcher is queried for trace ids on goods
 * clicks, and callBack receives page refresh requests.
 */
class CmsComponentChipAreaThreeCallBack(private val context: Context?,
                                        private val utils: CmsComponentCallBackUtils,
                                        private val exposureDispatcher: ExposureDispatcher,
                                        private val callBack: CmsComponentCommonCallBack
    ): CmsComponentChipAreaThreeInToOutCallBack {

    //组件callBack2 轮播图点击
    override fun onImageViewClickListener(position: Int, data: FrontOperateSeat, floorNum: String?) {
        TurnUtilsKt.turnWeb(context, data.linkUrl, "", LoadingDelegate.typePartLoading, realLinkType = data.realLinkType)

        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallTileThree)
        jsonObject.put("df_elementname", TrackingNames.Elements.clickTile)
        // The banner number is row 1 plus the one-based slide, so position 2 is reported as "1-3".
        // The other tiles take hpBanenrNum from their FrontOperateSeatMini instead.
        jsonObject.put("df_HPBanenrNum", "1-${position + 1}")
        jsonObject.put("df_JumpAddress", data.linkUrl)
        jsonObject.put("df_floorNum", floorNum)
        jsonObject.put("df_status", "图片轮播")
        jsonObject.put("df_contentTitle", "图片")
        jsonObject.put("df_contentSubtitle", "图片")
        jsonObject.put("df_content", data.title)
        Tracking.elementClickCms(jsonObject)
    }

    //组件callBack2 请求中间转换请求
    override fun bffCmsGetLayoutContent(item: CmsComponentBean, callBack: CmsComponentChipAreaThreeOutToInCallBack) {
        // observeForever needs no lifecycle owner, so the result is delivered whatever the
        // screen's state. Each call of this method registers a new observer.
        utils.requestBffCmsGetLayoutContent(item).observeForever {
            // The response is converted by serialising it to JSON with Gson and parsing that into
            // CmsComponentPorcelainarea3ContentBean. A null response, or any exception in this
            // round trip, gives null.
            val content = it?.let { data ->
                runCatching { Gson().fromJson(Gson().toJson(data), CmsComponentPorcelainarea3ContentBean::class.java) }.getOrNull()
            }
            // When conversion yields null, the inner callback is not called at all, so the
            // component gets no signal for a failed or empty load.
            if (content != null) callBack.onCallBack(content)
        }
    }

    //组件callBack2 图文推荐
    override fun onChipAreaThreeImageTextClickListener(flootNum: String?, item: FrontOperateSeatMini, imageDto: ImageDto) {
        TurnUtilsKt.turnWeb(context, imageDto.linkUrl, "", LoadingDelegate.typePartLoading, realLinkType = imageDto.realLinkType)

        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallTileThree)
        jsonObject.put("df_elementname", TrackingNames.Elements.clickTile)
        // Unlike the carousel, the banner number here is taken as-is from the tile's hpBanenrNum.
        jsonObject.put("df_HPBanenrNum", item.hpBanenrNum)
        jsonObject.put("df_JumpAddress", imageDto.linkUrl)
        jsonObject.put("df_floorNum", flootNum)
        jsonObject.put("df_status", "图文推荐")
        jsonObject.put("df_contentTitle", "图文")
        jsonObject.put("df_contentSubtitle", "图文")
        jsonObject.put("df_content", imageDto.title)
        Tracking.elementClickCms(jsonObject)
    }

    //组件callBack2 商品推荐
    override fun onChipAreaThreeGoodsClickListener(flootNum: String?, goodsDto: GoodsDto, item: FrontOperateSeatMini) {
        // One key is built from the floor, the banner number and the goods link. It is used twice
        // below: once to look up the trace id appended to the jump URL, and once to add a trace id
        // to the click event.
        val exposureKey = CmsExposureKeys.chipAreaThreeGoods(
            flootNum,
            item.hpBanenrNum,
            goodsDto.linkUrl
        )
        // A null goods link becomes an empty string before the trace id query is appended.
        TurnUtilsKt.turnWeb(
            context,
            ExposureTraceHelper.appendDfTraceIdQuery(
                goodsDto.linkUrl.orEmpty(),
                ExposureTraceHelper.traceIdForKey(exposureDispatcher, exposureKey)
            ),
            "",
            LoadingDelegate.typePartLoading,
            realLinkType = goodsDto.realLinkType
        )

        val goodsDtoList = goodsDto.goodsList
        // With no goods the jump still happens, but no click event, and so no trace id, is sent.
        if (goodsDtoList.isNullOrEmpty()) return

        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallTileThree)
        jsonObject.put("df_elementname", TrackingNames.Elements.clickTile)
        jsonObject.put("df_HPBanenrNum", item.hpBanenrNum)
        jsonObject.put("df_JumpAddress", goodsDto.linkUrl)
        jsonObject.put("df_floorNum", flootNum)
        jsonObject.put("df_status", "商品推荐")
        jsonObject.put("df_contentTitle", "商品推荐")
        jsonObject.put("df_contentSubtitle", "商品推荐")
        jsonObject.put("df_content", goodsDto.title)
        // After the loop, spuCode holds the ids of type 13 items, goodsType holds one label per
        // item and goodsName holds one name per item, each comma-joined in list order. A null id
        // leaves an empty slot, so two type 13 items with ids 5 and null give "5,".
        var spuCode = ""
        var goodsIds = ""
        var goodsType = ""
        var goodsName = ""
        // only goodsType 13 ids are reported as df_spu_code; the rest are collected but not reported
        goodsDto.goodsList?.forEachIndexed { index, goodsLists ->
            when(goodsLists.goodsType){
                // index is the position in the whole list, not within one goods type. goodsType
                // gets one label per item in list order. For types [0, 13] with ids 5 and 9,
                // spuCode becomes "9".
                13 -> {
                    if(index == 0){
                        spuCode = goodsLists.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    }else{
                        spuCode = if (spuCode.isEmpty()) goodsLists.goodsId?.toString() ?: "" else "$spuCode,${goodsLists.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)}"
                    }
                }
                0 -> {
                    if(index == 0){
                        goodsIds = goodsLists.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    }else{
                        goodsIds = if (goodsIds.isEmpty()) goodsLists.goodsId?.toString() ?: "" else "$goodsIds,${goodsLists.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)}"
                    }
                }
                else -> {
                    if(index == 0){
                        goodsIds = goodsLists.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)
                    }else{
                        goodsIds = if (goodsIds.isEmpty()) goodsLists.goodsId?.toString() ?: "" else "$goodsIds,${goodsLists.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(goodsLists.goodsType)}"
                    }
                }
            }
            // Names are joined for every item regardless of type, so names "A", null and "C"
            // become "A,,C".
            if(index == 0){

                goodsName = goodsLists.goodsName ?: ""
            }else{
                goodsName = "$goodsName,${goodsLists.goodsName ?: ""}"
            }
        }
        // These are always strings, so a list without type 13 items reports df_spu_code as ""
        // rather than omitting it.
        jsonObject.put("df_spu_code", spuCode)
        jsonObject.put("df_goodsType", goodsType)
        jsonObject.put("df_goodsname", goodsName)
        // The trace id is looked up by the same exposureKey used for the jump URL and is added
        // after all other fields.
        ExposureTraceHelper.putDfTraceIdForKey(exposureDispatcher, exposureKey, jsonObject)
        Tracking.elementClickCms(jsonObject)
    }

    //组件callBack2 营销抢购
    override fun onChipAreaThreeFlashSaleClickListener(flootNum: String?, limitedtimevenue: Limitedtimevenue, flashSaleLayoutId: Long?, item: FrontOperateSeatMini) {
        // The flash-sale link is built here rather than read from the data. It carries the page
        // code, flashSaleLayoutId as compId, the venue id as sid, the user's shortDomain and
        // currentCityId, and the tile's sort. Values are concatenated as-is, so a null
        // flashSaleLayoutId appears as the text null.
        val linkUrl = UrlConst.MALL_URL + "bfd-pagesite/flashsale?pageCode=" + MemberInfoManager.getPageCode() +
                "&compId=" + flashSaleLayoutId + "&sid=" + limitedtimevenue.id + "&union=" + UserManager.getManager().user.shortDomain +
                "&city=" + UserManager.getManager().user.currentCityId + "&sort=" + item.sort
        // Unlike the other handlers, no realLinkType is given for this built URL.
        TurnUtilsKt.turnWeb(context, linkUrl, "", LoadingDelegate.typePartLoading)

        val goodsDtoList = limitedtimevenue.goodsList
        // As with goods tiles, an empty venue goods list still navigates but sends no event.
        if (goodsDtoList.isNullOrEmpty()) return

        val jsonObject = JSONObject()
        jsonObject.put("df_pagename", CompanyConfig.pageName)
        jsonObject.put("df_pageType", CompanyConfig.pageType)
        jsonObject.put("df_modulename", TrackingNames.Modules.mallTileThree)
        jsonObject.put("df_elementname", TrackingNames.Elements.clickTile)
        jsonObject.put("df_HPBanenrNum", item.hpBanenrNum)
        jsonObject.put("df_JumpAddress", linkUrl)
        jsonObject.put("df_floorNum", flootNum)
        jsonObject.put("df_status", "营销抢购")
        jsonObject.put("df_contentTitle", "营销抢购")
        jsonObject.put("df_contentSubtitle", "天天优惠 好货低价")
        jsonObject.put("df_content", limitedtimevenue.title)
        var spuCode = ""
        var goodsIds = ""
        var goodsType = ""
        // This folds the list the same way as the goods handler but collects no item names. For
        // types [0, 13, 13] with ids 4, 5 and 7, spuCode becomes "5,7" and goodsType gets three
        // labels in that order.
        limitedtimevenue.goodsList?.forEachIndexed { index, limitedTimevenueGoodsList ->
            when(limitedTimevenueGoodsList.goodsType){
                13 -> {
                    if(index == 0){

                        spuCode = limitedTimevenueGoodsList.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)
                    }else{
                        spuCode = if (spuCode.isEmpty()) limitedTimevenueGoodsList.goodsId?.toString() ?: "" else "$spuCode,${limitedTimevenueGoodsList.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)}"
                    }
                }
                0 -> {
                    if(index == 0){

                        goodsIds = limitedTimevenueGoodsList.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)
                    }else{
                        goodsIds = "$goodsIds,${limitedTimevenueGoodsList.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)}"
                    }
                }
                else -> {
                    if(index == 0){

                        goodsIds = limitedTimevenueGoodsList.goodsId?.toString() ?: ""
                        goodsType = FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)
                    }else{
                        goodsIds = "$goodsIds,${limitedTimevenueGoodsList.goodsId?.toString() ?: ""}"
                        goodsType = "$goodsType,${FlashSaleCmsTracking.goodsTypeLabel(limitedTimevenueGoodsList.goodsType)}"
                    }
                }
            }
        }
        jsonObject.put("df_spu_code", spuCode)
        jsonObject.put("df_goodsType", goodsType)
        // The reported goods name is the venue's name, not the item names, and df_activityid
        // repeats the venue id used as sid in the link.
        jsonObject.put("df_goodsname", limitedtimevenue.name)
        jsonObject.put("df_activityid", limitedtimevenue.id)
        Tracking.elementClickCms(jsonObject)
    }
    /**
     * Forwarded unchanged to the shared common callback.
     */
    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun getBeanIconUrl(): String {
        // A user without an icon yields an empty string, so callers never receive null.
        return UserManager.getManager().user.icon ?: ""
    }

}
