/*
 * Wraps the fragment's binding root in a LoadSir LoadService so the page can switch between
 * content, loading, empty, error and timeout layouts. onCreateView builds the binding and passes
 * its root to getLoadSir, which stores the service in mLoadService, then returns the LoadSir
 * wrapper instead of the root; onViewCreated then shows content. The show methods swap the visible
 * callback and set isShowLoading, while retry taps on a callback layout reach onRetryBtnClick.
 */
package com.alvito.bfd.lib.mvi.ui.frgment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class LoadingMviFragment<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    MviFragment<STATE, EFFECT, EVENT, VM, VB>() {

    //当前是否显示着加载等待布局
    private var isShowLoading = false
    private var isShowedContent = false
    /**
     * Set only inside getLoadSir's also block; any show method called before onCreateView, or
     * after a getLoadSir override that skips super, throws.
     */
    private lateinit var mLoadService: LoadService<*>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        getLoadSir(initVBAndGetRootView(layoutInflater))
        // The wrapper layout holds the binding root, so LoadSir can lay its callbacks over the
        // content.
        return mLoadService.loadLayout
    }

    open fun getLoadSir(v: View): LoadService<*> {
        // Only the callback classes added here can be shown by class later; the error and empty
        // entries come from the two overridable factories below, called with no argument.
        return LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v) {
                onRetryBtnClick()
            }.also {
                mLoadService = it
            }
    }

    /**
     * The parameter is typed EmptyCallback, yet a null argument yields an ErrorCallBack; any
     * non-null callback is returned as is.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        //未添加callback使用默认
        callback ?: run {
            return ErrorCallBack()
        }

        return callback
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        //未添加callback使用默认
        callback ?: run {
            return EmptyCallback()
        }

        return callback
    }

    /**
     * Empty by default; override to reload after a tap on a callback layout.
     */
    protected open fun onRetryBtnClick() {

    }

    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        // showSuccess brings back the binding root registered in getLoadSir.
        mLoadService.showSuccess()
    }

    /**
     * true shows LoadingCallback, false its transparent variant; both were registered in
     * getLoadSir.
     */
    open fun showLoading(hide: Boolean) {
        isShowLoading = true
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    open fun showPartNoIpLoading(isTransparentBg: Boolean = false) {
        LoadingDelegate.showPartNoIpLoading(requireContext(), isTransparentBg)
    }

    fun hidePartNoIpLoading() {
        LoadingDelegate.hidePartNoIpLoading()
    }

    open fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }


    /**
     * The class passed must be one registered in getLoadSir.
     */
    open fun showEmpty(callback: Class<out Callback>) {
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    open fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }
}
