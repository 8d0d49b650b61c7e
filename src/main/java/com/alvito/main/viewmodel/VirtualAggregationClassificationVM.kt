/*
 * Turns three UI events into network requests and answers each through a UI effect. The category
 * list and notice text are fetched on the IO dispatcher, then decorated on the main thread: first
 * entries are marked selected, positions are numbered, parent ids and names are copied down, and
 * the notice is attached. The search-word event always requests with the flag off, so it replies
 * with a null list and sends no request. The cart count is replied only when no exception is
 * thrown, and it is null unless the code is "0".
 */
package com.alvito.main.viewmodel

import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alvito.base.usermanager.UserManager
import com.alvito.common.viewmodel.YViewModel
import com.alvito.main.api.MainApi
import com.alvito.main.bean.ShoppingGuideApiCategoryListBean
import com.alvito.main.bean.ShoppingGuideNotifyBean
import com.alvito.main.effect.VirtualAggregationClassificationEffect
import com.alvito.main.effect.VirtualAggregationClassificationEvent
import com.alvito.main.effect.VirtualAggregationClassificationState
import com.alvito.main.model.mall.SearchWordListBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VirtualAggregationClassificationVM :
    YViewModel<VirtualAggregationClassificationState, VirtualAggregationClassificationEffect, VirtualAggregationClassificationEvent>() {
    override fun initState() = VirtualAggregationClassificationState()

    override fun process(ev: VirtualAggregationClassificationEvent) {
        when (ev) {
            is VirtualAggregationClassificationEvent.GetShoppingGuideCategoryList -> {  // 获取导购分类
                getShoppingGuideCategoryListAndNotify()
            }
            is VirtualAggregationClassificationEvent.GetSearchWordList -> {  // 获取搜索词
                // Passing false makes getSearchWordList reply null immediately, so the request
                // code below the guard never runs from this event.
                getSearchWordList(false)
            }
            is VirtualAggregationClassificationEvent.GetCartCount -> {  // 获取购物车数量
                getCartCount()
            }
        }
    }

    /**
     * 请求导购分类以及通知内容
     */
    private fun getShoppingGuideCategoryListAndNotify() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each async is awaited at once, so the notice request starts only after the
                // category request has finished.
                val shoppingGuideApiCategoryListBean = async {
                    getShoppingGuideCategoryList()
                }.await()

                val shoppingGuideNotifyBean = async {
                    getShoppingGuideNotify()
                }.await()

                // Beans are modified and the effect is emitted on the main thread, after both
                // results are known; either one may be null.
                withContext(Dispatchers.Main) {
                    dealShoppingGuideApiCategoryListAndNotify(
                        shoppingGuideApiCategoryListBean,
                        shoppingGuideNotifyBean
                    )
                }

            }
        }
    }

    /**
     * 处理导购分类以及通知内容
     */
    private fun dealShoppingGuideApiCategoryListAndNotify(
        shoppingGuideApiCategoryListBean: ShoppingGuideApiCategoryListBean?,
        shoppingGuideNotifyBean: ShoppingGuideNotifyBean?
    ) {
        // A null category bean skips decoration but still produces a
        // ReplyShoppingGuideCategoryList effect carrying null.
        shoppingGuideApiCategoryListBean?.let { api ->
            api.records?.forEachIndexed { index, items ->
                if (index == 0) {
                    items.isSelect = true
                }
                // Positions are 1-based within each sibling list; the third record gets 3, and
                // numbering restarts at 1 for every child list.
                items.hPbanenrNum = index + 1
                items.categories?.forEachIndexed { index, children ->
                    if (index == 0) {
                        children.isSelect = true
                    }
                    children.hPbanenrNum = index + 1
                    children.firstParentId = items.id
                    children.firstParentName = items.name
                    // Third-level entries get the ids and names of both ancestors, so a selection
                    // at that depth carries its full path without walking back up the tree.
                    children.categories?.forEachIndexed { index, dummyItem ->
                        if (index == 0) {
                            dummyItem.isSelect = true
                        }
                        dummyItem.hPbanenrNum = index + 1
                        dummyItem.firstParentId = items.id
                        dummyItem.firstParentName = items.name
                        dummyItem.secondParentId = children.id
                        dummyItem.secondParentName = children.name
                    }
                    // The notice is set only on second-level entries, and only when non-null, so
                    // any existing noticeContent is kept otherwise.
                    shoppingGuideNotifyBean?.noticeContent?.let {
                        children.noticeContent = it
                    }
                }
            }
        }
        setUiEffect(
            VirtualAggregationClassificationEffect.ReplyShoppingGuideCategoryList(
                shoppingGuideApiCategoryListBean
            )
        )
    }

    /**
     * 获取导购分类
     */
    private suspend fun getShoppingGuideCategoryList(): ShoppingGuideApiCategoryListBean? {
        val maps = HashMap<String, Any>()
        maps["cityId"] = UserManager.manager.user.currentCityId
        maps["unionCode"] = UserManager.manager.user.shortDomain
        // Any throwable from the request, from resultHandle or from the cast becomes null, which
        // the caller treats as "no categories".
        return try {
            resultHandle(MainApi.serVice.getShoppingGuideCategoryList(maps)) as ShoppingGuideApiCategoryListBean?
        } catch (th: Throwable) {
            null
        }
    }

    /**
     * 导购通知内容
     */
    private suspend fun getShoppingGuideNotify(): ShoppingGuideNotifyBean? {
        val maps = HashMap<String, Any>()
        maps["union"] = UserManager.manager.user.shortDomain
        maps["unionFlag"] = 1
        maps["Business"] = false
        maps["cityId"] = UserManager.manager.user.currentCityId
        maps["city"] = UserManager.manager.user.currentCityId
        maps["platform"] = 1
        return try {
            // The notice response is returned as is, without passing through resultHandle, and any
            // failure yields null.
            MainApi.serVice.getShoppingGuideNotify(maps)
        } catch (th: Throwable) {
            null
        }
    }

    /**
     * 获取搜索词
     */
    private fun getSearchWordList(isShowSearchWordList: Boolean) {
        if (!isShowSearchWordList) {
            setUiEffect(VirtualAggregationClassificationEffect.ReplyWordList(null))
            return
        }
        val map = hashMapOf<String, Any?>()
        map["city"] = UserManager.manager.user.currentCityId
        map["scene"] = 2
        map["platform"] = 1
        map["userId"] = UserManager.manager.user.userId
        viewModelScope.launch {
            val wordList = try {
                val api = MainApi.serVice.getSearchWordList(map as HashMap<String, Any>)
                // Only the code "200" yields a list. Any other code, a null response or a thrown
                // error gives null, and the effect is emitted in every case.
                val list = if (TextUtils.equals(api?.code, "200")) api?.body as ArrayList<SearchWordListBean>? else null
                list
            } catch (th: Throwable) {
                null
            }
            setUiEffect(VirtualAggregationClassificationEffect.ReplyWordList(wordList))
        }
    }

    /**
     * 获取购物车数量
     */
    private fun getCartCount() {
        viewModelScope.launch {
            try {
                val api = MainApi.serVice.getCartCount()
                // Success here is code "0", not "200". Because the cast failure and request errors
                // are caught below, no effect is emitted then and the earlier count stays shown.
                val count = if (TextUtils.equals(api?.code, "0")) api?.body as Int? else null
                setUiEffect(VirtualAggregationClassificationEffect.ReplayCartCount(count))
            } catch (th: Exception) {
                // 请求失败时不更新购物车数量
            }
        }
    }
}
