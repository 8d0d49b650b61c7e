/*
 * Backs an incentive ranking screen. Events reach process, which launches WalletApi calls in
 * viewModelScope, and results go back as one-shot UI effects rather than state. The only state it
 * keeps is the current page number. A refresh resets the page to 1 and starts three independent
 * coroutines (my ranking, top ranking, paged list), so their effects can arrive in any order. A
 * response counts as successful only when its code equals the string "0"; otherwise it is dropped,
 * or reported for the list.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.InspireRankingData
import com.alvito.module.wallet.uistate.ListOfIncentivesEffect
import com.alvito.module.wallet.uistate.ListOfIncentivesEvent
import com.alvito.module.wallet.uistate.ListOfIncentivesUiState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class ListOfIncentivesVM : XViewModel<ListOfIncentivesUiState, ListOfIncentivesEffect, ListOfIncentivesEvent>() {
    override fun initState(): ListOfIncentivesUiState = ListOfIncentivesUiState()

    override fun process(ev: ListOfIncentivesEvent) {
        when (ev) {
            is ListOfIncentivesEvent.OnRefresh -> onRefresh(ev.rankingType)

            is ListOfIncentivesEvent.OnLoadMore -> onLoadMore(ev.rankingType)

            is ListOfIncentivesEvent.OnInspireTopRanking -> {
                getInspireTopRanking(ev.rankingType)
            }

            is ListOfIncentivesEvent.OnMyInspireRanking -> {
                getMyInspireRanking(ev.rankingType)
            }
        }
    }

    private fun getMyInspireRanking(rankingType: Int?) {
        viewModelScope.launch {
            try {
                val response = WalletApi.get().getMyInspireRanking(rankingType)
                if (TextUtils.equals("0", response?.code)) {
                    response?.data?.also {
                        setUiEffect(ListOfIncentivesEffect.ShowMyInspireRanking(it))
                    }
                }
            } catch (e: Exception) {
                // Request failures are ignored
            }
        }
    }

    private fun getInspireTopRanking(rankingType: Int?) {
        viewModelScope.launch {
            try {
                val response = WalletApi.get().getInspireTopRanking(rankingType)
                if (TextUtils.equals("0", response?.code)) {
                    response?.data?.also { data ->
                        val itemList = data.list
                        // An empty or null top list emits nothing, so whatever was shown before
                        // stays on screen.
                        if (itemList != null && itemList.isNotEmpty()) {
                            setUiEffect(ListOfIncentivesEffect.ShowInspireTopRanking(data))
                        }
                    }
                }
            } catch (e: Exception) {
                // Request failures are ignored
            }
        }
    }

    private fun onLoadMore(rankingType: Int?) {
        // The page is advanced before the request is sent, so page 3 becomes 4 and page 4 is
        // requested; getList rolls it back if that request fails.
        val newPage = _uiState.value.page + 1
        _uiState.update { it.copy(page = newPage) }
        getList(_uiState.value.page, false, rankingType)
    }

    private fun onRefresh(rankingType: Int?) {
        _uiState.update { it.copy(page = 1) }
        getMyInspireRanking(rankingType)
        getInspireTopRanking(rankingType)
        // Reads the page after the reset above, so a refresh always requests page 1.
        getList(_uiState.value.page, true, rankingType)
    }

    private fun getList(page: Int, refresh: Boolean, rankingType: Int?) {
        val param = HashMap<String, Any?>()
        param["currentPage"] = page
        param["itemsPerPage"] = 20
        // A rankingType of 0 leaves rankTimeType out of the request, while null is stored as a
        // null value.
        if (rankingType == null || rankingType != 0) {
            param["rankTimeType"] = rankingType
        }
        viewModelScope.launch {
            try {
                val response = WalletApi.get().getInspireRanking(param as HashMap<String, Any>)
                if (TextUtils.equals("0", response?.code)) {
                    handleData(response?.data?.listObj, refresh)
                } else {
                    // Only a failed load-more rolls the page back, and only if the page still
                    // equals the requested one. A failed page 4 returns the page to 3, but a
                    // refresh that has since set the page to 1 is left alone.
                    if (!refresh) _uiState.update { if (it.page == page) it.copy(page = page - 1) else it }
                    setUiEffect(ListOfIncentivesEffect.FinishLoadingToast(response?.errMsg))
                }
            } catch (e: Exception) {
                // Request failures stop the loading indicator and keep the failed page requestable
                if (!refresh) _uiState.update { if (it.page == page) it.copy(page = page - 1) else it }
                setUiEffect(ListOfIncentivesEffect.FinishLoading)
            }
        }
    }

    private fun handleData(itemList: ArrayList<InspireRankingData>?, refresh: Boolean) {

        // Each successful list response ends the loading indicator first, whatever the data holds.
        setUiEffect(ListOfIncentivesEffect.FinishLoading)

        if (refresh) {
            // An empty first page shows the empty view, while an empty later page only signals
            // that no more data exists.
            if (itemList == null || itemList.isEmpty()) {
                setUiEffect(ListOfIncentivesEffect.ShowEmpty)
                return
            }
        }
        if (itemList == null || itemList.isEmpty()) {
            setUiEffect(ListOfIncentivesEffect.ShowNoMoreData)
            return
        }

        setUiEffect(ListOfIncentivesEffect.ShowPage)

        // The refresh flag is passed along with the items.
        setUiEffect(ListOfIncentivesEffect.ShowDataList(refresh, itemList))
    }
}
