/*
 * Feedback-type view model that starts from a default FeedbackTypesState. It routes only
 * FetchFeedType events to fetchFeedType and ignores every other event.
 */
package com.alvito.user.viewmodle

import androidx.lifecycle.viewModelScope

import com.alvito.bfd.lib.mvi.vm.XViewModel
import com.alvito.user.effect.FeedbackTypesEffect
import com.alvito.user.effect.FeedbackTypesEvent
import com.alvito.user.effect.FeedbackTypesState

import kotlinx.coroutines.launch

class FeedbackTypesVM : XViewModel<FeedbackTypesState, FeedbackTypesEffect, FeedbackTypesEvent>() {
    override fun initState(): FeedbackTypesState {
        return FeedbackTypesState()
    }

    override fun process(ev: FeedbackTypesEvent) {
        when (ev) {
            is FeedbackTypesEvent.FetchFeedType -> {
                fetchFeedType()
            }
            else -> {}
        }
    }

    private fun fetchFeedType() {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {

        }
    }
}
