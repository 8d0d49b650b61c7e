package com.alvito.bfd.lib.mvi.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alvito.bfd.lib.mvi.vm.XViewModel

abstract class MviActivity<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    VBActivity<VB>() {

    // Pages name their view model in one of three ways: override val VM, override val vm or
    // override fun getVM(). Each default reads the next, so overriding any one of them serves all
    // three. VM's getter gets its own JVM name, since getVM() is taken by the function.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getVMProperty")
    open val VM: VM get() = getVM()
    open val vm: VM get() = VM
    open fun getVM(): VM = vm

    abstract fun renderViewEffect(eff: EFFECT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observing with this activity as owner ties effect delivery to its lifecycle.
        // renderViewEffect is called for each emitted effect.
        vm.uiEffects.observe(this) { renderViewEffect(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.uiEffects.removeObservers(this)
    }
}
