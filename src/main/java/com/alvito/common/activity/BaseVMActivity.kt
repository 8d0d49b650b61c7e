/*
 * Base activity that builds the screen, creates the ViewModel and wraps the content in a LoadSir
 * load-state service. onCreate calls performDataBinding, which uses either the shared title layout
 * with the subclass layout nested in its content frame, or the subclass layout alone. It then
 * resolves mVM from the class's generic argument, registers LoadSir on rootView and shows the
 * content. Only after that does afterCreated run, so subclasses can use mVM, rootView and the
 * show* state switches there. The title helpers act on views that exist only in the title layout,
 * and they do nothing when showTitle is false.
 */
package com.alvito.common.activity

import android.app.Activity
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
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.common.R
import com.alvito.common.viewmodel.XViewModel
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
import java.lang.reflect.Type

abstract class BaseVMActivity<VM : XViewModel> : BaseActivity(), View.OnClickListener {
    protected val TAG = this::class.java.simpleName

    lateinit var mVM: VM
    private var isShowedContent = false

    private var isShowLoading = false
    private var titleBack: ImageView? = null
    private var titleFinish: ImageView? = null
    private var titleTv: TextView? = null
    private var rightFra: FrameLayout? = null
    private var contentFrameLayout: FrameLayout? = null
    lateinit var rootView: View

    var isLinkage: Boolean = false
    /**
     * Read once in performDataBinding, so subclasses must set it before calling super.onCreate, as
     * BaseNoTitleActivity does.
     */
    var showTitle: Boolean = true

    private lateinit var mLoadService: LoadService<*>
    private lateinit var context: Context


    override fun onCreate(savedInstanceState: Bundle?) {
        // When checkMemoryState returns true, onCreate returns before super.onCreate and before
        // any view, ViewModel or load service is created.
        if (checkMemoryState(savedInstanceState)) {
            return
        }
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        context = applicationContext
        performDataBinding()
        setImmersionBar()

        // Runs last so the subclass sees mVM, rootView and mLoadService already initialised.
        afterCreated(savedInstanceState)
    }

    /**
     * 执行布局BIND数据
     */
    private fun performDataBinding() {
        if (showTitle) {
            setContentView(R.layout.common_layout_title_view)
            val mToolbar: Toolbar = findViewById(R.id.toolbar)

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

            contentFrameLayout?.removeAllViews()
            // Inflated without a parent, so the root layout params from the XML are not applied;
            // the view is then placed inside the title layout's content frame.
            rootView = LayoutInflater.from(this).inflate(getLayoutId(), null)
            contentFrameLayout?.addView(rootView)

            //沉浸式状态栏的高度修复
            ImmersionBar.with(this)
                .titleBarMarginTop(mToolbar)
                .init()

            intImmersionBar()
        } else {
            rootView = LayoutInflater.from(this).inflate(getLayoutId(), null)
            setContentView(rootView)

            intImmersionBar()
        }

        // The ViewModel is scoped to this activity, so the same instance is returned after a
        // configuration change recreates the activity.
        mVM = ViewModelProvider(this).get(getTViewModelClass() as Class<VM>)
        // Must run before showContent, which uses the lateinit mLoadService.
        getLoadSir(rootView)

        showContent()
    }

    /**
     * Wraps v in a LoadSir service whose error and empty states come from the overridable
     * setErrorCallback and setEmptyCallback; a reload request calls onRetryBtnClick.
     */
    open fun getLoadSir(v: View): LoadService<*> {
        //继承基类,并配置自己的callback
        mLoadService = LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v, Callback.OnReloadListener {
                onRetryBtnClick()
            })

        return mLoadService
    }

    private fun intImmersionBar() {
        ImmersionBar
            .with(this)
            .barColor(R.color.base_color_white)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            //状态栏字体的颜色是否使用暗色，图标变成暗色
            .statusBarDarkFont(true)
            // 是否使用暗色导航栏图标
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    /**
     * @desc getTViewModelClass 获取 T 的Class类型
     */
    private fun getTViewModelClass(): Class<*> {
        // Takes the first type argument of the direct superclass, e.g. MainVM for a class declared
        // as extending BaseNoTitleActivity<MainVM>; an intermediate superclass without a concrete
        // type argument makes the casts fail.
        val type: Type? =
            (this.javaClass.genericSuperclass as ParameterizedType?)?.actualTypeArguments?.get(0)
        return type as Class<*>
    }

    /**
     * @desc afterCreated 设置View数据，处理事件，监听回调等...
     */
    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    /**
     * 布局文件
     */
    protected abstract fun getLayoutId(): Int

    protected open fun onRetryBtnClick() {
        //重试事件回调，默认为空覆盖实现
    }

    open fun setImmersionBar() {

    }

    open fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    /**
     * hide true shows LoadingCallback and false shows LoadingTransparentCallBack; showCallback
     * needs both, and both were registered in getLoadSir.
     */
    open fun showLoading(hide: Boolean) {
        isShowLoading = true
        if (hide) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java);
        }
    }

    open fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * The callback class must be one of those added in getLoadSir.
     */
    open fun showEmpty(callback: Class<out Callback>) {
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    open fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    /**
     * Returns the given callback, or a new ErrorCallBack when null; getLoadSir registers the
     * result, so overriding this changes the error state.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        if (callback == null) {
            return ErrorCallBack()
        }
        return callback
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        if (callback == null) {
            return EmptyCallback()
        }
        return callback
    }

    /**
     * @desc 标题栏关闭按钮点击回调
     */
    open fun onH5finishClick() {
    }

    /**
     * @desc 设置标题
     */
    fun setTitles(title: String) {
        // An empty string leaves the current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleTv?.text = title
        }
    }

    fun setTitles(title: Int) {
        // title is a string resource id; nothing happens without the title layout.
        titleTv?.let { it.text = resources.getString(title) }
    }


    /**
     * @desc 显示返回
     */
    fun showBack(show: Boolean) {
        // GONE rather than INVISIBLE, so the button also gives up its layout space.
        if (show) {
            titleBack?.visibility = View.VISIBLE
        } else {
            titleBack?.visibility = View.GONE
        }
    }

    /**
     * @desc 显示关闭
     */
    fun showFinish(show: Boolean) {
        if (show) {
            titleFinish?.visibility = View.VISIBLE
        } else {
            titleFinish?.visibility = View.GONE
        }
    }

    /**
     * @desc 设置右侧的View
     */
    fun addRightView(v: View) {
        // Views accumulate here; call removeRightView first to replace the view rather than add
        // another.
        rightFra?.addView(v)
    }

    fun removeRightView() {
        rightFra?.removeAllViews()
    }
}
