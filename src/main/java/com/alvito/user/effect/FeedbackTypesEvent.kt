/*
 * Inputs for feedback types; the only case, FetchFeedType, carries no data.
 */
package com.alvito.user.effect

sealed class FeedbackTypesEvent {
    object FetchFeedType : FeedbackTypesEvent()
}
