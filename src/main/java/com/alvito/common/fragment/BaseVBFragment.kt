/*
 * Abstract fragment base that builds its view binding and view model by reflection from its two
 * generic type arguments, and wraps the bound view in a LoadSir LoadService that can switch
 * between content, loading, empty and error layouts. onCreateView inflates the binding, registers
 * the load service and returns its wrapper layout. onViewCreated then captures the activity,
 * creates the view model, shows a toast for each ErrorState, shows content and calls afterCreated.
 * linkageTitle ties a scroll view's offset to a title's alpha and a background view's position.
 */
package com.alvito.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alvito.base.consts.UrlConst
import com.alvito.common.databinding.CommonLayoutNoContentBinding
import com.alvito.common.utils.DpUtils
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
abstract class BaseVBFragment<VM : XViewModel, VB : ViewBinding> : LazyFragment() {

    /**
     * 当前 fragment 或者 activity 是否要显示 标题栏
     */
    var showTitle: Boolean = false
    /**
     * Set in onCreateView; stays null when reflective inflation fails, and the no-content layout
     * is shown instead.
     */
    var mBind: VB? = null
    /**
     * Assigned in onViewCreated, so it is null during beforeSetContentView and onCreateView.
     */
    var mViewModel: VM? = null
    var hasClickBt = false
    protected val TAG = javaClass.simpleName
    private var isShowedContent: Boolean = false
    private var isShowLoading: Boolean = false
    private var mLoadService: LoadService<*>? = null
    private var isTranseparent = true

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and the scroll listener in linkageTitle reads it.
     */
    lateinit var act: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UrlConst.reStart
    }

    /**
     * Hook run in onCreateView before the binding is inflated, so subclasses can act before any
     * view exists.
     */
    protected open fun beforeSetContentView() {

    }


    //根据类型，自动帮助生成 ViewBinding 对象
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The superclass result is discarded; the returned view comes from the load service
        // instead.
        super.onCreateView(inflater, container, savedInstanceState)

        beforeSetContentView()

        mBind = getViewBinding()

        val contentView = if (mBind != null) {
            mBind!!.root
        } else {
            CommonLayoutNoContentBinding.inflate(layoutInflater).root
        }
        // Flag inherited from LazyFragment, set once a content view exists and before it is
        // wrapped.
        mViewCreated = true

        getLoadSir(contentView)

        // Returns the LoadSir wrapper rather than contentView, so callback layouts can be swapped
        // over the content; an override of getLoadSir that does not set mLoadService makes this
        // null.
        return mLoadService?.loadLayout
    }

    /**
     * Reads type argument index 1 of the direct superclass and calls its static
     * inflate(LayoutInflater); e.g. a subclass of BaseVBFragment<HomeVM, FragmentHomeBinding> gets
     * FragmentHomeBinding.inflate(layoutInflater). Any failure is printed and yields null.
     */
    private fun getViewBinding(): VB? {
        return try {
            val type = javaClass.genericSuperclass
            val vbClass = (type as? ParameterizedType?)?.actualTypeArguments?.get(1) as? Class<*>
            val method = vbClass?.getMethod("inflate", LayoutInflater::class.java)
            method?.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        act = activity as AppCompatActivity
        // ViewModelProvider(this) scopes the model to this fragment rather than to the activity.
        mViewModel = ViewModelProvider(this).get(getTViewModelClass())
        observerNetState()
        showContent()
        afterCreated(view, savedInstanceState)
    }

    private fun observerNetState() {
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when it is recreated.
        mViewModel?.mNetState?.observe(viewLifecycleOwner, {
            when (it) {
                is ErrorState -> {
                    ToastUtil.show(requireContext(), it.message)
                }
                else -> {}
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun getTViewModelClass(): Class<VM> {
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
        // Each registered callback can later be shown by its class; the lambda routes LoadSir's
        // retry click to onRetryBtnClick.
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
        // hide true shows the opaque LoadingCallback layout over the content; false shows
        // LoadingTransparentCallBack.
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
     * Returns the passed callback or a default ErrorCallBack; subclasses override this to register
     * a different error layout.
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

    /**
     * 側滑する時、当該View「v」の下のある背景View「bgView」に合わせ、移動距離の大きさ「distance」の台合に、トータルフレームを実現させる
     */
    fun linkageTitle(nestScroll: NestedScrollView, titleView: View, bgView: View, distance: Float) {
        titleView.alpha = 0f
        // Replaces any scroll listener already set on nestScroll; maxScroll is recomputed from
        // distance on each scroll event.
        nestScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val maxScroll = DpUtils.dip2px(act, distance)
            val scrollYF = scrollY.toFloat()
            // Shifts bgView against the scroll delta: with oldScrollY 40 and scrollY 50 its y
            // drops by 10.
            bgView.setY(bgView.getY() - scrollYF + oldScrollY)
            // Alpha follows scrollY / maxScroll inside [1, maxScroll): with maxScroll 200 and
            // scrollY 50 it is 0.25; below that range it is 0, and at or past it 1.
            if (1 <= scrollY && scrollY < maxScroll) {
                titleView.alpha = 1 * (scrollYF / maxScroll)
            } else {
                titleView.alpha = if (scrollY < 1) 0f else 1f
            }
        })
    }

    /**
     * Called last in onViewCreated, after the view model exists and content is shown.
     */
    protected abstract fun afterCreated(view: View, savedInstanceState: Bundle?)
}
