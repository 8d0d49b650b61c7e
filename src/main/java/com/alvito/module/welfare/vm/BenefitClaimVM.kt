/*
 * Drives a paged list of welfare activities. A refresh resets the page in _uiState to 1, and a
 * load-more raises it by one. getList then fetches that page, 20 items at a time, in
 * viewModelScope. handleData turns the result into a sequence of effects: FinishLoading first,
 * then either ShowEmpty for an empty first page, or ShowPage followed by ShowNoMoreData or
 * ShowDataList. A failed load-more rolls the page back, so the next load-more asks for the same
 * page again.
 */
package com.alvito.module.welfare.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.welfare.api.WelfareApi
import com.alvito.module.welfare.effect.BenefitClaimEffect
import com.alvito.module.welfare.effect.BenefitClaimEvent
import com.alvito.module.welfare.effect.BenefitClaimState
import com.alvito.module.welfare.models.WelfareModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList

class BenefitClaimVM :
    YViewModel<BenefitClaimState,BenefitClaimEffect,BenefitClaimEvent>() {

    override fun initState() = BenefitClaimState()

    override fun process(ev: BenefitClaimEvent) {
        when (ev) {
            is BenefitClaimEvent.OnRefresh -> {
                onRefresh()
            }

            is BenefitClaimEvent.OnLoadMore -> {
                onLoadMore()
            }
        }
    }

    private fun onLoadMore() {
        // The page is raised in state before the request, and getList reads it back; for example,
        // page 3 becomes 4 and page 4 is fetched.
        val nextPage = (_uiState.value.page).plus(1)
        _uiState.update {
            it.copy(page = nextPage)
        }
        getList(page = _uiState.value.page, refresh = false)
    }

    private fun onRefresh() {
        _uiState.update {
            it.copy(page = 1)
        }
        getList(page = _uiState.value.page, refresh = true)
    }

    private fun getList(page: Int, refresh: Boolean) {
        viewModelScope.launch {
            try {
                // The page value passed in is fixed for this request, so later changes to the
                // state do not alter which page is fetched.
                val response = WelfareApi.get().queryWelfareActivityList(currentPage = page, itemsPerPage = 20)
                val pageResult = resultHandle(response)
                handleData(pageResult?.listObj, refresh)
            } catch (e: Exception) {
                // A refresh is not rolled back, because its page stays at 1.
                if (!refresh) {
                    // Roll back only if the state still holds the failed page. For example, if the
                    // fetch for page 4 fails while the state is still 4, it drops to 3; if a
                    // refresh has since set it to 1, it stays 1.
                    _uiState.update { if (it.page == page) it.copy(page = page - 1) else it }
                }
                setUiEffect(BenefitClaimEffect.FinishLoading)
                showErrorToast(e)
            }
        }
    }

    private fun handleData(data: ArrayList<WelfareModel>?, refresh: Boolean) {
        setUiEffect(BenefitClaimEffect.FinishLoading)
        // An empty or null result on a refresh means there is nothing at all, so only the empty
        // view is shown.
        if (refresh && (data == null || data.isEmpty())) {
            setUiEffect(BenefitClaimEffect.ShowEmpty)
            return
        }
        setUiEffect(BenefitClaimEffect.ShowPage)
        // Reached on a load-more with no items: the list has ended, and the existing page stays
        // visible.
        if (data.isNullOrEmpty()) {
            setUiEffect(BenefitClaimEffect.ShowNoMoreData)
            return
        }
        // The refresh flag is passed along so the receiver can tell a first page from a further
        // one.
        setUiEffect(
            BenefitClaimEffect.ShowDataList(
                refresh = refresh,
                data = data
            )
        )
    }

}
