/*
 * Loads a paged list of an employee's received inspire records and fetches that employee's inspire
 * account detail, each started by an event passed to process. Refresh sets the page in state to 1
 * and load more increments it, and both then call getList with that page. getList asks for 20
 * items per page and passes a response whose code is "0" to handleData, which reports the outcome
 * only through UI effects. The page number is the only state these methods share, and a failed
 * load more sets it back.
 */
package com.alvito.module.wallet.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.module.wallet.api.WalletApi
import com.alvito.module.wallet.model.CompanyInspireListData
import com.alvito.module.wallet.uistate.ReceivedImpelEffect
import com.alvito.module.wallet.uistate.ReceivedImpelEvent
import com.alvito.module.wallet.uistate.ReceivedImpelState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.ArrayList

class ReceivedImpelVM :
    XViewModel<ReceivedImpelState, ReceivedImpelEffect, ReceivedImpelEvent>() {
    override fun initState(): ReceivedImpelState {
        return ReceivedImpelState()
    }

    override fun process(ev: ReceivedImpelEvent) {
        when (ev) {
            is ReceivedImpelEvent.OnRefresh -> onRefresh(ev.userId)
            is ReceivedImpelEvent.OnLoadMore -> onLoadMore(ev.userId)
            is ReceivedImpelEvent.OnInspireAccountDetail -> getInspireAccountDetail(ev.userId)
        }
    }

    private fun getInspireAccountDetail(userId: Long?) {
        viewModelScope.launch {
            try {
                WalletApi.get().getInspireAccountDetail(userId)?.apply {
                    // TextUtils.equals returns false for a null code, so a null code or any code
                    // other than "0" emits no effect, and neither does a null data.
                    if (TextUtils.equals("0", code)) {
                        data?.also { data ->
                            setUiEffect(ReceivedImpelEffect.ShowInspireAccountDetail(data))
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are silently ignored
            }
        }
    }

    private fun onLoadMore(userId: Long?) {
        // The page is written to state before the request is made, so getList reads the new value;
        // for example page 3 becomes 4 and page 4 is requested.
        val nextPage = _uiState.value.page.inc()
        _uiState.update { it.copy(page = nextPage) }
        getList(_uiState.value.page, false, userId)
    }

    private fun onRefresh(userId: Long?) {
        _uiState.update { it.copy(page = 1) }
        getList(_uiState.value.page, true, userId)
    }

    private fun getList(page: Int, isRefresh: Boolean, userId: Long?) {
        val param = hashMapOf<String, Any?>().apply {
            put("currentPage", page)
            put("itemsPerPage", 20)
            put("userId", userId)
        }
        viewModelScope.launch {
            try {
                val it = WalletApi.get().getEmployeeInspireList(param as HashMap<String, Any>)
                if (TextUtils.equals("0", it?.code)) {
                    handleData(it?.data?.listObj, isRefresh)
                } else {
                    // A non-"0" code shows errMsg through the effect but keeps the incremented
                    // page.
                    setUiEffect(ReceivedImpelEffect.FinishLoadingToast(it?.errMsg))
                }
            } catch (e: Exception) {
                // Failures end the loading state; a failed load more restores the previous page.
                if (!isRefresh) {
                    // The rollback applies only while state still holds the page that failed; if
                    // load more for page 4 fails, page goes back to 3, but if a refresh has since
                    // set page 1, it stays 1.
                    _uiState.update { if (it.page == page) it.copy(page = page - 1) else it }
                }
                setUiEffect(ReceivedImpelEffect.FinishLoading)
            }
        }
    }

    internal fun handleData(listData: ArrayList<CompanyInspireListData>?, isRefresh: Boolean) {
        // FinishLoading is sent first on every path, so the loading indicator ends whether the
        // list is empty or not.
        setUiEffect(ReceivedImpelEffect.FinishLoading)
        if (isRefresh && listData.isNullOrEmpty()) {
            setUiEffect(ReceivedImpelEffect.ShowEmpty)
            return
        }

        // Reached only on load more, so an empty or null page here means no more data.
        if (listData.isNullOrEmpty()) {
            setUiEffect(ReceivedImpelEffect.ShowNoMoreData)
            return
        }

        setUiEffect(ReceivedImpelEffect.ShowPage)
        // isRefresh is passed along with the list in the effect.
        setUiEffect(ReceivedImpelEffect.ShowDataList(isRefresh, listData))
    }
}
