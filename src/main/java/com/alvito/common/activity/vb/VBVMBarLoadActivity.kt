/*
 * Adds a ViewModel to the title-bar base: createVM obtains VM from a ViewModelProvider scoped to
 * this activity, using the class that reflection reads from the subclass's generic superclass.
 */
package com.alvito.common.activity.vb

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *  * Description：有标题栏（自己实现了） Vb Vm MVVM模式使用的Activity 自带LoadSir和ImmersionBar
 */
abstract class VBVMBarLoadActivity<VM: ViewModel>: com.alvito.common.activity.TopBarAndLoadActivity() {

    lateinit var VM: VM

    override fun createVM() {
        VM = ViewModelProvider(this).get(getTViewModelClass())
    }
    /**
     * 通过反射获取ViewModel的Class
     */
    private fun getTViewModelClass(): Class<VM> {
        // Works only when the concrete class extends this one directly with a concrete VM
        // argument; otherwise a cast throws ClassCastException.
        val type: Type? =
            (javaClass.genericSuperclass as ParameterizedType?)?.actualTypeArguments?.get(0)
        return type as Class<VM>
    }

}
