/*
 * Sets up the ViewModel the same way as the title-bar variant, but onCreate clears showTitle first
 * so the base builds the subclass view without the title layout.
 */
package com.alvito.common.activity.vb

import android.os.Bundle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *  * Description：无标题栏，LoadSir
 */
abstract class VBVMLoadActivity<VM: ViewModel>: com.alvito.common.activity.TopBarAndLoadActivity() {
    lateinit var VM: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate, which reads showTitle while building the view.
        showTitle = false
        super.onCreate(savedInstanceState)
    }
    override fun createVM() {
        VM = ViewModelProvider(this).get(getTViewModelClass())
    }
    /**
     * 通过反射获取ViewModel的Class
     */
    private fun getTViewModelClass(): Class<VM> {
        // Takes the first type argument of the direct generic superclass; a subclass that does not
        // pass a concrete VM there fails with ClassCastException.
        val type: Type? =
            (javaClass.genericSuperclass as ParameterizedType?)?.actualTypeArguments?.get(0)
        return type as Class<VM>
    }

}
