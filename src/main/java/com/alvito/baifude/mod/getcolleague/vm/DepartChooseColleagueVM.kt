/*
 * Drives a screen for browsing a department and picking colleagues from it. Events arrive through
 * process, which runs paged requests against GetCollApi and sends the results to the view as
 * one-shot effects. State holds only the current page number and a running count of colleagues
 * loaded. Refresh resets the page to 1, so it has to run before load-more, which moves the page
 * forward. Submitting works on selections kept in the shared SelectedColleagueUtils object: it
 * turns any selected departments into their members and caps the total at 100.
 */
package com.alvito.baifude.mod.getcolleague.vm

import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.getcolleague.api.GetCollApi
import com.alvito.baifude.mod.getcolleague.bean.ColleaguePageBean
import com.alvito.baifude.mod.getcolleague.bean.DepartmentBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.DepartChooseColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.common.viewmodel.YViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepartChooseColleagueVM : YViewModel<DepartChooseColleagueState, DepartChooseColleagueEffect, DepartChooseColleagueEvent>() {
    override fun initState(): DepartChooseColleagueState = DepartChooseColleagueState()

    override fun process(ev: DepartChooseColleagueEvent) {
        when (ev) {
            is DepartChooseColleagueEvent.RefreshAction -> {
                refreshAction(ev.departId)
            }

            is DepartChooseColleagueEvent.LoadMoreAction -> {
                loadMoreAction(ev.departId)
            }

            is DepartChooseColleagueEvent.SubmitAllSelected -> {
                submitAllSelected()
            }
        }
    }

    /**
     * Resets the page to 1 and the loaded count to 0 before either request reads them. The refresh
     * helpers take their currentPage from this state and add to mTotalItems from zero.
     */
    private fun refreshAction(departId: Long?) {
        _uiState.update {
            it.copy(
                mCurrentPage = 1, mTotalItems = 0
            )
        }
        // -99 marks the current user's own department
        if (departId == -99L) {
            refreshMineDepart()
        } else {
            refreshDepart(departId)
        }
    }

    /**
     * A null departId sends no departmentId, so the request covers every department. The same
     * params map feeds both calls.
     */
    private fun refreshDepart(departId: Long?) {
        val departParams = HashMap<String, Any?>()
        departId?.let {
            departParams["departmentId"] = it
        }
        departParams["currentPage"] = _uiState.value.mCurrentPage
        departParams["itemsPerPage"] = 20

        // Sub-departments and colleagues are fetched one after the other in one coroutine. If
        // either call fails, the view gets only an error toast and HideLoading, and no
        // ReplyRefreshAction.
        viewModelScope.launch {
            try {
                val subDeparts =
                    resultHandle(GetCollApi.get().querySubDepartments(departParams)) as ArrayList<DepartmentBean>
                val colleagues =
                    resultHandle(GetCollApi.get().queryUserByDepartment(departParams)) as ColleaguePageBean
                handleRefreshData(subDeparts, colleagues)
            } catch (e: Exception) {
                e.showErrorToast()
                setUiEffect(DepartChooseColleagueEffect.HideLoading)
            }
        }
    }

    /**
     * Loads the user's own department, so there is no sub-department list and handleRefreshData
     * receives null for departs.
     */
    private fun refreshMineDepart() {
        val userParams = HashMap<String, Any?>()
        userParams["currentPage"] = _uiState.value.mCurrentPage
        userParams["itemsPerPage"] = 20

        viewModelScope.launch {
            try {
                val colleagues =
                    resultHandle(GetCollApi.get().queryAllUserByDepartments(userParams)) as ColleaguePageBean
                handleRefreshData(null, colleagues)
            } catch (e: Exception) {
                e.showErrorToast()
                setUiEffect(DepartChooseColleagueEffect.HideLoading)
            }
        }
    }

    /**
     * The page number is moved forward before the request runs. If the request fails, the page
     * stays at the new value and the next load-more asks for the page after it.
     */
    private fun loadMoreAction(departId: Long?) {
        val nextPage = _uiState.value.mCurrentPage + 1
        _uiState.update {
            it.copy(
                mCurrentPage = nextPage
            )
        }
        if (departId == -99L) {
            loadMreMineDepart()
        } else {
            loadMoreDepart(departId)
        }
    }

    private fun loadMoreDepart(departId: Long?) {
        val params = HashMap<String, Any?>()
        departId?.takeIf { it != -99L }?.let {
            params["departmentId"] = it
        }
        params["currentPage"] = _uiState.value.mCurrentPage
        params["itemsPerPage"] = 20
        viewModelScope.launch {
            try {
                val colleagues =
                    resultHandle(GetCollApi.get().queryUserByDepartment(params)) as ColleaguePageBean
                handleLoadMoreData(colleagues)
            } catch (e: Exception) {
                e.showErrorToast()
                setUiEffect(DepartChooseColleagueEffect.ShowNoMoreData)
                setUiEffect(DepartChooseColleagueEffect.HideLoading)
            }
        }
    }

    /**
     * Sends only the paging values with no departmentId.
     */
    private fun loadMreMineDepart() {
        val params = HashMap<String, Any?>()
        params["currentPage"] = _uiState.value.mCurrentPage
        params["itemsPerPage"] = 20
        viewModelScope.launch {
            try {
                val colleagues =
                    resultHandle(GetCollApi.get().queryUserByDepartment(params)) as ColleaguePageBean
                handleLoadMoreData(colleagues)
            } catch (e: Exception) {
                e.showErrorToast()
                setUiEffect(DepartChooseColleagueEffect.ShowNoMoreData)
                setUiEffect(DepartChooseColleagueEffect.HideLoading)
            }
        }
    }

    /**
     * ReplyLoadMoreAction is always sent, even with an empty list, so the view can end its loading
     * state. An empty page also triggers ShowNoMoreData. This path does not change mTotalItems.
     */
    private fun handleLoadMoreData(colleagues: ColleaguePageBean?) {
        val result = ArrayList<MixDepartColleagueBean>()
        colleagues?.listObj?.takeIf { it.isNotEmpty() }?.let {
            result.addAll(it)
        }
        setUiEffect(DepartChooseColleagueEffect.ReplyLoadMoreAction(result))
        if (colleagues?.listObj.isNullOrEmpty()) {
            setUiEffect(DepartChooseColleagueEffect.ShowNoMoreData)
        }
    }

    /**
     * Departments come first and colleagues after them in the combined list.
     */
    private fun handleRefreshData(
        departs: ArrayList<DepartmentBean>?, colleagues: ColleaguePageBean?
    ) {
        // Only when both lists are null or empty is ShowEmpty sent, and no ReplyRefreshAction
        // follows.
        if (departs.isNullOrEmpty() && colleagues?.listObj.isNullOrEmpty()) {
            setUiEffect(DepartChooseColleagueEffect.ShowEmpty)
            return
        }

        val result = ArrayList<MixDepartColleagueBean>()
        departs?.let {
            if (it.isNotEmpty()) {
                result.addAll(it)
            }
        }

        colleagues?.listObj?.takeIf { it.isNotEmpty() }?.let {
            result.addAll(it)
            // mTotalItems grows only when the server sends a total. With no total, the end-of-data
            // check further down is skipped.
            if (colleagues.total != null) {
                val tempTotal = _uiState.value.mTotalItems + colleagues.listObj.orEmpty().size
                _uiState.update { state ->
                    state.copy(
                        mTotalItems = tempTotal
                    )
                }
            }
        }
        setUiEffect(DepartChooseColleagueEffect.ReplyRefreshAction(result))

        if (colleagues?.listObj.isNullOrEmpty()) {
            setUiEffect(DepartChooseColleagueEffect.ShowNoMoreData)
            return
        }
        // Decides whether more pages exist. For example, with total 15 and a first page of 15,
        // mTotalItems is 0+15=15, which is at least 15, so ShowNoMoreData is sent. With total 50
        // and a page of 20, 20 is below 50, so load-more stays available.
        val tempTotal = _uiState.value.mTotalItems
        colleagues?.total?.takeIf { tempTotal >= it }
            ?.let {
                setUiEffect(DepartChooseColleagueEffect.ShowNoMoreData)
            }
    }

    private fun submitAllSelected() {
        // With no departments selected, the mixed selection is copied straight into the selected
        // list and submitted, and no request is made.
        if (SelectedColleagueUtils.mDepartMap.isEmpty()) {
            val temps = ArrayList<MixDepartColleagueBean>()
            temps.addAll(SelectedColleagueUtils.mMixList)
            SelectedColleagueUtils.mSelectedColleagueList.addAll(temps)
            SelectedColleagueUtils.clearAllShow()
            SelectedColleagueUtils.submitAll()
        } else {
            // Asks for the members of every selected department in one page of up to 200.
            val params = HashMap<String, Any?>()
            params["departmentIds"] = ArrayList(SelectedColleagueUtils.mDepartMap.keys)
            params["currentPage"] = 1
            params["itemsPerPage"] = 200
            viewModelScope.launch {
                try {
                    val result =
                        resultHandle(GetCollApi.get().queryAllUserByDepartments(params)) as ColleaguePageBean
                    handleAllByDepartIds(result)
                } catch (e: Exception) {
                    setUiEffect(DepartChooseColleagueEffect.HideLoading)
                    e.showErrorToast()
                }
            }
        }
    }

    private fun handleAllByDepartIds(res: ColleaguePageBean?) {
        // Loading is hidden first, so every exit path clears it. If the departments have no
        // members, the method returns and leaves the selection unchanged.
        setUiEffect(DepartChooseColleagueEffect.HideLoading)
        if (res?.listObj.isNullOrEmpty()) {
            return
        }
        // temps starts as the mixed selection with the department entries removed, so it holds
        // only the colleagues picked one by one.
        val temps = ArrayList<MixDepartColleagueBean>()
        temps.addAll(SelectedColleagueUtils.mMixList)
        SelectedColleagueUtils.mDepartMap.forEach { (_, depart) ->
            temps.remove(depart)
        }
        // Records the list size before the append. Only the entries added after this point are
        // rolled back when the limit is exceeded.
        val keptCount = SelectedColleagueUtils.mSelectedColleagueList.size
        SelectedColleagueUtils.mSelectedColleagueList.addAll(temps)
        // Department members that are already selected one by one are skipped by id, so the same
        // person is not counted twice. These members go into temps only, not into the selected
        // list.
        res?.listObj?.forEach { colleague ->
            if (!SelectedColleagueUtils.mColleagueMap.containsKey(colleague.id)) {
                temps.add(colleague)
            }
        }
        // For example, 3 colleagues picked one by one plus 98 new department members gives 101,
        // which is over 100. The append from above is undone, a limit toast is shown, and the maps
        // and mixed list keep their contents.
        if (temps.size > 100) {
            SelectedColleagueUtils.mSelectedColleagueList
                .subList(keptCount, SelectedColleagueUtils.mSelectedColleagueList.size).clear()
            setUiEffect(DepartChooseColleagueEffect.ShowToast("最多可选100人"))
            return
        }

        // Within the limit, the selected list is replaced with the merged result. All selection
        // sources are then cleared before submitAll.
        SelectedColleagueUtils.mSelectedColleagueList.clear()
        SelectedColleagueUtils.mSelectedColleagueList.addAll(temps)
        SelectedColleagueUtils.mDepartMap.clear()
        SelectedColleagueUtils.mColleagueMap.clear()
        SelectedColleagueUtils.mMixList.clear()
        SelectedColleagueUtils.submitAll()
    }
}
