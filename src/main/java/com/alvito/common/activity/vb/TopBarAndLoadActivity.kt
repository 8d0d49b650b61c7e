/*
 * Builds an activity base that places the subclass's root view either inside a shared title-bar
 * layout or on its own, then wraps that view in a LoadSir LoadService so subclasses can switch
 * between loading, empty, error and content states. onCreate fixes the order: createVM, then
 * performDataBinding to set rootView, then getLoadSir on that view, then showContent, bar styling
 * and finally afterCreated. mLoadService exists only after getLoadSir has run, so no show* method
 * may be called before that step. showTitle must be set before super.onCreate, because
 * performDataBinding reads it once.
 */
package com.alvito.common.activity.vb

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.alvito.common.R
import com.alvito.common.activity.BaseActivity
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 *  * Description：有标题栏（自己实现了） LoadSir 用vb的方式
 */
abstract class TopBarAndLoadActivity : BaseActivity() {
    /**
     * Set in onCreate to the application context rather than to the activity.
     */
    private lateinit var context: Context
    lateinit var rootView: View

    /**
     * Read once in performDataBinding; false makes the root view the whole content view and leaves
     * all title views null.
     */
    var showTitle = true
    var isLinkage = false

    private lateinit var mLoadService: LoadService<*>

    //加载状态
    private var isShowLoading = false
    /**
     * Set by the show* methods: showContent sets isShowedContent and clears isShowLoading, and
     * showLoading sets isShowLoading.
     */
    private var isShowedContent = false

    /**
     * 标题
     */
    private var titleBack: ImageView? = null
    private var titleFinish: ImageView? = null
    private var titleTv: TextView? = null
    private var contentFrameLayout: FrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returns before super.onCreate when checkMemoryState reports true, so none of the setup
        // below runs in that case.
        if (checkMemoryState(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)

        context = applicationContext
        // createVM runs before the view is built, so a subclass's VM is ready when
        // getLayoutRootView is called.
        createVM()
        performDataBinding()

        //状态页
        getLoadSir(rootView)
        // Needs the mLoadService set by getLoadSir just above; swapping these two calls would
        // throw on the uninitialized lateinit.
        showContent()

        //状态栏颜色
        setImmersionBar()
        //第一次创建
        afterCreated(savedInstanceState)
    }

    /**
     * 实现view
     */
    protected abstract fun getLayoutRootView(): View

    /**
     * 第一次创建
     */
    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    /**
     * 创建view
     */
    private fun performDataBinding() {
        // With the title bar, the subclass view goes into content_frame_layout under the toolbar.
        // Without it, the subclass view is set directly and the title fields stay null, so
        // setTitles, showBack and showFinish then do nothing.
        if (showTitle) {
            setContentView(R.layout.common_layout_title_view)
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            titleBack = findViewById(R.id.title_back)
            titleFinish = findViewById(R.id.title_finish)
            titleTv = findViewById(R.id.title_tv)
            contentFrameLayout = findViewById(R.id.content_frame_layout)
            titleBack?.setOnClickListener {
                onBackPressed()
            }
            titleFinish?.setOnClickListener {
                onH5finishClick()
            }
            // Clears the frame first so only the subclass root view ends up inside it.
            contentFrameLayout?.removeAllViews()
            rootView = getLayoutRootView()
            contentFrameLayout?.addView(rootView)
            intImmersionBar()
        } else {
            rootView = getLayoutRootView()
            setContentView(rootView)
            intImmersionBar()
        }
    }

    /**
     * Registers five state callbacks on the given view, with the error and empty ones taken from
     * the overridable factories below. The lambda passes LoadSir's reload clicks to
     * onRetryBtnClick.
     */
    open fun getLoadSir(v: View): LoadService<*> {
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

    /**
     * 状态栏颜色
     */
    open fun setImmersionBar() {
        // Runs in onCreate after performDataBinding has already called intImmersionBar, so unless
        // a subclass overrides it, these settings, with fitsSystemWindows true, are applied last.
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .fitsSystemWindows(true) //使用该属性,必须指定状态栏颜色
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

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

    /**
     * 显示基本内容
     */
    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    /**
     * 显示加载中，即：第一次加载或者重试时显示
     */
    open fun showLoading(hide: Boolean) {
        isShowLoading = true
        // hide true shows LoadingCallback and false shows LoadingTransparentCallBack.
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }

    }

    open fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * The class must be one of those registered in getLoadSir.
     */
    open fun showEmpty(callback: Class<out Callback>) {
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    /**
     * 显示错误，即：第一次加载或者重试失败时显示
     */
    open fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        // getLoadSir calls this with no argument, so a new ErrorCallBack is used unless a subclass
        // overrides the method.
        return callback ?: ErrorCallBack()
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    protected open fun onRetryBtnClick() {

    }

    /**
     * 创建ViewModel
     */
    abstract fun createVM()

    open fun onH5finishClick() {

    }

    /**
     * 设置标题栏的标题
     */
    fun setTitles(title: String) {
        // An empty title leaves the current text unchanged.
        if (TextUtils.isEmpty(title)) {

        } else {
            titleTv?.setText(title)
        }
    }

    fun setTitles(title: Int) {
        // Resolves the string resource first; an unknown id makes getString throw.
        titleTv?.setText(resources.getString(title))
    }

    fun showBack(show: Boolean) {
        if (show) {
            // GONE rather than INVISIBLE, so the hidden icon also gives up its space in the
            // layout.
            titleBack?.visibility = View.VISIBLE
        } else {
            titleBack?.visibility = View.GONE
        }
    }

    fun showFinish(show: Boolean) {
        if (show) {
            titleFinish?.visibility = View.VISIBLE
        } else {
            titleFinish?.visibility = View.GONE
        }
    }
}
