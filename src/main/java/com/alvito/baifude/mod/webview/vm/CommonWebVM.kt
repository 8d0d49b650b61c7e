/*
 * A web-page view model whose starting state is a default CommonWebState and whose process method
 * ignores every event, so no state changes here.
 */
package com.alvito.baifude.mod.webview.vm

import com.alvito.baifude.mod.webview.effect.CommonWebEffect
import com.alvito.baifude.mod.webview.effect.CommonWebEvent
import com.alvito.baifude.mod.webview.effect.CommonWebState
import com.alvito.common.viewmodel.YViewModel

class CommonWebVM : YViewModel<CommonWebState, CommonWebEffect, CommonWebEvent>() {
    override fun initState(): CommonWebState {
        return CommonWebState()
    }

    override fun process(ev: CommonWebEvent) {
    }


}
