/*
 * Base activity that places a subclass layout either inside a shared title-bar layout or directly
 * as the content view. It wraps that layout in a LoadSir load service so the screen can switch
 * between content, loading, empty and error placeholders. onCreate fixes the order: createVM, then
 * inflation into rootView, then LoadSir registration, then showContent, then the status-bar setup,
 * then afterCreated. Subclasses supply getLayoutId, createVM and afterCreated, and can turn the
 * title bar off by setting showTitle before super.onCreate. When the title bar is off, the title
 * helpers do nothing because their views stay null.
 */
package com.alvito.common.activity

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
import com.alvito.common.R
import com.alvito.lib.widget.loadsir.EmptyCallback
import com.alvito.lib.widget.loadsir.ErrorCallBack
import com.alvito.lib.widget.loadsir.LoadingCallback
import com.alvito.lib.widget.loadsir.LoadingTransparentCallBack
import com.alvito.lib.widget.loadsir.TimeoutCallback
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class TopBarAndLoadActivity : BaseActivity() {
    private lateinit var context: Context
    private var titleBack: ImageView? = null
    private var titleFinish: ImageView? = null
    private var titleTv: TextView? = null
    private var contentFrameLayout: FrameLayout? = null
    /**
     * The inflated subclass layout; it is assigned in performDataBinding and is the view the load
     * service is registered on.
     */
    lateinit var rootView: View
    /**
     * Assigned in getLoadSir, so calling any show method before onCreate reaches that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mLoadService: LoadService<*>

    var isLinkage = false //是否联动
    private var isShowLoading = false
    private var isShowedContent = false
    /**
     * Read only once, in performDataBinding during onCreate, so changing it afterwards has no
     * effect on the layout.
     */
    var showTitle = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // When checkMemoryState returns true, onCreate returns here and none of the setup below
        // runs.
        if (checkMemoryState(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) //默认隐藏软键盘
        this.context = applicationContext
        // Runs before the layout is inflated, so createVM must not touch any views.
        createVM()
        performDataBinding()
        //设置 - 加载错误 - 数据为空布局
        getLoadSir(rootView)
        // Every screen therefore starts on its content; subclasses switch to a placeholder later,
        // for example by calling showLoading in afterCreated.
        showContent()
        // Runs after intImmersionBar, so its fitsSystemWindows(true) replaces the false set there
        // unless a subclass overrides this method.
        setImmersionBar()

        afterCreated(savedInstanceState)
    }

    abstract fun createVM()

    /**
     * 加载布局文件（子类实现）
     */
    protected abstract fun getLayoutId(): Int

    /**
     * afterCreate（子类实现）
     */
    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    /**
     * With showTitle, the subclass layout goes into content_frame_layout under the toolbar and the
     * back and finish icons are wired up; without it, the layout becomes the whole content view.
     */
    private fun performDataBinding() {
        if (showTitle) {
            setContentView(R.layout.common_layout_title_view)
            val mToolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar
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
            contentFrameLayout?.run {
                // Clears the frame so that the subclass layout is its only child.
                removeAllViews()
            }
            // The layout is inflated without a parent, so the layout_ attributes of its root are
            // dropped and addView gives it FrameLayout's default match_parent size.
            this.rootView = LayoutInflater.from(this).inflate(getLayoutId(), null)
            contentFrameLayout?.addView(rootView)
            intImmersionBar()
        } else {
            this.rootView = LayoutInflater.from(this).inflate(getLayoutId(), null)
            setContentView(rootView)
            intImmersionBar()
        }

    }

    /**
     *  设置 - 加载错误 - 数据为空布局
     */
    open fun getLoadSir(v: View): LoadService<*> {
        // The error and empty placeholders come from overridable hooks, while the three loading
        // and timeout placeholders are fixed; showCallback can only switch to a class added here.
        val loadSir = LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
        // A retry on any placeholder is passed to onRetryBtnClick, which does nothing unless a
        // subclass overrides it.
        mLoadService = loadSir.register(v) {
            onRetryBtnClick()
        }
        return mLoadService
    }

    private fun intImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)//自动设置状态栏字体与图标颜色
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)//自动设置状态栏字体与图标颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * 重试方法
     */
    protected open fun onRetryBtnClick() {}

    open fun showContent() {// 成功回调视图
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    /**
     * If hide is true, LoadingCallback is shown; if it is false, LoadingTransparentCallBack is
     * shown.
     */
    open fun showLoading(hide: Boolean) {// 加载视图
        isShowLoading = true
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    open fun showEmpty() {// 数据为空视图
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * The class passed in must be one of the callbacks added in getLoadSir.
     */
    open fun showEmpty(callback: Class<out Callback>) {// 数据为空视图
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    open fun showFailure() {// 加载失败视图
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    /**
     * 设置状态栏
     */
    open fun setImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)//自动设置状态栏字体与图标颜色
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)//自动设置状态栏字体与图标颜色
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * 设置错误占位图
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        // Without an argument this returns ErrorCallBack; a subclass can override it to put a
        // different placeholder in the load service.
        return callback ?: ErrorCallBack()
    }

    /**
     * 设置空布局占位图
     */
    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    /**
     * An empty string is ignored and the previous title stays.
     */
    fun setTitles(title: String) {
        if (!TextUtils.isEmpty(title)) {
            titleTv?.text = title
        }
    }

    /**
     * The argument is a string resource id, not a number to display.
     */
    fun setTitles(title: Int) {
        titleTv?.text = resources.getString(title)
    }

    /**
     * GONE removes the back icon from the toolbar layout instead of leaving an empty gap.
     */
    fun showBack(show: Boolean) {
        if (show) {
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

    /**
     * Called by the finish icon in the title bar; by default it does nothing.
     */
    open fun onH5finishClick() {

    }

}
