/*
 * Declares an empty sealed class that serves as a root effect type.
 */
package com.alvito.user.effect

sealed class WelfareToSigEffect {
}
