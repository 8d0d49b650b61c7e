/*
 * Builds a base activity that, in onCreate, creates the ViewBinding and ViewModel from the
 * subclass's generic type arguments by reflection. Depending on showTitle, the binding root goes
 * either into a title-bar layout or directly into the content view. That root is then wrapped in a
 * LoadSir LoadService, which the showContent, showLoading, showEmpty and showFailure methods
 * switch between. showTitle must be set before super.onCreate, and afterCreated runs last, once
 * the binding, view model and load service exist. The title helpers use null-safe calls on views
 * that only the title layout has, so they do nothing when showTitle is false.
 */
package com.alvito.common.activity.vb

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alvito.common.R
import com.alvito.common.activity.BaseActivity
import com.alvito.common.databinding.CommonLayoutNoContentBinding
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

/**
 * 此类只是在BaseActivity之后多种架构的简单集合，并未有太大亮点
 */
abstract class BaseVBVMActivity<VM : ViewModel, VB : ViewBinding> : BaseActivity() {
    /**
     * 上下文
     */
    private lateinit var context: Context

    /**
     * 一个VB的实体，可使用泛型动态获取
     */
    var mBind: VB? = null

    /**
     * 一个VM的实体，可使用VM中的泛型动态获取
     */
    lateinit var mVM: VM
    /**
     * The view that LoadSir wraps: the binding root, or a placeholder layout when the binding
     * could not be created.
     */
    lateinit var rootView: View

    /**
     * 是否显示了loading
     */
    private var isShowLoading = false

    /**
     * 是否显示了正常的view
     */
    private var isShowedContent = false

    /**
     * Set only inside getLoadSir; calling any show method before performDataBinding runs, or
     * overriding getLoadSir without storing the service, leaves it uninitialized and throws.
     */
    private lateinit var mLoadService: LoadService<*>

    /**
     * 是否联动，默认false
     */
    var isLinkage = false

    //是否需要自定义标题
    var showTitle = true
    /**
     * These title-bar views are looked up only when showTitle is true; otherwise they stay null.
     */
    private var titleBack: ImageView? = null
    private var titleFinish: ImageView? = null
    private var titleTv: TextView? = null
    private var contentFrameLayout: FrameLayout? = null
    private var rightFra: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        runCatching {
            val decorView = window.decorView
        }
        //内存重启时直接返回
        if (checkMemoryState(savedInstanceState)) {
            // When checkMemoryState reports true, no binding, view model or load service is set
            // up.
            return
        }
        super.onCreate(savedInstanceState)

        // Keeps the soft keyboard hidden when the window first appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        context = applicationContext
        // Must precede afterCreated so that mBind, mVM and mLoadService are ready for subclass
        // code.
        performDataBinding()
        setImmersionBar()
        afterCreated(savedInstanceState)
    }

    /**
     * 装载Binding
     */
    private fun performDataBinding() {
        // This local shadows the rootView property, so the property is written explicitly through
        // this.rootView.
        val rootView: View
        if (showTitle) {
            setContentView(R.layout.common_layout_title_view)
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            titleBack = findViewById(R.id.title_back)
            titleFinish = findViewById(R.id.title_finish)
            titleTv = findViewById(R.id.title_tv)
            rightFra = findViewById(R.id.right_bt)
            contentFrameLayout = findViewById(R.id.content_frame_layout)

            titleBack?.setOnClickListener {
                onBackPressed()
            }
            titleFinish?.setOnClickListener {
                onH5finishClick()
            }

            // Clears the content frame before the binding root is added, so only one page view
            // sits inside it.
            contentFrameLayout?.removeAllViews()

            // Null when reflection fails; the no-content placeholder then keeps rootView non-null.
            mBind = this.getViewBinding()
            //VB没有获取到时，赋值无内容，不影响页面后续操作
            rootView = mBind?.root ?: CommonLayoutNoContentBinding.inflate(layoutInflater).root
            this.rootView = rootView
            contentFrameLayout?.addView(this.rootView)

            // Offsets the toolbar by the status-bar height; intImmersionBar then applies the bar
            // colours and dark icons.
            ImmersionBar.with(this)
                .titleBarMarginTop(toolbar)
                .init()

            intImmersionBar()
        } else {
            mBind = this.getViewBinding()
            //VB没有获取到时，赋值无内容，不影响页面后续操作
            rootView = mBind?.root ?: CommonLayoutNoContentBinding.inflate(layoutInflater).root
            this.rootView = rootView
            setContentView(this.rootView)
            intImmersionBar()
        }

        // Scoped to this activity; the class comes from the first type argument.
        mVM = ViewModelProvider(this).get(this.getTViewModelClass())
        // The returned service is ignored here because getLoadSir already stores it in
        // mLoadService.
        getLoadSir(this.rootView)
        // Switches from the initial LoadSir state to the real content, so the page is visible
        // without the subclass calling showContent.
        showContent()
    }

    /**
     * 通过 LoadSir.Builder 注册并获取一个LoadService
     */
    open fun getLoadSir(v: View): LoadService<*> {
        // Registers the error and empty callbacks from the overridable setters, plus loading,
        // timeout and transparent loading; a retry click forwards to onRetryBtnClick.
        return LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v) {
                //点击重试后的操作
                onRetryBtnClick()
            }.apply {
                mLoadService = this
            }
    }

    /**
     * 此方法仅仅沉浸式，不对内容框做调整
     * 如果要修改沉浸式，可以重写setImmersionBar()
     */
    private fun intImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    @Suppress("UNCHECKED_CAST")
    private fun getTViewModelClass(): Class<VM> {
        // The runtime class's direct superclass must be parameterized with the VM type first;
        // otherwise this cast throws, and nothing here catches it.
        val genericClass = javaClass.genericSuperclass as ParameterizedType
        return genericClass.actualTypeArguments[0] as Class<VM>
    }

    @Suppress("UNCHECKED_CAST")
    private fun getViewBinding(): VB? {
        try {
            // Index 1 is the VB type, matching the order of the type parameters.
            val type =
                (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
            // Generated ViewBinding classes expose a static inflate(LayoutInflater); a missing
            // method or failed call is printed and yields null.
            val method = type.getMethod("inflate", LayoutInflater::class.java)
            // The receiver is null because inflate is static.
            return method.invoke(null, layoutInflater) as VB
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 显示正常的页面内容
     * 注：未调用此方法，内容是不显示的 已在布局加载完成后默认调用{@link showContent()}
     */
    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        // Shows the original wrapped view again, hiding any loading, empty or error callback.
        mLoadService.showSuccess()
    }

    /**
     * 显示加载页
     */
    open fun showLoading(hide: Boolean) {
        isShowLoading = true
        // For example, showLoading(true) shows LoadingCallback, and showLoading(false) shows the
        // transparent variant.
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    /**
     * 显示空页
     */
    open fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * The class should be one of the callbacks added in getLoadSir, since LoadSir can only show
     * registered callbacks.
     */
    open fun showEmpty(callback: Class<out Callback>) {
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    /**
     * 显示错误页
     */
    open fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    /**
     * 设置自定义ErrorCallback，如果传null，使用默认ErrorCallback
     * @return
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        // Returns the passed callback, or a new ErrorCallBack when the argument is null.
        return callback ?: ErrorCallBack()
    }

    /**
     * 设置自定义EmptyCallback，如果传null，使用默认EmptyCallback
     * @return
     */
    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    //这个需要单独复写的
    open fun setImmersionBar() {}

    /**
     * Called at the end of onCreate, after binding, view model, load service and setImmersionBar
     * are in place.
     */
    abstract fun afterCreated(savedInstanceState: Bundle?)

    //错误页和空页，点击重新加载按钮
    protected open fun onRetryBtnClick() {}

    fun setTitles(title: String) {
        // An empty string leaves the current title unchanged.
        if (!TextUtils.isEmpty(title)) titleTv?.text = title
    }

    fun setTitles(title: Int) {
        // The argument is a string resource id; getString throws when no such resource exists.
        titleTv?.text = resources.getString(title)
    }

    fun showBack(show: Boolean) {
        // GONE also removes the button's space from the title-bar layout.
        if (show) titleBack?.visibility = View.VISIBLE
        else titleBack?.visibility = View.GONE
    }

    fun showFinish(show: Boolean) {
        if (show) titleFinish?.visibility = View.VISIBLE
        else titleFinish?.visibility = View.GONE
    }

    /**
     * 添加自定义右侧view
     */
    fun addRightView(v: View) {
        // Added views accumulate in the right-hand frame until removeRightView clears them.
        rightFra?.addView(v)
    }

    fun removeRightView() {
        rightFra?.removeAllViews()
    }

    /**
     * 标题栏关闭按钮点击
     */
    open fun onH5finishClick() {

    }
}
