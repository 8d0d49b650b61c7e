/*
 * State class with no properties; not a data class, so instances compare by identity.
 */
package com.alvito.user.effect

class FeedbackTypesState()
