/*
 * Drives a paged colleague search in MVI style. UI events go through process, which updates the
 * keyword or starts a refresh or load-more. Refresh and load-more move currentPage in _uiState
 * before requesting, and roll it back if a load-more fails. Results go to handList, which emits
 * list, empty or no-more effects and keeps a running item count. A separate liveData overload runs
 * a one-shot search with no shared state.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.SearchColleagueEffect
import com.alvito.main.effect.SearchColleagueEvent
import com.alvito.main.effect.SearchColleagueState
import com.alvito.main.model.BirthdayWallResult

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchColleagueVM : XViewModel<SearchColleagueState, SearchColleagueEffect, SearchColleagueEvent>() {
    override fun initState(): SearchColleagueState {
        return SearchColleagueState()
    }

    override fun process(ev: SearchColleagueEvent) {
        when (ev) {
            is SearchColleagueEvent.OnRefresh -> onRefresh()
            is SearchColleagueEvent.OnLoadMore -> onLoadMore()
            is SearchColleagueEvent.SetKeywordValue -> setKeywordValue(ev.v)
        }
    }

    private fun setKeywordValue(v: String) {
        _uiState.update { it.copy(keywordValue = v) }
        // This reads _uiState.value after the first update has committed, so hasKeyword reflects
        // v. An empty string gives false.
        _uiState.update { it.copy(hasKeyword = !TextUtils.isEmpty(_uiState.value.keywordValue)) }
    }

    private fun onRefresh() {
        _uiState.update { it.copy(currentPage = 1) }
        // The page is read back from state after the reset, so the request always asks for page 1.
        queryAllUser(_uiState.value.currentPage, true)
    }

    private fun onLoadMore() {
        // The page is advanced before the request, so a failure must undo it. The branches below
        // restore currentPage - 1.
        val nextPage = _uiState.value.currentPage + 1
        _uiState.update { it.copy(currentPage = nextPage) }
        queryAllUser(_uiState.value.currentPage, false)
    }

    private fun queryAllUser(currentPage: Int, refresh: Boolean) {
        val params: HashMap<String, Any> =
            HashMap<String, Any>().apply {
                put("currentPage", currentPage)
                // A blank keyword omits "name", so the server is queried without a name filter.
                if (!TextUtils.isEmpty(_uiState.value.keywordValue)) {
                    put("name", _uiState.value.keywordValue!!)
                }
                put("itemsPerPage", 10)
            }
        viewModelScope.launch {
            try {
                val data = MainApi.serVice.thankCardQueryAllUser(params)
                // Only code "0" counts as success. A null response makes data?.code null, which
                // fails this check and goes to the error branches.
                if (TextUtils.equals("0", data?.code)) {
                    handList(data?.data, refresh)
                } else {
                    if (refresh) {
                        setUiEffect(SearchColleagueEffect.ShowEmpty)
                    } else {
                        // This rolls back to the page before the failed load-more. For example, a
                        // request for page 3 resets the state to 2, so the next load-more retries
                        // page 3.
                        _uiState.update { it.copy(currentPage = currentPage - 1) }
                        setUiEffect(SearchColleagueEffect.HideLoadingToast(data?.errMsg))
                    }
                }
            } catch (e: Exception) {
                // A refresh asked for page 1 and has nothing to roll back.
                if (!refresh) _uiState.update { it.copy(currentPage = currentPage - 1) }
                setUiEffect(
                    if (refresh) SearchColleagueEffect.ShowEmpty
                    else SearchColleagueEffect.HideLoading
                )
            }
        }
    }

    /**
     * The first block only handles refresh. A refresh with a null result or an empty list shows
     * the empty view and stops. A refresh whose listObj is null passes through to the final else
     * and gets ShowNoMoreData instead.
     */
    fun handList(data: BirthdayWallResult?, refresh: Boolean) {
        //首次加载
        if (refresh) {
            if (data == null) {
                setUiEffect(SearchColleagueEffect.ShowEmpty)
                return
            } else {
                if (data.listObj != null && data.listObj!!.isEmpty()) {
                    setUiEffect(SearchColleagueEffect.ShowEmpty)
                    return
                }
            }
        }
        if (data != null && !data.listObj.isNullOrEmpty()) {
            _uiState.update { it.copy(serverTotalCount = data?.total ?: 0) }
            setUiEffect(SearchColleagueEffect.ReplyPageData(data.listObj, refresh))
            var sizeOfPage = data.listObj!!.size
            if (refresh) {
                _uiState.update { it.copy(pageTotalCount = sizeOfPage) }
            } else {
                // Load-more adds this page's size to the running count, while a refresh restarts
                // the count.
                sizeOfPage = _uiState.value.pageTotalCount + sizeOfPage
                _uiState.update { it.copy(pageTotalCount = sizeOfPage) }
            }
            // This compares the items loaded with the server total. For example, with a total of
            // 25 and pages of 10, the count goes 10, 20, 25, and the third page triggers
            // ShowNoMoreData. A missing total becomes 0, so any non-empty page ends paging.
            if (_uiState.value.pageTotalCount >= _uiState.value.serverTotalCount) {
                setUiEffect(SearchColleagueEffect.ShowNoMoreData)
            }
        } else {
            setUiEffect(SearchColleagueEffect.ShowNoMoreData)
        }
    }

    /**
     * The birthday gift's colleague search: one page of 10 users whose name matches keyword (every
     * user for an empty keyword); emits null when the request fails or answers a code other than "0".
     */
    fun queryAllUser(keyword: String, currentPage: Int): LiveData<BirthdayWallResult?> = liveData {
        // This overload builds its own parameters and calls a different service method. It never
        // reads or writes _uiState.
        val params = hashMapOf<String, Any?>("currentPage" to currentPage, "itemsPerPage" to 10)
        if (!TextUtils.isEmpty(keyword)) params["name"] = keyword
        try {
            val data = MainApi.serVice.queryAllUser(params)
            emit(if (TextUtils.equals("0", data.code)) data.data else null)
        } catch (e: Exception) {
            emit(null)
        }
    }

}
