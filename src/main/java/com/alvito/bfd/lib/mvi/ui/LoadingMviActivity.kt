/*
 * Adds full-page state screens and loading indicators on top of MviActivity. onCreate registers a
 * LoadSir LoadService over getLoadSirView(), which is the binding root by default, and shows the
 * content. The show methods then swap that view between content, loading, empty, error and timeout
 * layouts, while LoadingDelegate handles overlay spinners on its own. A Handler timer started by
 * startTimeSchedule shows a slow-network toast after 8 seconds and the timeout layout after 30
 * seconds, unless stopTimeSlowSchedule runs first. onDestroy stops that timer.
 */
package com.alvito.bfd.lib.mvi.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alvito.bfd.lib.mvi.R
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.widget.ToastUtil
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class LoadingMviActivity<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
        MviActivity<STATE, EFFECT, EVENT, VM, VB>() {

    private var isShowLoading: Boolean = false
    private var isShowedContent = false
    private lateinit var mLoadService: LoadService<*>

    /**
     * The no-argument Handler uses the looper of the thread that builds the activity, the main
     * thread, so both runnables run there.
     */
    var timeHandler: Handler = Handler()
    var isTiming = false //当前是否在计时 定时器
    lateinit var timeSlowRunnable: Runnable
    lateinit var timeOutRunnable: Runnable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mLoadService is lateinit, so registration has to come before showContent and any other
        // show call. Otherwise UninitializedPropertyAccessException is thrown.
        getLoadSir(getLoadSirView())
        showContent()
        timeSlowRunnable = Runnable {
            ToastUtil.show(
                this,
                getText(R.string.text_net_slow).toString()
            )
        }
        // On timeout, the timeout layout is shown, subclasses can hide their web loading, and the
        // timer state is cleared.
        timeOutRunnable = Runnable {
            showTimeOutFailure()
            hideWebviewLoading()
            stopTimeSlowSchedule()
        }
    }


    open fun getLoadSirView(): View {
        return mBind.root
    }

    /**
     * 显示请求超时界面
     */
    open fun showTimeOutFailure() {
        val timeoutCallback = TimeoutCallback()
        mLoadService.showCallback(timeoutCallback.javaClass)
    }

    /**
     * 隐藏 webview loading
     */
    open fun hideWebviewLoading() {

    }

    /**
     * 开启定时提示
     */
    open fun startTimeSchedule() {
        // Restarting drops the pending posts, so only one pair is ever queued. If it is started at
        // 0s and again at 5s, the toast fires at 13s and the timeout at 35s. The runnables are set
        // in onCreate, so this must not be called before it.
        if (isTiming) {
            timeHandler.removeCallbacks(timeSlowRunnable)
            timeHandler.removeCallbacks(timeOutRunnable)
        }
        isTiming = true
        timeHandler.postDelayed(timeSlowRunnable, 8000)
        timeHandler.postDelayed(timeOutRunnable, (30 * 1000).toLong())
    }

    /**
     * 停止定时提示
     */
    open fun stopTimeSlowSchedule() {
        // removeCallbacks has no effect when nothing is pending, so the timeout runnable and
        // onDestroy can both call this freely.
        timeHandler.removeCallbacks(timeSlowRunnable)
        timeHandler.removeCallbacks(timeOutRunnable)
        isTiming = false
    }

    /**
     * 隐藏 showPartNoIpLoading 显示的加载动画
     */
    fun hidePartNoIpLoading() {
        LoadingDelegate.hidePartNoIpLoading()
    }

    /**
     * 隐藏 showFullWithIpLoading 显示的加载动画
     */
    fun hideFullWithIpLoading() {
        LoadingDelegate.hideFullWithIpLoading()
    }

    /**
     * 隐藏 loading
     */
    open fun hideDfModelLoading() {
        LoadingDelegate.hide()
    }

    /**
     * 显示全屏 loading
     */
    open fun showFullWithIpLoading() {
        LoadingDelegate.showFullWithIpLoading(this)
    }

    /**
     * 显示带文字的 loading
     */
    open fun showDfModelLoading(string:String) {
        LoadingDelegate.showDfModelLoading(this,string)
    }

    /**
     * 显示 全局 progress loading
     */
    open fun showProgressModelLoading(isTransparentBg: Boolean) {
        LoadingDelegate.showProgressModelLoading(this)
    }

    /**
     * 显示 全局 progress loading
     */
    open fun showProgressModelLoading() {
        LoadingDelegate.showProgressModelLoading(this)
    }

    /**
     * 隐藏 全局 progress loading
     */
    open fun hideProgressModelLoading() {
        hideDfModelLoading()
    }


    /**
     *  获取默认的加载布局和错误布局，未提供配置默认使用
     */
    open fun getLoadSir(v: View): LoadService<*> {
        // Only the layouts added here can be selected later by class through showCallback;
        // overriding setErrorCallback or setEmptyCallback replaces those two. The lambda hands
        // LoadSir's reload request on to onRetryBtnClick.
        mLoadService =
            LoadSir.Builder().addCallback(setErrorCallback()).addCallback(setEmptyCallback())
                .addCallback(LoadingCallback()).addCallback(TimeoutCallback())
                .addCallback(LoadingTransparentCallBack()).build().register(v) {
                    onRetryBtnClick()
                }
        return mLoadService
    }

    /**
     * 错误布局，未传入时使用 ErrorCallBack
     */
    open fun setErrorCallback(emptyCallback: EmptyCallback? = null): Callback {
        return emptyCallback ?: ErrorCallBack()
    }

    /**
     * 空数据布局，未传入时使用 EmptyCallback
     */
    open fun setEmptyCallback(emptyCallback: EmptyCallback? = null): Callback {
        return emptyCallback ?: EmptyCallback()
    }

    protected open fun onRetryBtnClick() {

    }

    /**
     * 显示内容布局
     */
    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    /**
     * 显示加载中布局
     */
    open fun showLoading(hide: Boolean) {
        isShowLoading = true
        // true selects LoadingCallback and false selects LoadingTransparentCallBack.
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    open fun showPartNoIpLoading(isTransparentBg: Boolean = false) {
        LoadingDelegate.showPartNoIpLoading(this, isTransparentBg)
    }

    /**
     * 显示空数据布局
     */
    open fun showEmpty() {
        // Unlike the overload below, this also hides any LoadingDelegate overlay before switching
        // layouts.
        LoadingDelegate.hide()
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * 显示空数据布局
     */
    open fun showEmpty(callback: Class<out Callback>) {
        // callback should be one of the classes registered in getLoadSir.
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    /**
     * 显示错误布局
     */
    open fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    /**
     * Stopping the timer here keeps the queued toast and timeout from running after the page is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopTimeSlowSchedule()
    }
}
