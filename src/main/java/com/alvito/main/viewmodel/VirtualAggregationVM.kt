/*
 * Drives a paged goods list for one category. UI events update a shared state holding category
 * ids, a cursor, a page number and a refresh flag, and the fetch reads that state to request ten
 * goods at a time. Results come back as one-shot effects: a list, an empty screen on refresh, or a
 * no-more-data signal when paging. A second request attaches promotion tags to a list that is
 * already loaded and emits that list again. State-updating events must come before the fetch
 * event, because the fetch reads the state at the moment it is called.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.GoodsPromotionTag
import com.alvito.cms.components.model.PromotionGoods
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.bean.ShoppingGuideGoodsListByCategoryData
import com.alvito.main.effect.VirtualAggregationEffect
import com.alvito.main.effect.VirtualAggregationEvent
import com.alvito.main.effect.VirtualAggregationState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VirtualAggregationVM : YViewModel<VirtualAggregationState, VirtualAggregationEffect, VirtualAggregationEvent>() {

    override fun initState(): VirtualAggregationState {
        return VirtualAggregationState()
    }

    /**
     * Sends each event to one handler. The state handlers update state synchronously, while the
     * two network handlers launch coroutines and return at once.
     */
    override fun process(ev: VirtualAggregationEvent) {
        when (ev) {
            is VirtualAggregationEvent.GetShoppingGuideGoodsListByCategory -> {
                getShoppingGuideGoodsListByCategory()
            }

            is VirtualAggregationEvent.QueryGwTradePromotionTagsV2 -> {
                queryGwTradePromotionTagsV2(ev)
            }

            is VirtualAggregationEvent.UpdateSecondCategoryIdState -> {
                updateSecondCategoryIdState(ev.secondCategoryId)
            }

            is VirtualAggregationEvent.UpdateThirdCategoryIdState -> {
                updateThirdCategoryIdState(ev.thirdCategoryId)
            }

            is VirtualAggregationEvent.UpdateLastGoodsIndexState -> {
                updateLastGoodsIndexState(ev.lastGoodsIndex)
            }

            is VirtualAggregationEvent.UpdatePageIndexState -> {
                updatePageIndexState()
            }

            is VirtualAggregationEvent.UpdateIsRefreshState -> {
                updateIsRefreshState(ev.isRefresh)
            }
        }
    }

    /**
     *  更新刷新状态
     */
    private fun updateIsRefreshState(isRefresh: Boolean) {
        _uiState.update {
            it.copy(
                isRefresh = isRefresh,
            )
        }
    }

    /**
     *  更新页码：刷新时重置为第一页，否则加一
     */
    private fun updatePageIndexState() {
        // Example: with isRefresh true the page becomes 1; with isRefresh false and page 3 it
        // becomes 4. UpdateIsRefreshState must therefore be sent before this event.
        if (uiState.value.isRefresh) {
            _uiState.update {
                it.copy(
                    pageIndex = 1
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    pageIndex = uiState.value.pageIndex + 1
                )
            }
        }
    }

    private fun getShoppingGuideGoodsListByCategory() {
        // Captured before the coroutine starts, so the emitted effect reflects the flag at request
        // time even if the state changes while the call is in flight.
        val isRefresh = uiState.value.isRefresh
        // Values are nullable because the ids and the cursor may be unset; null entries stay in
        // the map that is sent.
        val data = HashMap<String, Any?>()
        data["cityId"] = UserManager.getManager().user.currentCityId
        data["secondCategoryId"] = uiState.value.secondCategoryId
        data["thirdCategoryId"] = uiState.value.thirdCategoryId
        data["lastGoodsIndex"] = uiState.value.lastGoodsIndex
        data["pageIndex"] = uiState.value.pageIndex
        data["pageSize"] = 10
        viewModelScope.launch {
            runCatching {
                // Any exception thrown inside this block, including one from the call, goes to
                // onFailure instead of escaping the coroutine.
                resultHandle(MainApi.serVice.getShoppingGuideGoodsListByCategory(data as HashMap<String, Any>))
            }.onSuccess {
                // A null response and an empty records list are both treated as no data.
                if (!it?.records.isNullOrEmpty()) {
                    setUiEffect(
                        VirtualAggregationEffect.ReplyShoppingGuideGoodsListByCategory(
                            isRefresh = isRefresh,
                            list = it?.records!!
                        )
                    )
                } else {
                    // No data on a refresh means the whole list is empty; on a later page it means
                    // the end was reached.
                    if (isRefresh) {
                        setUiEffect(
                            VirtualAggregationEffect.ShowEmpty
                        )
                    } else {
                        setUiEffect(
                            VirtualAggregationEffect.ShoNoMoreData
                        )
                    }
                }
            }.onFailure {
                // A failure is reported the same way as an empty result, so the UI never receives
                // an error effect.
                if (isRefresh) {
                    setUiEffect(
                        VirtualAggregationEffect.ShowEmpty
                    )
                } else {
                    setUiEffect(
                        VirtualAggregationEffect.ShoNoMoreData
                    )
                }
            }
        }
    }

    /**
     *  查询商品营销
     */
    private fun queryGwTradePromotionTagsV2(event: VirtualAggregationEvent.QueryGwTradePromotionTagsV2) {
        val isRefresh = event.isRefresh
        // event.result must be an ArrayList of these items; this cast runs outside runCatching, so
        // any other type throws here.
        val result = event.result as ArrayList<ShoppingGuideGoodsListByCategoryData>
        val data = HashMap<String, Any?>()
        data["platform"] = 1
        data["cityId"] = UserManager.getManager().user.currentCityId
        val goodsList: MutableList<PromotionGoods> = ArrayList()
        // Builds one PromotionGoods per loaded item, in the same order.
        for (indexData in result) {
            val promotionGoods = PromotionGoods(
                indexData.secondCategoryId,
                indexData.goodsId,
                indexData.goodsType,
            )
            goodsList.add(promotionGoods)
        }
        data["goodsList"] = goodsList
        data["dfLang"] = LanguageUtil.getStaticLanguage()
        viewModelScope.launch {
            runCatching {
                MainApi.serVice.queryGwTradePromotionTagsV2ForGoods(data as HashMap<String, Any>).let {
                    // Only a "0" code with a non-null body is processed; any other response emits
                    // nothing.
                    if (TextUtils.equals("0", it?.code) && it?.body != null) {
                        // Serializes the body and parses it again with Gson to get a typed list of
                        // GoodsPromotionTag.
                        val strJson = Gson().toJson(it.body)
                        if (!TextUtils.isEmpty(strJson)) {
                            val listType =
                                object : TypeToken<ArrayList<GoodsPromotionTag?>?>() {}.type
                            val list =
                                Gson().fromJson<ArrayList<GoodsPromotionTag>>(strJson, listType)

                            val datas = ArrayList<ShoppingGuideGoodsListByCategoryData>()
                            // A null or empty tag list emits no effect, so the UI keeps the list
                            // without tags.
                            if (list?.isNotEmpty() == true) {
                                // Every item is compared with every tag. Example: an item with
                                // secondCategoryId "A" and goodsId "g1" takes the tag whose
                                // categoryId is "A" and goodsId is "g1". If several tags match,
                                // the last one wins, and an item with no match keeps its current
                                // promotionTag.
                                for (index in result) {
                                    val categoryId = index.secondCategoryId
                                    for (indexTag in list) {
                                        val promotionCategoryId = indexTag.categoryId
                                        if (categoryId != null && categoryId == promotionCategoryId) {
                                            val goodsId = index.goodsId
                                            val promotionGoodsId = indexTag.goodsId
                                            if (goodsId != null && goodsId == promotionGoodsId) {
                                                // Changes the item objects inside result in place,
                                                // so any other holder of those objects sees the tag
                                                // too.
                                                index.promotionTag = indexTag
                                            }
                                        }
                                    }
                                }
                                // datas is a new list, but it holds the same item objects as
                                // result.
                                datas.addAll(result)
                                setUiEffect(
                                    VirtualAggregationEffect.UpdateGoodsPromotionTags(
                                        isRefresh,
                                        datas
                                    )
                                )
                            }
                        }
                    }
                }
            }.onFailure {

            }
        }
    }

    /**
     *  组装二级分类数据
     */
    private fun updateSecondCategoryIdState(secondCategoryId: String? = null) {
        // Passing null clears the id, and the next fetch then sends secondCategoryId as null.
        _uiState.update {
            it.copy(
                secondCategoryId = secondCategoryId,
            )
        }
    }

    /**
     *  组装三级分类数据
     */
    private fun updateThirdCategoryIdState(thirdCategoryId: String? = null) {
        // Passing null clears the id, and the next fetch then sends thirdCategoryId as null.
        _uiState.update {
            it.copy(
                thirdCategoryId = thirdCategoryId,
            )
        }
    }

    /**
     *  组装lastGoodsIndex数据
     */
    private fun updateLastGoodsIndexState(lastGoodsIndex: String? = null) {
        // The next fetch sends this cursor exactly as stored here.
        _uiState.update {
            it.copy(
                lastGoodsIndex = lastGoodsIndex,
            )
        }
    }
}
