/*
 * Base bottom sheet dialog that wraps the subclass's layout in a LoadSir load service and creates
 * a fragment-scoped ViewModel whose class is read from the subclass's generic type argument.
 * onCreateView builds the root view, registers it with LoadSir and returns the wrapping layout.
 * onViewCreated then obtains the ViewModel, switches to the content state and only then calls
 * afterCreated. Subclasses move among loading, empty, error and content states through the show
 * methods.
 */
package com.alvito.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

abstract class VMLoadBottomDialogFragment<VM : ViewModel> : BottomSheetDialogFragment() {

    /**
     * Set by getLoadSir; each show method reaches it through a safe call, so state changes are
     * ignored until onCreateView has run.
     */
    private var mLoadService: LoadService<*>? = null

    /** 是否展示过加载页面  */
    private var isShowLoading = false
    private var isShowedContent = false

    var VM: VM? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        getLoadSir(getLayoutRootView(inflater))
        return mLoadService?.loadLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The class comes from the subclass's type argument via getTViewModelClass.
        VM = ViewModelProvider(this)[(getTViewModelClass())]
        // Content is shown before afterCreated, so a subclass can switch to loading or empty there
        // without being overridden.
        showContent()

        afterCreated(view, savedInstanceState)
    }


    /**
     * 获取布局根视图
     */
    abstract fun getLayoutRootView(inflater: LayoutInflater): View

    /**
     * 实例化布局后回调
     */
    protected abstract fun afterCreated(view: View, savedInstanceState: Bundle?)


    open fun getLoadSir(v: View): LoadService<*>? {
        mLoadService = LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v) {
                onRetryBtnClick()
            }
        return mLoadService
    }

    open fun onRetryBtnClick() {}

    /**
     * getLoadSir calls this and setEmptyCallback with no argument, so the default ErrorCallBack
     * and EmptyCallback are registered unless a subclass overrides them; showFailure and showEmpty
     * look the callbacks up by these classes.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: ErrorCallBack()
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService?.showSuccess()
    }

    open fun showLoading(hide: Boolean) {
        // isShowLoading stays true until showContent, showEmpty or showFailure resets it.
        isShowLoading = true
        if (hide) {
            mLoadService?.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService?.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    open fun showEmpty() {
        isShowLoading = false
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    open fun showFailure() {
        isShowLoading = false
        mLoadService?.showCallback(ErrorCallBack::class.java)

    }

    /**
     * 获得T的class
     */
    @Suppress("UNCHECKED_CAST")
    private fun getTViewModelClass(): Class<VM> {
        // Needs the direct superclass to be parameterized with a concrete class, e.g. Foo :
        // VMLoadBottomDialogFragment<MyVM>() yields MyVM.
        return ((javaClass.genericSuperclass as ParameterizedType?)?.actualTypeArguments
                ?.let { it[0] } ?: throw NullPointerException()) as Class<VM>
    }

}
