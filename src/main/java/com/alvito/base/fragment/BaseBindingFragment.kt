/*
 * Base fragment that inflates a data-binding layout and wraps its root in a LoadSir service, so
 * the same area can switch between content, loading, empty and error views. It also builds the
 * ViewModel whose class is the subclass's second type argument. The order is: onCreate injects
 * ARouter fields, onCreateView inflates and registers LoadSir, onViewCreated creates and binds the
 * ViewModel, shows content and then calls afterCreated. A retry click on a LoadSir view reaches
 * the ViewModel through onRetryBtnClick, and linkageTitle fades a title view in as a scroll view
 * moves.
 */
package com.alvito.base.fragment

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.alvito.base.activity.BaseActivity
import com.alvito.base.loadsir.EmptyCallback
import com.alvito.base.loadsir.ErrorCallBack
import com.alvito.base.loadsir.LoadingCallback
import com.alvito.base.loadsir.LoadingTransparentCallBack
import com.alvito.base.loadsir.TimeoutCallback
import com.alvito.base.utils.DpUtils
import com.alvito.base.viewcallback.IBaseViewCallBack
import com.alvito.base.viewmodel.BaseVM
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.lang.reflect.ParameterizedType

abstract class BaseBindingFragment<V : ViewDataBinding, VM : BaseVM<*>> : LazyFragment(),
    IBaseViewCallBack,View.OnClickListener {

  // 在 onViewCreated 的最后调用
  protected abstract fun afterCreated(v:View,savedInstanceState: Bundle?)
  /**
   * Set in onViewCreated by casting the host activity, so the host must be a BaseActivity. Reading
   * this field before onViewCreated throws.
   */
  lateinit var act:BaseActivity
  
  protected  lateinit var viewDataBinding: V
  protected val TAG: String =this.javaClass.simpleName
  var mViewModel: VM? = null
  var showTitle =false
  private var isTranseparent = true
  protected abstract fun getBRId():Int


  override fun onCreate(savedInstanceState: Bundle?) {
    ARouter.getInstance().inject(this)
    super.onCreate(savedInstanceState)
  }


  override fun onCreateView(
       inflater: LayoutInflater,
       container: ViewGroup?,
       savedInstanceState: Bundle?
   ): View? {
    super.onCreateView(inflater, container, savedInstanceState)

    // attachToRoot is false because the root is handed to LoadSir to wrap, not added to the
    // container directly.
    viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
    viewDataBinding.executePendingBindings()
    getLoadSir(viewDataBinding.root)
    // Returns LoadSir's wrapper, not the binding root, so the view passed to onViewCreated is that
    // wrapper.
    return mLoadService?.loadLayout
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    act =activity as BaseActivity
    val application: Application = act.application
    val factory = BaseVM.VMFactory(application)
    // The provider is scoped to this fragment, so the ViewModel is tied to this fragment's
    // lifecycle.
    val viewModelProvider = ViewModelProvider(this, factory)
    mViewModel = viewModelProvider.get(getTViewModelClass() as Class<VM>)
    // A BR id of zero or below skips binding the ViewModel into the layout.
    if (getBRId()>0){
      viewDataBinding.setVariable(getBRId(), mViewModel)
    }
    // Clicks raised by the ViewModel are routed back to this fragment's onClick.
    mViewModel?.clickListener = this
    // Content is shown before afterCreated runs, so a subclass can switch to loading from there.
    showContent()
    afterCreated(view,savedInstanceState)
  }



  private var isShowedContent = false
  private var isShowLoading = false
  private var mLoadService: LoadService<*>? = null

  /**
   * Returns the given callback or, by default, an ErrorCallBack; subclasses override this to swap
   * in their own view.
   */
  open fun setErrorCallback(t: EmptyCallback? = null):Callback{
    return t ?: ErrorCallBack()

  }

  open fun setEmptyCallback(t: EmptyCallback? = null):Callback{
    return  t ?: EmptyCallback()

  }

  /**
   * The lambda runs when the user taps a LoadSir state view, and it forwards to onRetryBtnClick.
   */
  open fun getLoadSir(v: View): LoadService<*>? {
    mLoadService = LoadSir.Builder()
        .addCallback(setErrorCallback())
        .addCallback(setEmptyCallback())
        .addCallback(LoadingCallback())
        .addCallback(TimeoutCallback())
        .addCallback(LoadingTransparentCallBack())
        .build()
        .register(v) {
//      重新加载
      onRetryBtnClick()
    }

    return mLoadService
  }

  override fun showContent() {
    isShowLoading = false
    isShowedContent = true
    mLoadService?.showSuccess()
  }

  /**
   * true shows the opaque loading view; false shows the transparent one, which leaves the content
   * visible beneath it.
   */
  override fun showLoading(hide:Boolean) {
    isShowLoading = true
    if (hide){
      mLoadService?.showCallback(LoadingCallback::class.java)

    }else{
      mLoadService?.showCallback(LoadingTransparentCallBack::class.java)

    }
  }

  override fun showEmpty() {
    isShowLoading = false
    mLoadService?.showCallback(EmptyCallback::class.java)
  }

  override fun showFailure() {
    isShowLoading = false
    mLoadService?.showCallback(ErrorCallBack::class.java)
  }

  open fun onRetryBtnClick() {
    mViewModel?.onRetryBtnClick();
  }


  /**
   * 获取ViewModel的Class
   *
   * @return Class
   */
  fun getTViewModelClass(): Class<*> {
    // Reads the type arguments of the direct superclass, where index 1 is VM. The subclass must
    // name a concrete class there, or this cast fails.
    val type = javaClass.genericSuperclass as ParameterizedType?
    return type?.actualTypeArguments?.get(1) as Class<*>
  }


  /**
   * 联动标题显示
   * @param titleView 需要显示的titleView
   * @param nestScroll 需要监听的scrollView
   * @param distance 触发高度 单位 dp
   */
  fun linkageTitle(nestScroll: NestedScrollView, titleView: View, distance: Float) {
    // The title starts fully hidden and only appears as the scroll view moves down.
    titleView.alpha=0.0f
    nestScroll.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener{
      override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
      ) {

          // Example: with distance 50 dp at density 3 the threshold is 150 px, so scrollY 75 gives
          // alpha 0.5. At or past the threshold alpha is 1, and at scrollY 0 it is 0.
          var dip2px: Int = DpUtils.dip2px(act,distance)
          // If distance converts to 0 px, this branch is never taken, which avoids dividing by
          // zero; any scrollY of 1 or more then sets alpha straight to 1.
          if (scrollY >=1 && dip2px > scrollY){
            var f =  scrollY.toFloat() / dip2px
            titleView.alpha = 1.0f * f;
          } else if (scrollY < 1) {
            titleView.alpha = 0.0f
          } else {
            titleView.alpha = 1.0f
          }

      }
    }
    )
  }
}
