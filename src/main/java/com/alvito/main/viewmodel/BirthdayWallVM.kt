/*
 * Supplies the birthday wall screen with three separate pieces of data: whether the department
 * wall should appear, the task message tips, and the server total from the first company-wide
 * page. Each request runs in its own coroutine on viewModelScope and counts as successful only
 * when the response code is "0". The department flag falls back to false on any failure, while
 * failed tips or list requests produce nothing.
 */
package com.alvito.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.effect.BirthdayWallEffect
import com.alvito.main.effect.BirthdayWallEvent
import com.alvito.main.effect.BirthdayWallState
import com.alvito.main.model.BirthdayWallResult
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class BirthdayWallVM : XViewModel<BirthdayWallState, BirthdayWallEffect, BirthdayWallEvent>() {

    override fun initState(): BirthdayWallState = BirthdayWallState()

    /**
     * Events other than these three are ignored.
     */
    override fun process(ev: BirthdayWallEvent) {
        when (ev) {
            is BirthdayWallEvent.OnRefresh -> onRefresh()
            is BirthdayWallEvent.GetTaskMessageTips -> getTaskMessageTips()
            is BirthdayWallEvent.OnShowDepartmentBirthdayWall -> showDepartmentBirthdayWall()
            else -> {}
        }
    }

    private fun showDepartmentBirthdayWall() {
        viewModelScope.launch {
            try {
                // The request passes the current page and a size of 20, the same paging values the
                // list request uses.
                val response = MainApi.getSerVice().showDepartmentBirthdayWall(_uiState.value.currentPage, 20)
                if (TextUtils.equals("0", response?.code) && response?.data != null) {
                    // Data that is not a Boolean becomes false. Together with the else branch and
                    // the catch, this means the screen gets false whenever the flag can't be read.
                    setUiEffect(BirthdayWallEffect.ShowDepartmentBirthdayWall(response?.data as? Boolean ?: false))
                } else setUiEffect(BirthdayWallEffect.ShowDepartmentBirthdayWall(false))
            } catch (e: Exception) {
                setUiEffect(BirthdayWallEffect.ShowDepartmentBirthdayWall(false))
            }
        }
    }

    private fun getTaskMessageTips() {
        viewModelScope.launch {
            try {
                val response = MainApi.getSerVice().getTaskMessageTips()
                // Tips are sent only when the response also carries non-null data.
                if (TextUtils.equals("0", response?.code) && response?.data != null) {
                    setUiEffect(BirthdayWallEffect.ShowTaskMessageTips(response?.data))
                }
            } catch (e: Exception) {
                // failures are ignored, no tips are shown
            }
        }
    }

    private fun onRefresh() {
        // Only the first page is fetched. Its items are never sent to the screen; the request only
        // updates serverTotalCount.
        _uiState.update {
            it.copy(currentPage = 1)
        }
        getCompanyBirthList(_uiState.value.currentPage)
    }

    private fun getCompanyBirthList(page: Int) {
        viewModelScope.launch {
            try {
                val response = MainApi.getSerVice().getCompanyBirthList(page, 20)
                if (TextUtils.equals("0", response?.code)) {
                    handList(response?.data)
                }
            } catch (e: Exception) {
                // failures are ignored, the state stays unchanged
            }
        }
    }

    private fun handList(data: BirthdayWallResult?) {
        // A null or empty list keeps the previous serverTotalCount. For example, a refresh that
        // returns no items leaves the old total in place.
        if (data == null || data.listObj.isNullOrEmpty()) return
        _uiState.update {
            it.copy(serverTotalCount = data.total)
        }
    }

}
