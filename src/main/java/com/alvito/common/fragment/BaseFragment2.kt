/*
 * Builds an abstract fragment that wraps its layout in a LoadSir load service, with screens for
 * loading, transparent loading, empty, error and timeout. onCreateView inflates getLayoutRes() and
 * registers it with LoadSir. onViewCreated then sets act, creates the ViewModel from the
 * subclass's type argument, observes its network state, shows content and calls afterCreated.
 * linkageTitle fades a title view in over a set scroll distance.
 */
package com.alvito.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.base.consts.UrlConst
import com.alvito.common.utils.DpUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.ErrorState
import com.alvito.common.viewmodel.SuccessState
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

abstract class BaseFragment2<VM : XViewModel> : LazyFragment(), View.OnClickListener {

    protected val TAG = this::class.java.simpleName
    lateinit var act: AppCompatActivity
    var mViewModel: VM? = null
    ////////// loadsir

    private var mLoadService: LoadService<*>? = null
    /**
     * Set by showLoading and cleared by showContent, showEmpty and showFailure.
     */
    private var isShowLoading = false
    private var isShowedContent = false

    var showTitle: Boolean = false
    private var isTranseparent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When UrlConst.reStart is 0, onCreate returns before ARouter injects this fragment's
        // fields, so they keep their defaults.
        if(UrlConst.reStart == 0) return
        ARouter.getInstance().inject(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with no parent. The fragment's view becomes LoadSir's loadLayout, or null if
        // there is no service, so onViewCreated and afterCreated receive that wrapper.
        val view = inflater.inflate(getLayoutRes(), null)
        getLoadSir(view)
        return mLoadService?.loadLayout
    }

    protected abstract fun afterCreated(view: View, savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before afterCreated so subclasses can use act and mViewModel there. The cast throws
        // if the fragment has no AppCompatActivity host.
        act = activity as AppCompatActivity
        mViewModel = ViewModelProvider(this)[getTViewModelClass()]
        observerNetState()
        showContent()
        afterCreated(view, savedInstanceState)
    }

    /**
     * 观察网络请求状态
     */
    private fun observerNetState() {
        // Observed with viewLifecycleOwner, so the observer ends when the view is destroyed. Only
        // ErrorState has a visible effect: a toast with its message.
        mViewModel?.mNetState?.observe(viewLifecycleOwner) {
            when (it) {
                //加载失败
                is ErrorState -> {
                    ToastUtil.show(requireContext(), it.message)
                }
                //加载完成
                is SuccessState -> {
                }
                else -> {}
            }
        }
    }

    open fun onRetryBtnClick() {

    }

    private fun getTViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass
        // Reads the first type argument of the direct superclass. A subclass must extend
        // BaseFragment2 with a concrete ViewModel class, or these casts fail at runtime.
        return ((type as ParameterizedType).actualTypeArguments)[0] as Class<VM>
    }

    /**
     * Subclasses can override this and setEmptyCallback to pass their own callback. With no
     * argument, the default class is used.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: ErrorCallBack()
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    open fun getLoadSir(v: View): LoadService<*>? {
        // Each screen later passed to showCallback must be registered here. LoadSir's reload
        // listener forwards to onRetryBtnClick.
        mLoadService = LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v) {
                //主动加载
                onRetryBtnClick()
            }
        return mLoadService
    }

    /**
     * 成功状态
     **/
    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService?.showSuccess()
    }

    /**
     * 加载中
     */
    open fun showLoading(hide: Boolean) {
        // If hide is true, LoadingCallback is shown. Otherwise LoadingTransparentCallBack is
        // shown.
        isShowLoading = true
        if (hide) {
            mLoadService?.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService?.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    /**
     * 空
     */
    open fun showEmpty() {
        isShowLoading = false
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    /**
     * 失败
     */
    open fun showFailure() {
        isShowLoading = false
        mLoadService?.showCallback(ErrorCallBack::class.java)
    }

    /**
     * 设置透明遮罩
     */
    fun linkageTitle(
        nestScroll: NestedScrollView,
        titleView: View,
        bgView: View,
        distance: Float
    ) {
        // The title starts fully transparent. setOnScrollChangeListener replaces any listener
        // already set on nestScroll.
        titleView.alpha = 0f
        nestScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // distance is in dp and is converted again on each scroll event.
                val totalY = DpUtils.dip2px(act, distance)
                // Moves bgView by the scroll delta. Going from oldScrollY 50 to scrollY 80 moves
                // it up 30 px, so it tracks the content.
                bgView.y = (bgView.y - scrollY) + oldScrollY

                // Alpha follows the scroll inside the range. With totalY 200 and scrollY 50 it
                // becomes 0.25. A jump to 0 gives 0, and one to or past totalY gives 1.
                if (scrollY in 1 until totalY) {
                    titleView.alpha = scrollY.toFloat() / totalY * 1f
                } else {
                    titleView.alpha = if (scrollY < 1) 0f else 1f
                }
            }
        })
    }
}
