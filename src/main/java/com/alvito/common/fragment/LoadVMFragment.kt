/*
 * Abstract fragment base that inflates a subclass-supplied layout, creates a view model of its
 * generic type by reflection, and wraps the view in a LoadSir LoadService. onViewCreated creates
 * the model, observes its network state, registers the load service, shows content and then calls
 * afterViewCreated. The show methods switch the registered callback layouts, and retry clicks go
 * to onRetryBtnClick.
 */
package com.alvito.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.ErrorState
import com.alvito.common.viewmodel.XViewModel
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

@Suppress("UNCHECKED_CAST")
abstract class LoadVMFragment<VM : XViewModel> : Fragment() {

    /**
     * Assigned in onViewCreated; null until then.
     */
    var VM: VM? = null

    private var isShowedContent: Boolean = false
    private var isShowLoading: Boolean = false
    private var mLoadService: LoadService<*>? = null


    /**
     * Layout resource inflated by onCreateView as this fragment's view.
     */
    protected abstract fun getLayoutRes(): Int

    /**
     * 初始化数据
     */
    protected abstract fun afterViewCreated(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutRes(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment; the class comes from type argument index 0 of the direct
        // superclass.
        VM = ViewModelProvider(this).get(getTViewModelClass())
        netState()
        // Registers the view after onCreateView has already returned it, so here the wrapper is
        // not the view the fragment returned.
        getLoadSir(view)
        showContent()
        // Registered and showing its content first, so show* calls made in afterViewCreated take
        // effect.
        afterViewCreated(view)
    }

    private fun netState() {
        // Shows a toast for each ErrorState; observation stops when the view lifecycle ends.
        VM?.mNetState?.observe(viewLifecycleOwner, {
            when (it) {
                is ErrorState -> {
                    ToastUtil.show(requireContext(), it.message)
                }

                else -> {}
            }
        })
    }

    //根据类型，自动帮助生成 ViewModel 对象
    @Suppress("UNCHECKED_CAST")
    private fun getTViewModelClass(): Class<VM> {
        // Throws if the direct superclass is not parameterized, since null is cast to Class.
        val type = javaClass.genericSuperclass
        return (type as? ParameterizedType?)?.actualTypeArguments?.get(0) as Class<VM>
    }

    /**
     * 获取loadSir
     *
     * @param v     view
     * @return loadService
     */
    open fun getLoadSir(v: View): LoadService<*> {
        // Builds a LoadSir with five callbacks whose layouts can be shown by class; a retry click
        // calls onRetryBtnClick.
        mLoadService = LoadSir.Builder()
            .addCallback(setErrorCallback())       //各种LoadingView
            .addCallback(setEmptyCallback())       //各种LoadingView
            .addCallback(LoadingCallback())       //各种LoadingView
            .addCallback(TimeoutCallback())       //各种LoadingView
            .addCallback(LoadingTransparentCallBack())       //各种LoadingView
            .build()
            .register(v) {
                onRetryBtnClick()
            }
        return mLoadService!!
    }

    /**
     * 显示内容
     */
    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService?.showSuccess()
    }

    /**
     * 显示正在加载中
     */
    open fun showLoading(hide: Boolean) {
        // hide true shows the opaque LoadingCallback; false shows LoadingTransparentCallBack.
        isShowLoading = true
        if (hide) {
            mLoadService?.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService?.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    /**
     * 显示空页面
     */
    open fun showEmpty() {
        isShowLoading = false
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 加载失败
     */
    open fun showFailure() {
        isShowLoading = false
        mLoadService?.showCallback(ErrorCallBack::class.java);
    }

    /**
     * Defaults to ErrorCallBack when no callback is passed.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: ErrorCallBack()
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    /**
     * 点击重试按钮
     */
    open fun onRetryBtnClick() {

    }
}
