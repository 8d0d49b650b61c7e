/*
 * Runs a two-stage wait timer and forwards loading-indicator calls to LoadingDelegate, using the
 * context given to init. init must run first: it stores the context and builds the two runnables
 * that startTimeSchedule posts on one Handler, a slow-network toast at 8 s and a timeout at 30 s.
 * The timeout calls the overridable showTimeOutFailure and hideWebviewLoading hooks, then cancels
 * the schedule. isTiming marks a pending schedule so a restart can cancel the earlier posts.
 */
package com.alvito.bfd.lib.mvi.ui

import android.content.Context
import android.os.Handler

import com.alvito.bfd.lib.mvi.R
import com.alvito.lib.widget.ToastUtil
import com.alvito.lib.widget.loading.LoadingDelegate

open class TimeComponent {

    /**
     * Handler() binds to the Looper of the thread that builds this object, so both runnables run
     * on that thread.
     */
    var timeHandler = Handler()
    lateinit var context: Context
    var isTiming = false
    lateinit var timeSlowRunnable: Runnable
    lateinit var timeOutRunnable: Runnable

    /**
     * Every show method and both timer methods read properties set here, so calling them before
     * init throws UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        this.context = context
        timeSlowRunnable = Runnable {
            ToastUtil.show(context, context.getText(R.string.text_net_slow).toString())
        }
        timeOutRunnable = Runnable {
            showTimeOutFailure()
            hideWebviewLoading()
            stopTimeSlowSchedule()
        }
    }

    /**
     * 开始8s超时接口需要给出提示
     */
    open fun startTimeSchedule(){
        // Restarting resets both delays: a start at 0 s and another at 5 s gives one toast at 13 s
        // and one timeout at 35 s, not two of each.
        if (isTiming) {
            timeHandler.removeCallbacks(timeSlowRunnable)
            timeHandler.removeCallbacks(timeOutRunnable)
        }
        isTiming = true
        timeHandler.postDelayed(timeSlowRunnable, 8000)
        timeHandler.postDelayed(timeOutRunnable, 30000)
    }

    /**
     * 停止稍慢和超时进度
     */
    open fun stopTimeSlowSchedule() {
        // Cancels both runnables, not only the slow one, and clears isTiming.
        timeHandler.removeCallbacks(timeSlowRunnable)
        timeHandler.removeCallbacks(timeOutRunnable)
        isTiming = false
    }

    /**
     * 隐藏无ip的局部loading
     */
    fun hidePartNoIpLoading() {
        LoadingDelegate.hidePartNoIpLoading()
    }

    /**
     * 隐藏有ip的全屏loading
     */
    fun hideFullWithIpLoading() {
        LoadingDelegate.hideFullWithIpLoading()
    }

    open fun hideDfModelLoading() {
        LoadingDelegate.hide()
    }

    open fun showFullWithIpLoading() {
        LoadingDelegate.showFullWithIpLoading(context)
    }

    open fun showDfModelLoading(string: String) {
        LoadingDelegate.showDfModelLoading(context, string)
    }

    open fun showPartNoIpLoading() {
        LoadingDelegate.showPartNoIpLoading(context)
    }

    /**
     * false routes to the same hide() call as hideDfModelLoading.
     */
    open fun showProgressModelLoading(show: Boolean) {
        if (show) {
            LoadingDelegate.showProgressModelLoading(context)
        } else {
            LoadingDelegate.hide()
        }
    }

    /**
     * 页面超过等待时常做的事情
     */
    open fun showTimeOutFailure() {

    }

    /**
     * 等待时间太长，隐藏页面loading
     */
    open fun hideWebviewLoading() {

    }

    open fun showProgressModelLoading() {
        LoadingDelegate.showProgressModelLoading(context)
    }

    open fun hideProgressModelLoading() {
        // Delegates, so overriding hideDfModelLoading changes this too.
        hideDfModelLoading()
    }
}
