/*
 * Base activity that ties a data-binding layout, a view model and a LoadSir state overlay together
 * during onCreate. onCreate injects ARouter fields, adapts the screen to a 375-wide design, then
 * performDataBinding builds the layout, either wrapped in the shared title bar layout or on its
 * own. It then creates the view model from the second generic type argument, binds it and
 * registers the overlay on the binding root. The show* methods switch that overlay between
 * content, loading, empty and error, and the view model gets this activity as its click listener
 * and view callback.
 */
package com.alvito.base.activity

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.base.R
import com.alvito.base.databinding.BaseLayoutTitleViewBinding
import com.alvito.base.loadsir.EmptyCallback
import com.alvito.base.loadsir.ErrorCallBack
import com.alvito.base.loadsir.LoadingCallback
import com.alvito.base.loadsir.LoadingTransparentCallBack
import com.alvito.base.loadsir.TimeoutCallback
import com.alvito.base.model.ToolbarModule
import com.alvito.base.utils.DpUtils
import com.alvito.base.utils.ScreenAutoAdapter
import com.alvito.base.viewcallback.IBaseViewCallBack
import com.alvito.base.viewmodel.BaseVM
import com.gyf.immersionbar.ImmersionBar
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

/**
 * VM is resolved by reflection on the subclass's generic superclass, so a concrete subclass must
 * extend this class, or BaseTitleActivity, with concrete type arguments.
 */
abstract class BaseBindingActivity<V : ViewDataBinding, VM : BaseVM<*>> : BaseActivity(), IBaseViewCallBack, View.OnClickListener {
    protected val TAG = this.javaClass.simpleName
    private lateinit var context: Context
    /**
     * Assigned by getLoadSir inside performDataBinding; because it is lateinit, calling any show*
     * method before that point throws.
     */
    private lateinit var mLoadService: LoadService<*>

    /**
     * Set by showLoading and cleared by showContent, showEmpty and showFailure.
     */
    private var isShowLoading = false
        get() = field
        private set(value) {
            field = value
        }

    private var isShowedContent = false
        get() = field
        private set(value) {
            field = value
        }

    protected lateinit var viewDataBinding: V

    open fun setImmersionBar() {}
    /**
     * Starts false, so a scroll below the threshold in linkageTitle fades to the start colour
     * first; scrolling past the threshold does nothing until that has happened once.
     */
    private var isTranseparent = false

    var isLinkage: Boolean = false

    lateinit var mViewModel: VM

    /**
     * Screen adaptation and injection run before performDataBinding inflates the layout, so the
     * inflated views use the adapted metrics.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this);

        // 以 375 宽度的设计稿做屏幕适配
        ScreenAutoAdapter.match(this, 375f);

        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        context = applicationContext
        // Must come before setImmersionBar and afterCreated, because subclasses use
        // viewDataBinding and mViewModel in them.
        performDataBinding()
        setImmersionBar()
        afterCreated(savedInstanceState)
    }

    protected abstract fun getLayoutId(): Int

    /**
     * Both layout branches call this; an overriding setImmersionBar runs afterwards and can
     * replace this style.
     */
    fun intImmersionBar() {
        ImmersionBar.with(this)
            .barColor(R.color.base_color_white)
            .fitsSystemWindows(false)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    protected abstract fun afterCreated(savedInstanceState: Bundle?)

    /**
     * Read only once, inside performDataBinding, so it has to be set to true before
     * super.onCreate, as BaseTitleActivity does.
     */
    var showTitle: Boolean = false
        get() = field

    /**
     * Reads index 1 of the direct superclass's type arguments, which is VM. If a subclass has no
     * type arguments on its superclass, or passes a type variable there, the cast throws
     * ClassCastException.
     */
    fun getTViewModelClass(): Class<*> {
        val type =
            javaClass.genericSuperclass as ParameterizedType?
        return type!!.actualTypeArguments[1] as Class<*>
    }


    /**
     * DataBinding关联VM的变量id，不大于0时不把VM绑定到界面
     *
     * @return
     */
    protected abstract fun getBRId(): Int


    private fun performDataBinding() {
        if (showTitle) {
            // The title layout becomes the content view, and the subclass layout is inflated into
            // its framelayout with attachToRoot true.
            val titlebinding = DataBindingUtil.setContentView<BaseLayoutTitleViewBinding>(
                this,
                R.layout.base_layout_title_view
            )
            // This is the only place titleModule is created, so getTitleModules throws whenever
            // showTitle was false.
            titleModule = ToolbarModule()
            titlebinding.toolbar = titleModule
            titlebinding.titleBack.setOnClickListener {
                onBackPressed()
            }
            titlebinding.titleFinish.setOnClickListener {
                onH5finishClick()
            }
            val inflate = DataBindingUtil.inflate<V>(
                LayoutInflater.from(this),
                getLayoutId(),
                titlebinding.framelayout,
                true
            )
            viewDataBinding = inflate;
            // Moves the title layout below the status bar before the shared bar style is applied.
            ImmersionBar.with(this).titleBarMarginTop(titlebinding.root).init()
            intImmersionBar()
        } else {
            val binding = DataBindingUtil.setContentView<V>(
                this,
                getLayoutId()
            )
            viewDataBinding = binding;
            intImmersionBar()
        }



        // BaseVM.VMFactory builds the view model with the application; the cast is unchecked and
        // relies on getTViewModelClass.
        mViewModel = ViewModelProvider(this, BaseVM.VMFactory(application)).get(
            getTViewModelClass() as Class<VM>
        )

        if (getBRId() > 0) {
            viewDataBinding.setVariable(getBRId(), mViewModel)
        }
        // Applies the bound VM variable right away instead of waiting for the next frame.
        viewDataBinding.executePendingBindings()
        getLoadSir(viewDataBinding.root)
        // The overlay is registered on the binding root, and showContent then shows that layout
        // instead of a state page.
        showContent()
        // Lets the view model drive showLoading, showEmpty and showFailure on this activity.
        this.mViewModel.clickListener = this
        this.mViewModel.setViewCallBck(this)
    }


    /**
     * The error and empty entries can be replaced through the two overridable factories. A reload
     * click on a registered page goes to onRetryBtnClick and from there to the view model.
     */
    open fun getLoadSir(v: View): LoadService<*> {
        mLoadService = LoadSir.Builder()
            .addCallback(setErrorCallback())
            .addCallback(setEmptyCallback())
            .addCallback(LoadingCallback())
            .addCallback(TimeoutCallback())
            .addCallback(LoadingTransparentCallBack())
            .build()
            .register(v, object : Callback.OnReloadListener {
                override fun onReload(v: View) {
                    onRetryBtnClick()
                }
            })
        return mLoadService
    }

    protected open fun onRetryBtnClick() {
        mViewModel.onRetryBtnClick()
    }

    /**
     * With no argument, which is how getLoadSir calls it, this returns a new ErrorCallBack.
     */
    open fun setErrorCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: ErrorCallBack()
    }

    open fun setEmptyCallback(callback: EmptyCallback? = null): Callback {
        return callback ?: EmptyCallback()
    }

    override fun showContent() {
        isShowLoading = false
        isShowedContent = true
        mLoadService.showSuccess()
    }

    /**
     * isMask true shows LoadingCallback, false shows LoadingTransparentCallBack; both are
     * registered in getLoadSir.
     */
    override fun showLoading(isMask: Boolean) {
        isShowLoading = true
        if (isMask) {
            mLoadService.showCallback(LoadingCallback::class.java)
        } else {
            mLoadService.showCallback(LoadingTransparentCallBack::class.java)
        }
    }

    override fun showEmpty() {
        isShowLoading = false
        mLoadService.showCallback(EmptyCallback::class.java)
    }

    /**
     * The class has to be one of those added in getLoadSir.
     */
    open fun showEmpty(callback: Class<out Callback>) {
        isShowLoading = false
        mLoadService.showCallback(callback)
    }

    override fun showFailure() {
        isShowLoading = false
        mLoadService.showCallback(ErrorCallBack::class.java)
    }

    open fun onH5finishClick() {

    }

    /**
     * Replaces any earlier scroll listener on nestScroll. The threshold is recomputed in px on
     * each event, e.g. distance 100 at density 3 gives 300. With scrollY 310 after a transparent
     * state, the colour animates from startColor to endColor over time ms; at exactly 300 neither
     * branch acts. Colours must be strings Color.parseColor accepts, such as "#AARRGGBB".
     */
    fun linkageTitle(
        nestScroll: NestedScrollView,
        titleView: View,
        startColor: String = "#00ffffff",
        endColor: String = "#ffffffff",
        distance: Float,
        time: Long = 500L
    ) {
        nestScroll.setOnScrollChangeListener { v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            val i = DpUtils.dip2px(this@BaseBindingActivity, distance)
            if (scrollY > i) {
                if (isTranseparent) {
                    isTranseparent = false
                    val objectAnimator: ValueAnimator = ObjectAnimator.ofInt(
                        titleView,
                        "backgroundColor",
                        *intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
                    )
                    objectAnimator.duration = time
                    objectAnimator.setEvaluator(ArgbEvaluator())
                    objectAnimator.start()
                }

            } else {

                if (scrollY < i && !isTranseparent) {
                    isTranseparent = true

                    val objectAnimator: ValueAnimator = ObjectAnimator.ofInt(
                        titleView,
                        "backgroundColor",
                        *intArrayOf(Color.parseColor(endColor), Color.parseColor(startColor))
                    )
                    objectAnimator.duration = time
                    objectAnimator.setEvaluator(ArgbEvaluator())
                    objectAnimator.start()
                }

            }

        }
    }


    var titleModule: ToolbarModule? = null

    /**
     * Throws IllegalArgumentException when titleModule was never created because showTitle was
     * false at onCreate.
     */
    @Throws(Throwable::class)
    fun getTitleModules(): ToolbarModule {
        val titleModule = this.titleModule
        if (null == titleModule) {
            throw IllegalArgumentException("showTitle()方法必须设置为true，才能操作title")
        }
        return titleModule
    }

}
