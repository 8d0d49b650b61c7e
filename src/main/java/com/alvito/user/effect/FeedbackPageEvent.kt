/*
 * Inputs from the feedback page: an image upload, a submission, or saving typed text.
 */
package com.alvito.user.effect

import java.io.File

sealed class FeedbackPageEvent {

    data class UploadImageFile(val file: File): FeedbackPageEvent()

    /**
     * The type may be null.
     */
    data class OptionFeedBack(val data: MutableList<String>, val type: Int?): FeedbackPageEvent()

    data class SaveInputValue(val v: String): FeedbackPageEvent()
}
