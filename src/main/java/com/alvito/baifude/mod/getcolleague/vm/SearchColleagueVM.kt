/*
 * Runs the colleague search screen. Each UI event is turned into a state update or a one-off
 * effect. The keyword and page number live in state and are read by searchColleague, which pages
 * through GetCollApi and sends the results to the view as effects. Submitting works on the shared
 * selection collections in SelectedColleagueUtils. When departments are selected, their users are
 * fetched first and the total is capped at 100.
 */
package com.alvito.baifude.mod.getcolleague.vm

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.getcolleague.api.GetCollApi
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.bean.ColleaguePageBean
import com.alvito.baifude.mod.getcolleague.bean.MixDepartColleagueBean
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.SearchColleagueState
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils.mColleagueMap
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils.mDepartMap
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils.mMixList
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils.mSelectedColleagueList
import com.alvito.common.viewmodel.YViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchColleagueVM : YViewModel<SearchColleagueState, SearchColleagueEffect, SearchColleagueEvent>() {
    override fun initState() = SearchColleagueState()

    override fun process(ev: SearchColleagueEvent) {
        when (ev) {
            is SearchColleagueEvent.SetKeywordValue -> setKeywordValue(ev.keyword)
            is SearchColleagueEvent.RefreshSearch -> refreshSearch()
            is SearchColleagueEvent.LoadMoreSearch -> loadMoreSearch()
            is SearchColleagueEvent.SubmitAllSelected -> submitAllSelected()
        }
    }

    private fun setKeywordValue(keyword: String?) {
        _uiState.update { it.copy(mKeyword = keyword) }
    }

    private fun loadMoreSearch() {
        // The page is advanced before the request is sent, and searchColleague steps it back if
        // the request throws. For example, page 3 becomes 4 and returns to 3 on failure.
        var page = _uiState.value.mCurrentPage
        page++
        _uiState.update { it.copy(mCurrentPage = page) }
        searchColleague(false)
    }

    private fun refreshSearch() {
        // A refresh always restarts from page 1, so searchColleague reads page 1 from state.
        _uiState.update { it.copy(mCurrentPage = 1, ofOldCount = 0) }
        searchColleague(true)
    }

    /**
     * isRefresh decides whether an empty result shows the empty view and whether a failure rolls
     * back the page.
     */
    private fun searchColleague(isRefresh: Boolean) {
        val condition = HashMap<String, Any?>()
        val keyword = _uiState.value.mKeyword
        // A null or empty keyword leaves out the name filter, so the query pages through all
        // users.
        if (!TextUtils.isEmpty(keyword)) {
            condition["name"] = keyword
        }
        condition["currentPage"] = _uiState.value.mCurrentPage
        condition["itemsPerPage"] = 20
        viewModelScope.launch {
            try {
                val res = GetCollApi.get().queryAllUser(condition)
                // A null bean from resultHandle is handled as an empty page by
                // handleColleagueResult.
                val userBean = resultHandle(res) as ColleaguePageBean?
                handleColleagueResult(userBean, isRefresh)
            } catch (throwable: Exception) {
                // Only load-more rolls back the page, because a refresh has already set it to 1.
                if (!isRefresh) {
                    _uiState.update { it.copy(mCurrentPage = it.mCurrentPage - 1) }
                }
                showErrorToast(throwable)
                setUiEffect(SearchColleagueEffect.HideLoading)
            }
        }
    }

    private fun handleColleagueResult(res: ColleaguePageBean?, isRefresh: Boolean) {
        setUiEffect(SearchColleagueEffect.HideLoading)
        // An empty first page shows both the empty view and no-more-data. An empty later page
        // shows only no-more-data. Otherwise the list is passed to the view together with the
        // isRefresh flag.
        if ((res?.listObj == null || res.listObj.isEmpty()) && isRefresh) {
            setUiEffect(SearchColleagueEffect.ShowEmpty)
            setUiEffect(SearchColleagueEffect.ShowNoMoreData)
        } else if (res?.listObj == null || res.listObj.isEmpty()) {
            setUiEffect(SearchColleagueEffect.ShowNoMoreData)
        } else {
            setUiEffect(SearchColleagueEffect.ReplaySearchResult(res.listObj, isRefresh))
        }
    }

    private fun submitAllSelected() {
        // With no department selected, the mixed list is copied into the selected list and
        // submitted without any network call.
        if (mDepartMap.isEmpty()) {
            val selectedList: MutableList<MixDepartColleagueBean> = ArrayList()
            selectedList.addAll(mMixList)
            mSelectedColleagueList.addAll(selectedList)
            SelectedColleagueUtils.clearAllShow()
            SelectedColleagueUtils.submitAll()
        } else {
            val condition = HashMap<String, Any?>()
            val departmentIds: MutableList<Long> = ArrayList()
            // The selected department keys become the departmentIds filter.
            val mapes = mDepartMap.entries.iterator()
            while (mapes.hasNext()) {
                val item = mapes.next()
                val key = item.key
                departmentIds.add(key)
            }
            condition["departmentIds"] = departmentIds
            condition["currentPage"] = 1
            // Only page 1 is requested, with a page size of 200.
            condition["itemsPerPage"] = 200
            viewModelScope.launch {
                try {
                    val res = GetCollApi.get().queryAllUserByDepartments(condition)
                    val userBean = resultHandle(res) as ColleaguePageBean?
                    handleAllByDepartIds(userBean)
                } catch (throwable: Exception) {
                    setUiEffect(SearchColleagueEffect.HideLoading)
                    showErrorToast(throwable)
                }
            }
        }
    }

    private fun handleAllByDepartIds(res: ColleaguePageBean?) {
        setUiEffect(SearchColleagueEffect.HideLoading)
        if (res?.listObj == null || res.listObj.isEmpty()) {
            return
        }
        val showList: MutableList<MixDepartColleagueBean> = ArrayList()
        // The selection to keep is the mixed list minus the values of mDepartMap, so the selected
        // departments are replaced by their users.
        showList.addAll(mMixList)
        val mapes = mDepartMap.entries.iterator()
        while (mapes.hasNext()) {
            val item = mapes.next()
            val value = item.value
            showList.remove(value)
        }
        // The sizes are recorded before anything is appended, so this call's additions can be
        // undone if the cap is exceeded.
        val selectedCount = mSelectedColleagueList.size
        val mixCount = mMixList.size
        mSelectedColleagueList.addAll(showList)
        for (bean in res.listObj) {
            // Users already in mColleagueMap are skipped. Each new user is added to both the mixed
            // list and the selected list.
            if (!mColleagueMap.containsKey(bean.id)) {
                mMixList.add(bean)
                mSelectedColleagueList.add(bean)
            }
        }
        // If the total exceeds 100, both lists are cut back to their recorded sizes. Everything
        // appended in this call is removed, including showList. For example, 40 already selected
        // plus 70 added gives 110, which returns to 40.
        if (mSelectedColleagueList.size > 100) {
            setUiEffect(SearchColleagueEffect.ShowToast("最多可选100人"))
            mSelectedColleagueList.subList(selectedCount, mSelectedColleagueList.size).clear()
            mMixList.subList(mixCount, mMixList.size).clear()
            return
        }
        // Submission happens only when the selection is within the cap.
        SelectedColleagueUtils.clearAllShow()
        SelectedColleagueUtils.submitAll()
    }
}
