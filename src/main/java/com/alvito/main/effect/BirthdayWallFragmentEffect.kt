/*
 * Lists one-shot results for the birthday wall fragment: hiding loading with or without a message,
 * toasts, empty and no-more states, and page data. ReplyPageData's refresh flag tells a refreshed
 * page apart from a loaded-more one.
 */
package com.alvito.main.effect

import com.alvito.main.model.BirthdayPersonModel

/**
 * Because the class is sealed, a when over these six cases can be exhaustive without an else
 * branch.
 */
sealed class BirthdayWallFragmentEffect {
    /**
     * 隐藏 loading
     */
    object HideLoading : BirthdayWallFragmentEffect()

    /**
     * 隐藏 loading-and 显示异常信息提醒
     */
    data class HideLoadingToast(val message: String?) : BirthdayWallFragmentEffect()

    /**
     * Toast
     */
    data class ShowToast(val message: String?) : BirthdayWallFragmentEffect()

    /**
     * 显示空页面
     */
    object ShowEmpty : BirthdayWallFragmentEffect()

    /**
     * 上拉加载-没有更多了
     */
    object ShowNoMoreData : BirthdayWallFragmentEffect()

    /**
     * 回复网络请求
     */
    data class ReplyPageData(
        val result: ArrayList<BirthdayPersonModel>?,
        val refresh: Boolean,
    ) : BirthdayWallFragmentEffect()

}
