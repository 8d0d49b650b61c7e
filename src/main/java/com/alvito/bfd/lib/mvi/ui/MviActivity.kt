package com.alvito.bfd.lib.mvi.ui

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alvito.bfd.lib.mvi.vm.XViewModel

abstract class MviActivity<STATE, EFFECT, EVENT, VM : XViewModel<STATE, EFFECT, EVENT>, VB : ViewBinding> :
    VBActivity<VB>() {

    abstract val vm: VM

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
