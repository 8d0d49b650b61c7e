package com.alvito.bfd.lib.mvi.ui.frgment

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.alvito.bfd.lib.mvi.vm.XViewModel

abstract class MviFragment<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    VBFragment<VB>() {

    abstract fun renderViewEffect(eff: EFFECT)
    abstract val vm: VM
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observes with the fragment itself as owner, not the view lifecycle; the removal in
        // onDestroy pairs with this registration.
        vm.uiEffects().observe(this) {
            renderViewEffect(it)
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        vm.uiEffects().removeObservers(this)
    }
}
