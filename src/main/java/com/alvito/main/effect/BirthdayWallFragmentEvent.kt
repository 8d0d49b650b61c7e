/*
 * Lists the fragment's requests. Refresh and load-more both carry the current tab type string,
 * while the tips request carries nothing.
 */
package com.alvito.main.effect

sealed class BirthdayWallFragmentEvent {
    /**
     * 下拉刷新
     */
    data class OnRefresh(val currentTabType: String) : BirthdayWallFragmentEvent()

    /**
     * 上拉加载
     */
    data class OnLoadMore(val currentTabType: String) : BirthdayWallFragmentEvent()

    /**
     * 请求提醒消息tips
     */
    object GetTaskMessageTips : BirthdayWallFragmentEvent()
}
