/*
 * Loads a birthday list in pages of 20 for one tab and reports each outcome to the screen as
 * effects. Refresh and load-more both write the page number into the UI state first, and
 * getCompanyBirthList reads it back to make the request. A failed load-more sets the page back by
 * one. On success, handList adds the new page's size to a running count of loaded items and
 * compares it with the server total to decide when no more data remains. currentPage,
 * pageTotalCount and serverTotalCount in the state carry this bookkeeping from one request to the
 * next.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.BirthdayWallFragmentEffect
import com.alvito.main.effect.BirthdayWallFragmentEvent
import com.alvito.main.effect.BirthdayWallFragmentState
import com.alvito.main.model.BirthdayWallResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BirthdayWallFragmentVM : XViewModel<BirthdayWallFragmentState, BirthdayWallFragmentEffect, BirthdayWallFragmentEvent>() {

    override fun initState(): BirthdayWallFragmentState = BirthdayWallFragmentState()

    /**
     * Events other than OnRefresh and OnLoadMore are ignored.
     */
    override fun process(ev: BirthdayWallFragmentEvent) {
        when (ev) {
            is BirthdayWallFragmentEvent.OnRefresh -> onRefresh(ev.currentTabType)
            is BirthdayWallFragmentEvent.OnLoadMore -> onLoadMore(ev.currentTabType)
            else -> {}
        }
    }

    private fun onRefresh(currentTabType: String) {
        // The page resets to 1 so the count in handList starts again from the first page.
        _uiState.update {
            it.copy(currentPage = 1)
        }
        getCompanyBirthList(_uiState.value.currentPage, true, currentTabType)
    }

    private fun onLoadMore(currentTabType: String) {
        // The page moves forward before the request, and the failure paths set it back to page -
        // 1. For example, a failed load-more from page 2 requests page 3 and leaves the state at
        // 2, so the next load-more asks for page 3 again.
        val currentPage = _uiState.value.currentPage + 1
        _uiState.update {
            it.copy(currentPage = currentPage)
        }
        getCompanyBirthList(_uiState.value.currentPage, false, currentTabType)
    }

    private fun getCompanyBirthList(page: Int, isRefresh: Boolean, currentTabType: String) {
        viewModelScope.launch {
            try {
                // Only the tab value "sameDepartment" uses the department endpoint. Any other
                // value, including an empty one, loads the company-wide list.
                val response = if (TextUtils.equals(currentTabType, "sameDepartment")) {
                    MainApi.getSerVice().getCompanyDepartmentBirthList(page, 20)
                } else {
                    MainApi.getSerVice().getCompanyBirthList(page, 20)
                }
                // Only code "0" counts as success. Any other code, or a null response, shows the
                // empty view on a refresh and keeps the loaded list on a load-more.
                if (TextUtils.equals("0", response?.code)) {
                    handList(response?.data, isRefresh)
                } else {
                    if (!isRefresh) _uiState.update { it.copy(currentPage = page - 1) }
                    setUiEffect(BirthdayWallFragmentEffect.HideLoadingToast(response?.errMsg))
                    if (isRefresh) setUiEffect(BirthdayWallFragmentEffect.ShowEmpty)
                }
            } catch (e: Exception) {
                // A failed refresh only shows the empty view, because the page is already 1.
                if (isRefresh) {
                    setUiEffect(BirthdayWallFragmentEffect.ShowEmpty)
                } else {
                    _uiState.update { it.copy(currentPage = page - 1) }
                    setUiEffect(BirthdayWallFragmentEffect.HideLoading)
                }
            }
        }
    }

    private fun handList(data: BirthdayWallResult?, isRefresh: Boolean) {
        if (isRefresh) {
            // A non-null data object with a null listObj does not match here. It falls through to
            // the next check and shows no-more-data, not the empty view.
            if (data == null || data.listObj?.isEmpty() == true) {
                setUiEffect(BirthdayWallFragmentEffect.ShowEmpty)
                return
            }
        }
        // On load-more, an empty page means the list has ended, and the page number stays
        // advanced.
        if (data == null || data.listObj.isNullOrEmpty()) {
            setUiEffect(BirthdayWallFragmentEffect.ShowNoMoreData)
            return
        }
        _uiState.update {
            it.copy(serverTotalCount = data.total)
        }
        // The page goes to the screen before any ShowNoMoreData below, so the last page is still
        // shown.
        setUiEffect(BirthdayWallFragmentEffect.ReplyPageData(data.listObj, isRefresh))
        // 获取该页的数量, 如果是加载更多, 总数据数量加上该页的数量
        val pageTotalCount = data.listObj!!.size
        if (isRefresh) {
            _uiState.update {
                it.copy(pageTotalCount = pageTotalCount)
            }
        } else {
            val totalCount = _uiState.value.pageTotalCount + pageTotalCount
            _uiState.update {
                it.copy(pageTotalCount = totalCount)
            }
        }
        // For example, with a total of 45, the counts run 20, 40, 45, and no-more-data fires after
        // the third page.
        if (_uiState.value.pageTotalCount >= _uiState.value.serverTotalCount) {
            setUiEffect(BirthdayWallFragmentEffect.ShowNoMoreData)
        }
    }

}
