/*
 * Loads the full app list for a style and flattens it for a single list: process routes FetchList
 * to fetchList, which calls getKingKongList inside viewModelScope. A failure shows a toast and
 * then the empty effect, and a null or empty result also shows empty. Otherwise each category
 * becomes a header item with groupType 4, followed by its functions, and all of them go out as one
 * ReplayList effect.
 */
package com.alvito.baifude.mod.home.vm

import androidx.lifecycle.viewModelScope
import com.alvito.baifude.mod.home.api.HomeApi
import com.alvito.baifude.mod.home.bean.AllAppsBean
import com.alvito.baifude.mod.home.bean.AppsBean
import com.alvito.baifude.mod.home.effect.AllAppsListEffect
import com.alvito.baifude.mod.home.effect.AllAppsListEvent
import com.alvito.baifude.mod.home.effect.AllAppsListState
import com.alvito.common.viewmodel.YViewModel
import kotlinx.coroutines.launch

class AllAppsListVM : YViewModel<AllAppsListState, AllAppsListEffect, AllAppsListEvent>() {
    override fun initState(): AllAppsListState {
        return AllAppsListState()
    }

    override fun process(ev: AllAppsListEvent) {
        when (ev) {
            is AllAppsListEvent.FetchList -> {
                fetchList(ev.style)
            }
        }
    }

    private fun fetchList(style: Int) {
        viewModelScope.launch {
            runCatching {
                resultHandle(HomeApi.get().getKingKongList(style)) as ArrayList<AllAppsBean>?
            }.onSuccess {
                handleResult(it)
            }.onFailure {
                showErrorToast(it)
                setUiEffect(AllAppsListEffect.ShowEmpty)
            }
        }

    }

    /**
     * Example: two categories holding 3 functions and none give 5 items, namely header, 3
     * functions, header; a null functionList adds only its header.
     */
    private fun handleResult(result: ArrayList<AllAppsBean>?) {
        if (result.isNullOrEmpty()) {
            setUiEffect(AllAppsListEffect.ShowEmpty)
            return
        }
        val list: ArrayList<AppsBean> = arrayListOf()
        result.forEach {
            val group = AppsBean()
            // 分类标题项
            group.groupType = 4
            group.name = it.classifyName
            list.add(group)

            it.functionList?.let { functionList ->
                list.addAll(functionList)
            }
        }

        setUiEffect(AllAppsListEffect.ReplayList(list))
    }
}
