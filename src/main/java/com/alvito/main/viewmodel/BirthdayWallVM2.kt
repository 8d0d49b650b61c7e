/*
 * Supplies the state for the birthday wall screen: each instance starts from a default-constructed
 * BirthdayWallState, and incoming events are accepted but trigger no work.
 */
package com.alvito.main.viewmodel

import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.main.effect.BirthdayWallEffect
import com.alvito.main.effect.BirthdayWallEvent
import com.alvito.main.effect.BirthdayWallState

class BirthdayWallVM2() : XViewModel<BirthdayWallState, BirthdayWallEffect, BirthdayWallEvent>() {

    override fun initState(): BirthdayWallState {
        return BirthdayWallState()
    }

    override fun process(ev: BirthdayWallEvent) {

    }


}
