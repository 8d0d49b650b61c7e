package com.alvito.lib.shares.call

/**
 * 分享结果回调：每次分享只回调其中一个
 */
interface ShareCallback {
    fun success()

    fun failed()

    fun cancel()
}
