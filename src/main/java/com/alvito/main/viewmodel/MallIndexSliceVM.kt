/*
 * Loads the paged goods of one mall CMS tab and attaches promotion tags to goods lists, reporting
 * results as one-shot UI effects rather than state. Refresh and load-more events set the page
 * number in state, then one shared request method reads that number and hands the response to
 * handleGoodsCMS. A separate tag-query event sends the goods' ids to a tag service and emits the
 * same goods back with matching tags set. Request failures for goods become an empty view or an
 * end-of-list marker, depending on whether the call was a refresh; tag failures end without any
 * effect.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.lib.nethard.response.ResponseX
import com.alvito.main.api.MainApi
import com.alvito.main.effect.MallIndexSliceEffect
import com.alvito.main.effect.MallIndexSliceEvent
import com.alvito.main.effect.MallIndexSliceState
import com.alvito.main.model.cmsmall.PromotionGoods

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 商城
 */
class MallIndexSliceVM : XViewModel<MallIndexSliceState, MallIndexSliceEffect, MallIndexSliceEvent>() {
    override fun initState(): MallIndexSliceState {
        return MallIndexSliceState()
    }

    /**
     * Routes each event to its handler; every handler starts its network work in viewModelScope,
     * so process itself returns without waiting.
     */
    override fun process(ev: MallIndexSliceEvent) {
        when (ev) {
            is MallIndexSliceEvent.OnRefresh -> onRefresh(ev)
            is MallIndexSliceEvent.OnLoadMore -> onLoadMore(ev)
            is MallIndexSliceEvent.QueryGwTradePromotionTagsV2 -> queryGwTradePromotionTagsV2(ev)
        }
    }


    /**
     * Builds one request listing the category, id and type of every goods element, then sets
     * matching tags directly on those same element objects before emitting them with the event's
     * refresh flag.
     */
    private fun queryGwTradePromotionTagsV2(ev: MallIndexSliceEvent.QueryGwTradePromotionTagsV2) {
        val goodsList = ev.result
        //查询商品标签接口
        val paramsMap = HashMap<String, Any>()
        paramsMap["platform"] = 1 //1安卓 2ios
        paramsMap["cityId"] = UserManager.manager.user.currentCityId //城市id
        paramsMap["union"] = UserManager.manager.user.getShortDomain() //公司域名
        val promotionGoods: MutableList<PromotionGoods> = ArrayList()
        for (goodsElement: GoodsElement in goodsList) {
            val goods = PromotionGoods(
                goodsElement.categoryId,
                goodsElement.goodsId,
                goodsElement.goodsType
            )
            promotionGoods.add(goods)
        }
        paramsMap["goodsList"] = promotionGoods
        paramsMap["dfLang"] = LanguageUtil.getStaticLanguage() //语言
        viewModelScope.launch {
            try {
                val goodsTagInfo = MainApi.serVice.queryGwTradePromotionTagsV2ForGoods(paramsMap)
                // Only a response with code "0" and a non-null body continues; any other outcome
                // returns silently, leaving the goods untagged and sending no effect.
                if (goodsTagInfo == null || !TextUtils.equals("0", goodsTagInfo.code) || goodsTagInfo.body == null) {
                    return@launch
                }
                // The body is serialized back to JSON and parsed with a TypeToken so that it
                // becomes a typed list of GoodsPromotionTag.
                val jsonStr = Gson().toJson(goodsTagInfo.body)
                if (TextUtils.isEmpty(jsonStr)) {
                    return@launch
                }
                val type = object : TypeToken<ArrayList<GoodsPromotionTag>>() {}.type
                val list: ArrayList<GoodsPromotionTag> = Gson().fromJson(jsonStr, type)
                if (list.isEmpty()) {
                    return@launch
                }
                //为商品设置促销标签
                val goodsArrayList = ArrayList<GoodsElement>()
                for (goodsElement: GoodsElement in goodsList) {
                    for (goodsPromotionTag: GoodsPromotionTag in list) {
                        // A tag applies only when both categoryId and goodsId are non-null on the
                        // element and equal to the tag's; if several tags match one element, the
                        // last one in the list wins.
                        if (goodsElement.categoryId != null && goodsElement.categoryId == goodsPromotionTag.categoryId) {
                            if (goodsElement.goodsId != null && goodsElement.goodsId == goodsPromotionTag.goodsId) {
                                goodsElement.promotionTag = goodsPromotionTag
                            }
                        }
                    }
                }
                // The new list holds the same element objects that were just tagged, in their
                // original order.
                goodsArrayList.addAll(goodsList)
                setUiEffect(MallIndexSliceEffect.UpdateGoodsPromotionTags(goodsArrayList, ev.refresh))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The page is advanced before cmsTabCMS reads it from state, so with currentPage 1 the request
     * asks for page 2.
     */
    private fun onLoadMore(ev: MallIndexSliceEvent.OnLoadMore) {
        val currentPage = _uiState.value.currentPage
        _uiState.update { it.copy(currentPage = currentPage + 1) }
        cmsTabCMS(ev.layoutId, ev.tabIndex, false)
    }


    /**
     * Resetting to 1 first makes the request read page 1 and start the list over.
     */
    private fun onRefresh(ev: MallIndexSliceEvent.OnRefresh) {
        _uiState.update { it.copy(currentPage = 1) }
        cmsTabCMS(ev.layoutId, ev.tabIndex, true)
    }

    /**
     * Sends the tab, city, language, page and a fixed page size of 20 as one JSON object;
     * isRefresh is only passed on to decide which empty or end effect to show.
     */
    private fun cmsTabCMS(layoutId: String?, tabIndex: Long, isRefresh: Boolean) {
        //加载商品
        val paramsMap = HashMap<String, Any>()
        val bodyParamsMap = JSONObject()
        // The current time in milliseconds serves as the message id, so each call gets a different
        // one.
        paramsMap["msgId"] = System.currentTimeMillis() //消息id
        bodyParamsMap.put(
            "city",
            UserManager.manager.user.currentCityId
        )                      //城市id
        bodyParamsMap.put("primaryChannel", 4)                                                      //四级渠道 4商城
        bodyParamsMap.put("secondaryChannel", 0)                                                      //五级渠道
        bodyParamsMap.put("platform", 1)                                                            //平台 1是安卓2是ios
        bodyParamsMap.put("pageSize", 20)                                                            //每页数量
        bodyParamsMap.put("currentPage", _uiState.value.currentPage)                                   //页码
        bodyParamsMap.put("lang", LanguageUtil.getStaticLanguage())                                      //语言
        bodyParamsMap.put("pageCode", MemberInfoManager.getPageCode())                             //页面编码
        bodyParamsMap.put("layoutId", layoutId)                                                       //tab页的id
        bodyParamsMap.put("promotionTag", false)                                                      //标签实时加载
        bodyParamsMap.put("preview", false)                         //false cms 配置数据，true cms 预览数据
        bodyParamsMap.put("tabIndex", tabIndex)                     //3代表从第3个元素开始选择商品,0代表从头开始,没有轮播图+1
        // The body goes as a serialized JSON string under a single "body" key, not as separate
        // fields.
        paramsMap["body"] = bodyParamsMap.toString()
        viewModelScope.launch {
            try {
                val cmsTabsGoodsInfo = MainApi.serVice.bffCmsGetCategoryTabsInfo(paramsMap)
                handleGoodsCMS(cmsTabsGoodsInfo, isRefresh)
            } catch (e: Exception) {
                // Both branches hide loading first; a failed refresh shows the empty view, while a
                // failed load-more only marks the list end and keeps the goods already shown.
                if (isRefresh) {
                    setUiEffect(MallIndexSliceEffect.HideLoading)
                    setUiEffect(MallIndexSliceEffect.ShowEmpty)
                } else {
                    setUiEffect(MallIndexSliceEffect.HideLoading)
                    setUiEffect(MallIndexSliceEffect.ShowNoMoreData)
                }
            }
        }
    }

    /**
     * Hides loading first, then checks the code, the data list, the first entry's pageResult and
     * its goods list in that order; the first check that fails routes to handleEmptyView. Only the
     * first CmsTabsResult is ever read.
     */
    fun handleGoodsCMS(result: ResponseX<ArrayList<CmsTabsResult>>?, refresh: Boolean) {
        setUiEffect(MallIndexSliceEffect.HideLoading)
        if (!TextUtils.equals("0", result?.code)) {
            handleEmptyView(refresh)
            return
        }
        if (result?.data.isNullOrEmpty()) {
            handleEmptyView(refresh)
            return
        }
        if (result?.data?.get(0)?.pageResult == null) {
            handleEmptyView(refresh)
            return
        }
        // The non-null assertion holds because the previous checks returned for a null result or
        // null data.
        if (result.data!![0].pageResult?.list.isNullOrEmpty()) {
            handleEmptyView(refresh)
            return
        }
        setUiEffect(
            MallIndexSliceEffect.ReplayGoods(
                result.data!![0].pageResult!!.list!!,
                refresh
            )
        )
        // Sent after the goods, whose effect resets the load-more state, so the end stays shown.
        if (!result.data!![0].pageResult!!.hasNext) {
            setUiEffect(MallIndexSliceEffect.ShowNoMoreData)
        }
    }

    /**
     * On refresh nothing is shown, so the empty view appears; on load-more the earlier pages
     * remain and only the end of the list is marked.
     */
    private fun handleEmptyView(refresh: Boolean) {
        if (refresh) {
            setUiEffect(MallIndexSliceEffect.ShowEmpty)
        } else {
            setUiEffect(MallIndexSliceEffect.ShowNoMoreData)
        }
    }
}
