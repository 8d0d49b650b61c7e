/*
 * Base for screens that have no title bar but do have a view model. createVM creates the
 * XViewModel subclass named by the generic argument and observes its mNetState. An error state is
 * shown as a toast, while the other states are ignored.
 */
package com.alvito.common.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alvito.common.utils.ToastUtil
import com.alvito.common.viewmodel.ErrorState
import com.alvito.common.viewmodel.SuccessState
import com.alvito.common.viewmodel.XViewModel
import java.lang.reflect.ParameterizedType

abstract class VMJustLoadActivity<VM : XViewModel> : TopBarAndLoadActivity() {
    lateinit var VM: VM
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, because performDataBinding reads showTitle during it.
        showTitle = false
        super.onCreate(savedInstanceState)
    }

    override fun createVM() {
        VM = ViewModelProvider(this).get(getTViewModelClass() as Class<VM>)
        VM.mNetState.observe(this) { state ->
            when (state) {
                is ErrorState -> {
                    // The observer is tied to this activity's lifecycle, so the toast only appears
                    // while the activity is at least started.
                    ToastUtil.show(this, state.message)
                }
                is SuccessState -> {
                }
                else -> {}
            }
        }
    }

    private fun getTViewModelClass(): Class<*> {
        // The concrete activity must extend this class directly with a concrete view model class,
        // or the casts throw ClassCastException.
        var genericSuperclass: ParameterizedType? = javaClass.genericSuperclass as ParameterizedType?
        return genericSuperclass?.actualTypeArguments?.get(0) as Class<*>
    }

}
