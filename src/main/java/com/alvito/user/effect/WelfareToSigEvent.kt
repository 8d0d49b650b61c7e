/*
 * Declares an empty sealed class that serves as a root event type.
 */
package com.alvito.user.effect

sealed class WelfareToSigEvent{
}
