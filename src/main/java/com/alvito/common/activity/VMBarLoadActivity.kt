/*
 * Base for title-bar screens that have a view model. createVM, which
 * TopBarAndLoadActivity.onCreate calls first, creates the XViewModel subclass named by the
 * activity's generic argument. It also observes that view model's mNetState, with every branch
 * left empty.
 */
package com.alvito.common.activity

import androidx.lifecycle.ViewModelProvider
import com.alvito.common.viewmodel.ErrorState
import com.alvito.common.viewmodel.SuccessState
import com.alvito.common.viewmodel.XViewModel
import java.lang.reflect.ParameterizedType

abstract class VMBarLoadActivity<VM : XViewModel> : TopBarAndLoadActivity() {
    lateinit var VM: VM
    override fun createVM() {
        // ViewModelProvider scopes the instance to this activity, so the same view model is
        // returned again after a configuration change.
        VM = ViewModelProvider(this).get(getTViewModelClass() as Class<VM>)
        VM.mNetState.observe(this) { state ->
            when (state) {
                is ErrorState -> {
                }
                is SuccessState -> {
                }
                else -> {}
            }
        }
    }

    private fun getTViewModelClass(): Class<*> {
        // Takes the first type argument of the direct superclass; for class A :
        // VMBarLoadActivity<LoginVM>() this gives LoginVM. A superclass without a concrete type
        // argument makes one of the casts throw ClassCastException.
        var genericSuperclass: ParameterizedType? = javaClass.genericSuperclass as ParameterizedType?
        return genericSuperclass?.actualTypeArguments?.get(0) as Class<*>
    }
}
