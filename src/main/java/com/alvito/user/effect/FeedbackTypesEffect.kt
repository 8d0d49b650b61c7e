/*
 * Sealed set of one-off outputs for feedback types, so a when over them can cover every case.
 */
package com.alvito.user.effect

import com.alvito.user.model.FeedbackTypesBean

sealed class FeedbackTypesEffect {
    data class ShowToast(val message: String?) : FeedbackTypesEffect()
    data class HideLoadingToast(val message: String?) : FeedbackTypesEffect()

    object HideLoading : FeedbackTypesEffect()

    /**
     * Carries the fetched list of feedback types as a mutable ArrayList.
     */
    data class ReplyFeedTypes(
        val result: ArrayList<FeedbackTypesBean>,
    ) : FeedbackTypesEffect()
}
