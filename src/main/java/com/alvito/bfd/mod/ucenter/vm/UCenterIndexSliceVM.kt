/*
 * Turns refresh, load-more and promotion-tag events into paged CMS tab requests and promotion-tag
 * lookups, and reports each outcome as UI effects. Refresh and load-more first set the page number
 * held in the state and then call cmsTabCMS, which reads that number into the request, so the
 * state must change before the request is built. Replies pass through handleGoodsCMS, which hides
 * loading and then sends either goods or an empty or end effect. Promotion tags are fetched
 * separately for goods the caller passes in, and matching tags are written onto those same goods
 * objects.
 */
package com.alvito.bfd.mod.ucenter.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.bfd.mod.ucenter.api.UCenterApi
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceEffect
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceEvent
import com.alvito.bfd.mod.ucenter.effect.UCenterIndexSliceState
import com.alvito.cms.components.model.CmsTabsResult
import com.alvito.cms.components.model.GoodsElement
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.lib.nethard.response.ResponseX
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.reflect.Type

class UCenterIndexSliceVM :
    XViewModel<UCenterIndexSliceState, UCenterIndexSliceEffect, UCenterIndexSliceEvent>() {

    override fun initState(): UCenterIndexSliceState {
        return UCenterIndexSliceState()
    }

    // 第一步处理各种事件
    override fun process(ev: UCenterIndexSliceEvent) {
        // Events of any other kind fall through all three branches and are ignored.
        if (ev is UCenterIndexSliceEvent.OnRefresh) {
            onRefresh(ev)
        } else if (ev is UCenterIndexSliceEvent.OnLoadMore) {
            onLoadMore(ev)
        } else if (ev is UCenterIndexSliceEvent.QueryGwTradePromotionTagsV2) {
            queryGwTradePromotionTagsV2(ev)
        }
    }

    // 查询促销信息
    private fun queryGwTradePromotionTagsV2(ev: UCenterIndexSliceEvent.QueryGwTradePromotionTagsV2) {
        // The cast treats the event's result as a list of GoodsElement; these same objects later
        // receive their tags and are sent back.
        val result = ev.result as ArrayList<GoodsElement>

        val params = HashMap<String, Any?>()

        params["platform"] = 1
        params["cityId"] = UserManager.manager.user.currentCityId
        params["union"] = UserManager.manager.user.shortDomain

        // One request entry per goods element, in list order, carrying only category id, goods id
        // and goods type.
        val goodsList = ArrayList<PromotionGoods>()
        for (goodsElement in result) {
            goodsList.add(
                PromotionGoods(
                    goodsElement.categoryId,
                    goodsElement.goodsId,
                    goodsElement.goodsType
                )
            )
        }
        params["goodsList"] = goodsList
        params["dfLang"] = LanguageUtil.getStaticLanguage()

        viewModelScope.launch {
            try {
                val response =
                    UCenterApi.get().queryGwTradePromotionTagsV2ForGoods(params)

                // A tag effect is sent only when the code is "0", the body is present and at least
                // one tag comes back; every other outcome, including an exception, sends no
                // effect.
                if (TextUtils.equals(
                        "0",
                        response?.code
                    ) && response?.body != null
                ) {
                    val bodyObj = response.body as ArrayList<*>
                    // Re-serialises the untyped body and parses it again as a typed list, so each
                    // entry becomes a GoodsPromotionTag.
                    val objJson = Gson().toJson(bodyObj)
                    if (!TextUtils.isEmpty(objJson)) {
                        val type: Type =
                            object : TypeToken<ArrayList<GoodsPromotionTag>>() {}.type
                        val tags: ArrayList<GoodsPromotionTag> =
                            Gson().fromJson(objJson, type)

                        val newGoodsList = ArrayList<GoodsElement>()

                        if (tags.isNotEmpty()) {
                            // A tag applies only when both categoryId and goodsId match; if
                            // several tags match one element, the last matching tag in the list
                            // wins, and elements with no match keep the tag they already had.
                            for (e in result) {
                                for (tag in tags) {
                                    if (e.categoryId == tag.categoryId) {
                                        if (e.goodsId == tag.goodsId) {
                                            e.promotionTag = tag
                                        }
                                    }
                                }
                            }
                            // The new list holds the same element objects, so the caller's list
                            // also sees the assigned tags.
                            newGoodsList.addAll(result)
                            setUiEffect(
                                UCenterIndexSliceEffect.UpdateGoodsPromotionTags(
                                    newGoodsList,
                                    ev.refresh
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun onLoadMore(it: UCenterIndexSliceEvent.OnLoadMore) {
        // The page is raised before cmsTabCMS runs because the request reads the page from the
        // state; for example, page 3 becomes 4 and page 4 is requested.
        val currentPage = _uiState.value.currentPage
        _uiState.update { s ->
            s.copy(
                currentPage = currentPage + 1
            )
        }

        cmsTabCMS(
            it.layoutId, it.tabIndex, false, it.pageCode
        )
    }

    // 触发刷新动作
    private fun onRefresh(it: UCenterIndexSliceEvent.OnRefresh) {
        // Resets to page 1 so the request built next asks for the first page.
        _uiState.update { s ->
            s.copy(
                currentPage = 1
            )
        }

        cmsTabCMS(
            it.layoutId, it.tabIndex, true, it.pageCode
        )
    }

    private fun cmsTabCMS(layoutId: String?, tabIndex: Long, refresh: Boolean, pageCode: String?) {
        val param = HashMap<String, Any>()
        val body = JSONObject()
        // The outer map carries a millisecond timestamp as the message id and the whole query as a
        // JSON string under "body".
        param["msgId"] = System.currentTimeMillis()
        body.put("city", UserManager.manager.user.currentCityId)
        body.put("primaryChannel", 4)
        body.put("secondaryChannel", 0)
        body.put("platform", 1)
        body.put("pageSize", 20)
        body.put("currentPage", _uiState.value.currentPage)
        body.put("lang", LanguageUtil.getStaticLanguage())
        // Android's JSONObject removes a key when given a null value, so a null pageCode or
        // layoutId is left out of the body.
        body.put("pageCode", pageCode)
        body.put("layoutId", layoutId)
        body.put("promotionTag", false)
        body.put("preview", false)
        body.put("tabIndex", tabIndex)

        param["body"] = body.toString()

        viewModelScope.launch {
            try {
                val res =
                    UCenterApi.get().bffCmsGetCategoryTabsInfo(param)

                handleGoodsCMS(res, refresh)
            } catch (e: Exception) {
                // A failed request or parse ends loading and then shows the empty view on refresh,
                // or the end-of-list marker on load-more.
                if (refresh) {
                    setUiEffect(
                        UCenterIndexSliceEffect.HideLoading
                    )
                    setUiEffect(UCenterIndexSliceEffect.ShowEmpty)
                } else {
                    setUiEffect(
                        UCenterIndexSliceEffect.HideLoading
                    )
                    setUiEffect(UCenterIndexSliceEffect.ShowNoMoreData)
                }
            }
        }
    }

    // 数据处理
    internal fun handleGoodsCMS(
        result: ResponseX<ArrayList<CmsTabsResult>>?,
        refresh: Boolean
    ) {
        // Loading is hidden first on every path, before any goods or empty effect is sent.
        setUiEffect(
            UCenterIndexSliceEffect.HideLoading
        )
        // Only the first tab's page result is used; a non-"0" code, no tabs, a missing page result
        // or an empty goods list all count as empty.
        if (!TextUtils.equals("0", result?.code)) {
            handleEmptyView(refresh)
            return
        }

        val list = result?.data
        if (list.isNullOrEmpty()) {
            handleEmptyView(refresh)
            return
        }

        if (list[0].pageResult == null) {
            handleEmptyView(refresh)
            return
        }

        if (list[0].pageResult?.list.isNullOrEmpty()) {
            handleEmptyView(refresh)
            return
        }

        setUiEffect(
            UCenterIndexSliceEffect.ReplayGoods(
                list[0].pageResult!!.list!!,
                refresh
            )
        )
        // Sent after the goods, whose effect resets the load-more state, so the end stays shown.
        if (!list[0].pageResult!!.hasNext) {
            setUiEffect(UCenterIndexSliceEffect.ShowNoMoreData)
        }
    }

    /**
     * An empty reply means nothing to show on a refresh, but no further pages on load-more.
     */
    private fun handleEmptyView(refresh: Boolean) {
        setUiEffect(if (refresh) UCenterIndexSliceEffect.ShowEmpty else UCenterIndexSliceEffect.ShowNoMoreData)
    }
}
