/*
 * Drives a colleague picker: it loads a paged user list and the department list, and it turns the
 * shared selection into the final submitted list. Events reach process; a refresh resets the page
 * and count in the UI state and then starts separate requests for users and departments. Each user
 * response advances the stored page, emits the users, adds to the running total and signals when
 * no more data remains. Submission reads and clears the selection stores in
 * SelectedColleagueUtils, expanding any chosen departments into their members first.
 */
package com.alvito.baifude.mod.getcolleague.vm

import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.getcolleague.api.GetCollApi
import com.alvito.baifude.mod.getcolleague.bean.ColleaguePageBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.ChooseColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.common.viewmodel.YViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * In the state, mCurrentPage is the next page to request and mTotalItems counts users delivered
 * since the last refresh; only a refresh resets them.
 */
class ChooseColleagueVM :
    YViewModel<ChooseColleagueState, ChooseColleagueEffect, ChooseColleagueEvent>() {

    override fun initState(): ChooseColleagueState {
        return ChooseColleagueState()
    }

    override fun process(ev: ChooseColleagueEvent) {
        when (ev) {
            is ChooseColleagueEvent.FetchRefreshAction -> fetchRefreshAction(ev.departId)
            is ChooseColleagueEvent.FetchMoreAction -> fetchMoreAction(ev.departId)
            is ChooseColleagueEvent.SubmitAllSelected -> submitAllSelected()
        }
    }

    private fun fetchRefreshAction(departId: Long?) {
        // These resets must run before queryAllUser, which reads mCurrentPage synchronously when
        // it builds the request.
        _uiState.update {
            it.copy(mCurrentPage = 1)
        }
        _uiState.update {
            it.copy(mTotalItems = 0)
        }
        queryAllUser(departId, refresh = true)
        // The two requests run in separate coroutines, so users and departments may arrive in
        // either order.
        queryUpDepartments(departId)
    }

    private fun fetchMoreAction(departId: Long?) {
        queryAllUser(departId, refresh = false)
    }

    private fun queryUpDepartments(departId: Long?) {
        val map = hashMapOf<String, Any?>()
        viewModelScope.launch {
            try {
                val dtos = GetCollApi.get()
                    .queryUpDepartments(map)
                val res = resultHandle(dtos)
                val allDepartments = res
                setUiEffect(ChooseColleagueEffect.ReplyDepartments(allDepartments))
            } catch (ex: Exception) {
                // On failure no department list is emitted; only the loading indicator is hidden
                // and the error shown.
                setUiEffect(ChooseColleagueEffect.HideLoading)
                showErrorToast(ex)
            }
        }
    }

    private fun queryAllUser(departId: Long?, refresh: Boolean) {
        val map = hashMapOf<String, Any?>()
        // A refresh asks for the stored page, which fetchRefreshAction has just reset to 1.
        // Load-more also asks for the stored page, which each response has already advanced.
        map["currentPage"] = _uiState.value.mCurrentPage
        map["itemsPerPage"] = 20
        viewModelScope.launch {
            try {
                val dtos = GetCollApi.get()
                    .queryAllUser(map)
                val res = resultHandle(dtos)
                // If the result is not a ColleaguePageBean, the cast throws and the catch below
                // handles it like a failed request.
                val allDepartments = res as ColleaguePageBean?
                handleColleagueResult(allDepartments, refresh)
            } catch (ex: Exception) {
                setUiEffect(ChooseColleagueEffect.HideLoading)
                // A failure leaves mCurrentPage unchanged, so a later load-more asks for the same
                // page again.
                setUiEffect(ChooseColleagueEffect.ShowNoMoreData)
                showErrorToast(ex)
            }
        }
    }

    private fun handleColleagueResult(res: ColleaguePageBean?, refresh: Boolean) {
        _uiState.update {
            // The page advances before the empty checks, so even an empty response moves it on.
            it.copy(mCurrentPage = _uiState.value.mCurrentPage + 1)
        }
        if (refresh) {
            if (res?.listObj.isNullOrEmpty()) {
                setUiEffect(ChooseColleagueEffect.ShowNoMoreData)
                return
            }
        }
        // A null or empty list ends paging and leaves mTotalItems unchanged.
        if (res?.listObj.isNullOrEmpty()) {
            setUiEffect(ChooseColleagueEffect.ShowNoMoreData)
            return
        }
        setUiEffect(ChooseColleagueEffect.ReplyAllUsers(res!!.listObj, refresh))
        // The count is read before the update, so the end check adds this page once. For example,
        // with 20 already shown, 15 received and total 35, 15 + 20 >= 35 signals no more data.
        val mTotalItems = _uiState.value.mTotalItems
        _uiState.update {
            it.copy(mTotalItems = mTotalItems + res.listObj!!.size)
        }
        // Without a total, the end is detected only when a page comes back empty.
        if (res.total != null) {
            if (res.listObj!!.size + mTotalItems >= res.total!!) {
                setUiEffect(ChooseColleagueEffect.ShowNoMoreData)
            }
        }
    }

    private fun submitAllSelected() {
        if (SelectedColleagueUtils.mDepartMap.isEmpty()) {
            SelectedColleagueUtils.mSelectedColleagueList.addAll(SelectedColleagueUtils.mMixList)
            SelectedColleagueUtils.clearAllShow()
            SelectedColleagueUtils.submitAll()
        } else {
            val map = hashMapOf<String, Any?>()
            val departmentIds: ArrayList<Any?> = arrayListOf()
            // The keys of mDepartMap are the selected department ids. Only the first page of up to
            // 200 members is requested.
            var mutableSetOf = SelectedColleagueUtils.mDepartMap.entries
            for (element in mutableSetOf) {
                departmentIds.add(element.key)
            }
            map["departmentIds"] = departmentIds
            map["currentPage"] = 1
            map["itemsPerPage"] = 200
            viewModelScope.launch {
                try {
                    val dtos = GetCollApi.get()
                        .queryAllUserByDepartments(map)
                    val res = resultHandle(dtos)
                    val allDepartments = res as ColleaguePageBean?
                    handleAllByDepartIds(allDepartments)
                } catch (ex: Exception) {
                    setUiEffect(ChooseColleagueEffect.HideLoading)
                    showErrorToast(ex)
                }
            }
        }
    }

    private fun handleAllByDepartIds(res: ColleaguePageBean?) {
        // Loading is hidden first, so it ends even when the result is empty and nothing else
        // changes.
        setUiEffect(ChooseColleagueEffect.HideLoading)
        if (res?.listObj.isNullOrEmpty()) return
        val tempList: ArrayList<MixDepartColleagueBean> = java.util.ArrayList(SelectedColleagueUtils.mMixList)
        // Whole departments are replaced by their members fetched below
        var mutableSetOf = SelectedColleagueUtils.mDepartMap.entries
        for (element in mutableSetOf) {
            tempList.remove(element.value)
        }
        SelectedColleagueUtils.mSelectedColleagueList.addAll(tempList)
        // Members already picked individually, found by id in mColleagueMap, are skipped so they
        // are not added twice.
        res?.listObj?.forEach { colleagueBean ->
            if (!(SelectedColleagueUtils.mColleagueMap.containsKey(colleagueBean.id))) {
                tempList.add(colleagueBean)
            }
        }
        // The limit counts individual picks plus the expanded department members. For example, 90
        // picks plus 15 new members makes 105, which is rejected. The selection is not cleared then,
        // so the user can adjust it.
        if (tempList.size > 100) {
            SelectedColleagueUtils.mSelectedColleagueList.clear()
            setUiEffect(ChooseColleagueEffect.ShowToast("最多可选100人"))
            return
        }
        // The merged list replaces the selected list, and all three selection stores are emptied
        // before submitAll runs.
        SelectedColleagueUtils.mSelectedColleagueList.clear()
        SelectedColleagueUtils.mSelectedColleagueList.addAll(tempList)
        SelectedColleagueUtils.mDepartMap.clear()
        SelectedColleagueUtils.mColleagueMap.clear()
        SelectedColleagueUtils.mMixList.clear()
        SelectedColleagueUtils.submitAll()
    }
}
