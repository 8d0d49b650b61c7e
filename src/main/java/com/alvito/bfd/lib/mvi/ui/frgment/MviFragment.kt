package com.alvito.bfd.lib.mvi.ui.frgment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.alvito.bfd.lib.mvi.vm.XViewModel

abstract class MviFragment<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    VBFragment<VB>() {

    abstract fun renderViewEffect(eff: EFFECT)
    // Pages name their view model in one of three ways: override val VM, override val vm or
    // override fun getVM(). Each default reads the next, so overriding any one of them serves all
    // three. VM's getter gets its own JVM name, since getVM() is taken by the function.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getVMProperty")
    open val VM: VM get() = getVM()
    open val vm: VM get() = VM
    open fun getVM(): VM = vm
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the view lifecycle as owner, so each new view registers only once and its
        // observer goes with it.
        vm.uiEffects().observe(viewLifecycleOwner) {
            renderViewEffect(it)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        vm.uiEffects().removeObservers(this)
    }
}
