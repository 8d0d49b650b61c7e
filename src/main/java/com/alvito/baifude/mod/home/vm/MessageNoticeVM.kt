/*
 * Drives a paged message list that can have a header item, plus a mark-read call. Refresh resets
 * currentPage to 1 and load-more raises it by one; both then fetch that page from the shared state
 * at 20 items per page. Results reach the view only as one-shot effects: empty view, no more data,
 * a header flag, and the items together with the refresh flag. Clearing sends either an id or a
 * type to readMessage and reports only errors.
 */
package com.alvito.baifude.mod.home.vm

import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.home.api.HomeApi
import com.alvito.baifude.mod.home.bean.MessageInfoBean
import com.alvito.baifude.mod.home.bean.MessageResultBean
import com.alvito.baifude.mod.home.bean.toMessageInfo
import com.alvito.baifude.mod.home.effect.MessageNoticeEffect
import com.alvito.baifude.mod.home.effect.MessageNoticeEvent
import com.alvito.baifude.mod.home.effect.MessageNoticeState
import com.alvito.common.viewmodel.YViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MessageNoticeVM : YViewModel<MessageNoticeState, MessageNoticeEffect, MessageNoticeEvent>() {

    override fun initState(): MessageNoticeState {
        return MessageNoticeState()
    }

    override fun process(ev: MessageNoticeEvent) {
        when (ev) {
            is MessageNoticeEvent.RefreshFetch -> {
                refreshFetch()
            }
            is MessageNoticeEvent.LoadMoreFetch -> {
                loadMoreFetch()
            }
            is MessageNoticeEvent.ClearMessage -> {
                clearMessage(ev.type, ev.id)
            }
        }
    }

    private fun loadMoreFetch() {
        // currentPage is raised before the request and stays raised whatever the result; from page
        // 2 this fetches page 3.
        val newCurrentPage = _uiState.value.currentPage + 1
        _uiState.update { state ->
            state.copy(newCurrentPage)
        }
        fetchNetData(false)
    }

    private fun refreshFetch() {
        //将当前的页码设置成1
        _uiState.update { state ->
            state.copy(1)
        }
        fetchNetData(true)
    }

    private fun fetchNetData(refresh: Boolean) {
        val params = HashMap<String, String>()
        // This reads the state after the update made by the caller, so the request uses the new
        // page number.
        params["currentPage"] = _uiState.value.currentPage.toString()
        params["itemsPerPage"] = "20"
        viewModelScope.launch {
            runCatching {
                resultHandle(HomeApi.get().getMessageList(params)) as MessageResultBean?
            }.onSuccess {
                doSuccessResult(it, refresh)
            }.onFailure {
                doFailResult(refresh)
                showErrorToast(it)
            }
        }
    }

    /**
     * A failed refresh shows the empty view, while a failed load-more is reported as having no
     * more data.
     */
    private fun doFailResult(refresh: Boolean) {
        setUiEffect(
            if (refresh) {
                MessageNoticeEffect.ShowEmpty
            } else {
                MessageNoticeEffect.ShowNotMoreData
            }
        )
    }

    /**
     * On refresh any header goes first in the list, and ReplyHasHeader tells the view whether item
     * 0 is a header. A refresh with a header and no messages still replies with one item rather
     * than empty; a load-more with a null result ends in ShowNotMoreData.
     */
    private fun doSuccessResult(result: MessageResultBean?, refresh: Boolean) {
        if (result == null && refresh) {
            //数据为空
            setUiEffect(MessageNoticeEffect.ShowEmpty)
            return
        }

        val header = result?.activityMessageOutVO
        val list = ArrayList<MessageInfoBean>()
        if (refresh) {
            setUiEffect(
                if (header != null) {
                    val headerAtr = header.toMessageInfo()
                    list.add(headerAtr)
                    MessageNoticeEffect.ReplyHasHeader(true)
                } else {
                    MessageNoticeEffect.ReplyHasHeader(false)
                }
            )

        }

        if (!result?.messageList?.listObj.isNullOrEmpty()) {
            list.addAll(result!!.messageList!!.listObj!!)
        }

        if (list.isEmpty() && refresh) {
            setUiEffect(MessageNoticeEffect.ShowEmpty)
            return
        }

        if (list.isEmpty()) {
            setUiEffect(MessageNoticeEffect.ShowNotMoreData)
            return
        }

        setUiEffect(
            MessageNoticeEffect.ReplyFetchData(refresh, list)
        )

    }

    private fun clearMessage(type: Int?, id: Long?) {
        val params = HashMap<String, String>()
        // A non-null id takes priority and type is ignored; when both are null, type.toString()
        // sends the text "null".
        id?.let {
            //清除单个
            params["id"] = id.toString()
        } ?: run {
            //根据type 清除
            params["type"] = type.toString()
        }

        viewModelScope.launch {
            runCatching {
                resultHandle(HomeApi.get().readMessage(params)) as Boolean?
            }.onSuccess {

            }.onFailure {
                showErrorToast(it)

            }
        }
    }

}
