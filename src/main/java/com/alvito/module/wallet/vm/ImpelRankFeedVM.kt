/*
 * Drives the paged incentive ranking list in an MVI model. process routes refresh, load-more and
 * top-ranking events, state carries the current page number, and results reach the view as
 * one-shot effects. Refresh resets the page to 1 and load-more increments it before getList
 * requests that page. A failed load-more rolls the page back, so the next attempt retries the same
 * page. handleData turns a successful list into an empty, no-more-data or page-plus-data effect.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.model.CompanyInspireListModel
import com.alvito.module.wallet.model.InspireTopRankingModel
import com.alvito.module.wallet.uistate.ImpelRankFeedEffect
import com.alvito.module.wallet.uistate.ImpelRankFeedEvent
import com.alvito.module.wallet.uistate.ImpelRankFeedState

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 用户激励-排行榜-更多
 */
class ImpelRankFeedVM : XViewModel<ImpelRankFeedState, ImpelRankFeedEffect, ImpelRankFeedEvent>() {

     override fun initState(): ImpelRankFeedState = ImpelRankFeedState()

    override fun process(ev: ImpelRankFeedEvent) {
        when (ev) {
            is ImpelRankFeedEvent.OnRefresh -> {
                onRefresh()
            }
            is ImpelRankFeedEvent.OnLoadMore -> {
                onLoadMore()
            }
            is ImpelRankFeedEvent.OnInspireTopRanking -> {
                getInspireTopRanking(ev.rankType)
            }
        }
    }

    private fun onLoadMore() {
        // The page is advanced in state before the request, and getList undoes this on failure.
        // For example, from page 3 the request asks for 4, and an error sets the page back to 3.
        val page = _uiState.value.page + 1
        _uiState.update {
            it.copy(page = page)
        }
        getList(_uiState.value.page, false)
    }

    private fun onRefresh() {
        _uiState.update {
            // Refresh always starts over at page 1. isHideLoading=true makes an empty result show
            // the empty view rather than no-more-data.
            it.copy(page = 1)
        }
        getList(_uiState.value.page, true)
    }

    /**
     * 获取排行榜前几名相关数据
     */
    private fun getInspireTopRanking(rankType: Int) {
        val params = HashMap<String, Any>()
        if (rankType == 2) {
            params["rankingType"] = 2
        }
        viewModelScope.launch {
            try {
                val response =
                    WalletApi.get().getInspireTopRanking(rankType)
                // Only code "0" with a non-null response counts as success. Other codes, a payload
                // of another type and exceptions all end without sending any effect.
                if (TextUtils.equals("0", response?.code) && response != null) {
                    (response.data as? InspireTopRankingModel)?.let {
                        if (it.list.isNullOrEmpty()) {//列表为空时不通知界面
                            return@launch
                        }
                        setUiEffect(ImpelRankFeedEffect.ShowInspireTopRanking(it))
                    }
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * 获取荐购排行榜列表数据
     */
    private fun getList(currentPage: Int, isHideLoading: Boolean) {
        val params = HashMap<String, Any>()
        params["currentPage"] = currentPage
        // Each page asks for 20 items. The page number is the argument captured at launch, not
        // re-read from state when the response arrives.
        params["itemsPerPage"] = 20
        viewModelScope.launch {
            try {
                //发送请求
                val response =
                    WalletApi.get().getCompanyInspireList(params)
                if (TextUtils.equals("0", response?.code)) {
                    val handleData =
                        (response?.data as? CompanyInspireListModel)?.listObj
                    //处理数据
                    handleData(handleData, isHideLoading)
                } else {
                    if (!isHideLoading) {
                        // The rollback applies only if state still holds this request's page, so a
                        // refresh or a later load-more that moved the page meanwhile is not
                        // undone. For example, a failed load-more of page 4 sets the page to 3,
                        // but if a refresh has already set it to 1, it stays 1.
                        _uiState.update { if (it.page == currentPage) it.copy(page = currentPage - 1) else it }
                    }
                    // On refresh a non-zero code sends only this toast effect, and the page stays
                    // at 1.
                    setUiEffect(ImpelRankFeedEffect.FinishLoadingToast(response?.errMsg))
                }
            } catch (e: Exception) {
                // A thrown request on refresh shows the empty view. On load-more it steps the page
                // back and stops the loading indicator.
                if (isHideLoading) {
                    setUiEffect(ImpelRankFeedEffect.ShowEmpty)
                } else {
                    _uiState.update { if (it.page == currentPage) it.copy(page = currentPage - 1) else it }
                    setUiEffect(ImpelRankFeedEffect.FinishLoading)
                }
            }
        }
    }

    /**
     * 处理数据
     * @param listData 数据源
     */
    private fun handleData(listData: ArrayList<CompanyInspireListData>?, isHideLoading: Boolean) {
        // FinishLoading is sent first so the loading indicator stops whichever branch follows.
        setUiEffect(ImpelRankFeedEffect.FinishLoading)
        if (isHideLoading) {
            if (listData.isNullOrEmpty()) {
                setUiEffect(ImpelRankFeedEffect.ShowEmpty)
                return
            }
        }
        // Reached with an empty or null list only on load-more, meaning the previous page was the
        // last one.
        if (listData.isNullOrEmpty()) {
            setUiEffect(ImpelRankFeedEffect.ShowNoMoreData)
            return
        }
        // ShowPage precedes ShowDataList. The flag passed along tells the view whether this list
        // came from a refresh or a load-more.
        setUiEffect(ImpelRankFeedEffect.ShowPage)
        setUiEffect(
            ImpelRankFeedEffect.ShowDataList(
                isHideLoading,
                listData
            )
        )
    }

}
