/*
 * ViewModel for the already-selected screen. initState returns a fresh default state, and process
 * handles no event, so any event sent here changes nothing.
 */
package com.alvito.baifude.mod.getcolleague.vm

import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueEffect
import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueEvent
import com.alvito.baifude.mod.getcolleague.effect.AlreadySelectedColleagueState
import com.alvito.common.viewmodel.YViewModel

class AlreadySelectedColleagueVM : YViewModel<AlreadySelectedColleagueState, AlreadySelectedColleagueEffect, AlreadySelectedColleagueEvent>() {
    override fun initState(): AlreadySelectedColleagueState {
        return AlreadySelectedColleagueState()
    }

    override fun process(ev: AlreadySelectedColleagueEvent) {
    }
}
