/*
 * Drives the paged list of welfare activities that the user has applied for, fetched with
 * queryMyApplyWelfareActivity. The page number lives in _uiState: a refresh sets it to 1, and a
 * load-more raises it by one before getList fetches 20 items of that page in viewModelScope.
 * handleData always emits FinishLoading first. It then emits either ShowEmpty for an empty
 * refresh, or ShowPage followed by ShowNoMoreData or ShowDataList. When a load-more fails, the
 * page is stepped back, so the next attempt asks for the same page again.
 */
package com.alvito.module.welfare.vm

import androidx.lifecycle.viewModelScope
import com.alvito.common.viewmodel.YViewModel
import com.alvito.module.welfare.api.WelfareApi
import com.alvito.module.welfare.effect.MyBenefitClaimEffect
import com.alvito.module.welfare.effect.MyBenefitClaimEvent
import com.alvito.module.welfare.effect.MyBenefitClaimState
import com.alvito.module.welfare.models.WelfareModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList

class MyBenefitClaimVM :
    YViewModel<MyBenefitClaimState,MyBenefitClaimEffect,MyBenefitClaimEvent>() {

    override fun initState() = MyBenefitClaimState()

    override fun process(ev: MyBenefitClaimEvent) {
        when (ev) {
            is MyBenefitClaimEvent.OnRefresh -> {
                onRefresh()
            }

            is MyBenefitClaimEvent.OnLoadMore -> {
                onLoadMore()
            }
        }
    }

    private fun onLoadMore() {
        // The state is updated before fetching; for example, page 2 becomes 3, and getList
        // requests page 3.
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
                val response = WelfareApi.get().queryMyApplyWelfareActivity(currentPage = page, itemsPerPage = 20)
                val pageResult = resultHandle(response)
                handleData(pageResult?.listObj, refresh)
            } catch (e: Exception) {
                // Only a failed load-more rolls the page back; a refresh leaves it at 1.
                if (!refresh) {
                    _uiState.update {
                        // The rollback applies only if no other event has moved the page. For
                        // example, if page 3 fails while the state still holds 3, it becomes 2; if
                        // a refresh has reset it to 1, it stays 1.
                        if (it.page == page) it.copy(page = page - 1) else it
                    }
                }
                setUiEffect(MyBenefitClaimEffect.FinishLoading)
                showErrorToast(e)
            }
        }
    }

    private fun handleData(data: ArrayList<WelfareModel>?, refresh: Boolean) {
        setUiEffect(MyBenefitClaimEffect.FinishLoading)
        // With nothing returned on a refresh, the screen shows its empty view instead of the page.
        if (refresh && (data == null || data.isEmpty())) {
            setUiEffect(MyBenefitClaimEffect.ShowEmpty)
            return
        }
        setUiEffect(MyBenefitClaimEffect.ShowPage)
        // Here the call is a load-more that returned no items, which marks the end of the list.
        if (data.isNullOrEmpty()) {
            setUiEffect(MyBenefitClaimEffect.ShowNoMoreData)
            return
        }
        // The refresh flag travels with the items so the receiver can tell the first page from a
        // later one.
        setUiEffect(
            MyBenefitClaimEffect.ShowDataList(
                refresh = refresh,
                data = data
            )
        )
    }

}
