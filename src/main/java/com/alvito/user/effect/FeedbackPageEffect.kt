/*
 * Outcomes for the feedback page: an upload reply, toasts, a success signal, or hiding the loading
 * view.
 */
package com.alvito.user.effect

import com.alvito.user.model.UploadImageModel

sealed class FeedbackPageEffect {

    /**
     * The result is nullable, so receivers must handle a missing model.
     */
    data class ReplayUploadFile(val result: UploadImageModel?): FeedbackPageEffect()

    data class ShowToast(val message: String?): FeedbackPageEffect()

    data class HideLoadingToast(val message: String?): FeedbackPageEffect()

    object ReplayFeedbackSuccess: FeedbackPageEffect()

    object HideLoading: FeedbackPageEffect()
}
