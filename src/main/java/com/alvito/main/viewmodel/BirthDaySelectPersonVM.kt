/*
 * Drives a paged, keyword-filtered user list for picking a birthday person. Events arriving
 * through process update the page number in state. queryAllUser then fetches ten users per page in
 * viewModelScope. handList turns each response into effects that replace or append page data, or
 * that signal an empty list or the end of the data. State holds the keyword, the current page, the
 * server total and the number of items loaded so far.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.BirthDaySelectPersonEffect
import com.alvito.main.effect.BirthDaySelectPersonEvent
import com.alvito.main.effect.BirthDaySelectPersonState
import com.alvito.main.model.BirthdayWallResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BirthDaySelectPersonVM :
    XViewModel<BirthDaySelectPersonState, BirthDaySelectPersonEffect, BirthDaySelectPersonEvent>() {

    override fun initState(): BirthDaySelectPersonState = BirthDaySelectPersonState()

    override fun process(ev: BirthDaySelectPersonEvent) {
        when (ev) {
            is BirthDaySelectPersonEvent.OnRefresh -> onRefresh()
            is BirthDaySelectPersonEvent.OnLoadMore -> onLoadMore()
            is BirthDaySelectPersonEvent.SetKeywordValue -> setKeywordValue(ev.v)
        }
    }

    private fun setKeywordValue(v: String?) {
        _uiState.update {
            it.copy(keywordValue = v)
        }
        // This runs after the keyword update, so hasKeyword reflects the value just stored.
        _uiState.update {
            it.copy(hasKeyword = !TextUtils.isEmpty(_uiState.value.keywordValue))
        }
    }

    private fun onRefresh() {
        _uiState.update {
            it.copy(currentPage = 1)
        }
        queryAllUser(_uiState.value.currentPage, true)
    }

    private fun onLoadMore() {
        // The page number is advanced before the request, and queryAllUser rolls it back if the
        // load fails.
        val currentPage = _uiState.value.currentPage + 1
        _uiState.update {
            it.copy(currentPage = currentPage)
        }
        queryAllUser(_uiState.value.currentPage, false)
    }

    private fun queryAllUser(currentPage: Int, refresh: Boolean) {
        val params = HashMap<String, Any?>()
        params["currentPage"] = currentPage
        if (!TextUtils.isEmpty(_uiState.value.keywordValue)) {
            params["name"] = _uiState.value.keywordValue!!
        }
        params["itemsPerPage"] = 10
        viewModelScope.launch {
            try {
                val data = MainApi.serVice.queryAllUser(params)
                if (TextUtils.equals(data?.code, "0")) {
                    handList(data?.data, refresh)
                } else {
                    if (refresh) {
                        setUiEffect(BirthDaySelectPersonEffect.ShowEmpty)
                    } else {
                        // This rolls back to the page before this request, using the parameter, so
                        // the next load-more asks for the same page again.
                        _uiState.update { it.copy(currentPage = currentPage - 1) }
                        setUiEffect(BirthDaySelectPersonEffect.HideLoadingToast(data?.errMsg))
                    }
                }
            } catch (_: Exception) {
                if (refresh) {
                    setUiEffect(BirthDaySelectPersonEffect.ShowEmpty)
                } else {
                    _uiState.update { it.copy(currentPage = currentPage - 1) }
                    setUiEffect(BirthDaySelectPersonEffect.HideLoading)
                }
            }
        }
    }

    private fun handList(data: BirthdayWallResult?, refresh: Boolean) {
        // A null listObj on refresh does not match here, because null?.isEmpty() is not true, so
        // it falls through to ShowNoMoreData below instead of ShowEmpty.
        if (refresh && (data == null || data.listObj?.isEmpty() == true)) {
            setUiEffect(BirthDaySelectPersonEffect.ShowEmpty)
            return
        }

        if (data == null || data.listObj.isNullOrEmpty()) {
            setUiEffect(BirthDaySelectPersonEffect.ShowNoMoreData)
            return
        }

        _uiState.update {
            it.copy(serverTotalCount = data.total)
        }
        setUiEffect(BirthDaySelectPersonEffect.ReplyPageData(data.listObj, refresh))
        // listObj is known to be non-null and non-empty here because of the check above.
        val pageCount = data.listObj!!.size
        if (refresh) {
            _uiState.update {
                it.copy(pageTotalCount = pageCount)
            }
        } else {
            _uiState.update {
                it.copy(pageTotalCount = _uiState.value.pageTotalCount + pageCount)
            }
        }
        // Example: with a total of 25 and pages of 10, the loaded count goes 10, 20, then 25, and
        // the third page reaches the total and sends ShowNoMoreData.
        if (_uiState.value.pageTotalCount >= _uiState.value.serverTotalCount) {
            setUiEffect(BirthDaySelectPersonEffect.ShowNoMoreData)
        }
    }
}
