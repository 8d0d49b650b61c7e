/*
 * Base MVI fragment without a LoadSir wrapper that times slow requests and routes loading
 * indicators through LoadingDelegate. onCreate builds the two runnables; startTimeSchedule posts a
 * slow-network toast at 8 s and a page timeout at 30 s on timeHandler, and stopTimeSchedule
 * cancels both. isResume, kept by onResume and onPause, lets the toast show only while the page is
 * resumed. Teardown callbacks hide any LoadingDelegate indicator, and onDestroyView also cancels
 * the timers so none fires after the view is gone.
 */
package com.alvito.bfd.lib.mvi.ui.frgment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alvito.bfd.lib.mvi.R
import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.widget.ToastUtil
import com.alvito.lib.widget.loading.LoadingDelegate
import com.kingja.loadsir.callback.Callback

abstract class TimerFragment<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    MviFragment<STATE, EFFECT, EVENT, VM, VB>(){
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so the runnables
     * run there.
     */
    var timeHandler = Handler()

    var isTiming = false
    var isResume = false
    /**
     * Both are set in onCreate; starting or stopping the timer earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timeSlowRunnable: Runnable
    lateinit var timeOutRunnable: Runnable

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        timeSlowRunnable = Runnable {
            // A toast due while paused is dropped, not deferred.
            if (isResume){
                ToastUtil.show(activity, getText(R.string.text_net_slow).toString())
            }
        }
        timeOutRunnable = Runnable { //页面超时
            // Stopping first clears isTiming before the hook, so a hook that calls
            // startTimeSchedule keeps its new posts.
            stopTimeSchedule()
            showTimeOutFailure()

        }
    }

    /**
     * 开始8s超时接口需要给出提示
     */
    open fun startTimeSchedule(){
        // Restarting resets both delays: starts at 0 s and 5 s give one toast at 13 s and one
        // timeout at 35 s.
        if (isTiming) {
            timeHandler.removeCallbacks(timeSlowRunnable)
            timeHandler.removeCallbacks(timeOutRunnable)
        }
        isTiming = true
        timeHandler.postDelayed(timeSlowRunnable, 8000)
        timeHandler.postDelayed(timeOutRunnable, 30000)
    }

    open fun startTimeSlowSchedule() {
        // Leaves isTiming and earlier posts alone, so two calls queue two toasts.
        timeHandler.postDelayed(timeSlowRunnable, 8000)
    }

    open fun stopSlowTimeSchedule() {
        timeHandler.removeCallbacks(timeSlowRunnable)
    }

    open fun stopTimeSchedule() {
        isTiming = false
        timeHandler.removeCallbacks(timeSlowRunnable)
        timeHandler.removeCallbacks(timeOutRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides any LoadingDelegate indicator once the view exists.
        showContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        // Returns the binding root directly; no LoadSir layer, so the showEmpty overloads below do
        // nothing unless overridden.
        return initVBAndGetRootView(layoutInflater)
    }

    /**
     * 展示页面即获取到数据
     */
    open fun showContent() {
        LoadingDelegate.hide()
    }

    open fun showEmpty(callback: Class<out Callback>) {

    }

    open fun hidePartNoIpLoading() {
        LoadingDelegate.hidePartNoIpLoading()
    }

    open fun showEmpty() {}

    open fun hideFullWithIpLoading() {
        LoadingDelegate.hideFullWithIpLoading()
    }

    open fun showFullWithIpLoading() {
        LoadingDelegate.showFullWithIpLoading(requireContext())
    }

    /**
     * false hides whatever LoadingDelegate is showing, not only the progress indicator.
     */
    open fun showProgressModelLoading(show: Boolean) {
        if (show) {
            LoadingDelegate.showProgressModelLoading(requireContext())
        } else {
            LoadingDelegate.hide()
        }
    }

    open fun showDfModelLoading(string: String) {
        LoadingDelegate.showDfModelLoading(requireContext(), string)
    }

    open fun hideDfModelLoading() {
        LoadingDelegate.hide()
    }

    open fun showPartNoIpLoading(isTransparentBg: Boolean = false) {
        LoadingDelegate.showPartNoIpLoading(requireContext(), isTransparentBg)
    }

    override fun onDestroyView() {
        // Timers are cancelled before super so no toast or timeout runs for a destroyed view.
        LoadingDelegate.hide()
        stopTimeSchedule()
        super.onDestroyView()
    }

    override fun onDetach() {
        LoadingDelegate.hide()
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onDestroy() {
        LoadingDelegate.hide()
        super.onDestroy()
    }

    open fun showPageLoading() {}
    open fun showNoNetFailure() {}
    open fun showTimeOutFailure() {}
}
