/*
 * Empty sealed event type; being sealed, it cannot be instantiated directly.
 */
package com.alvito.user.effect

sealed class NoMobileBindCheckCodeEvent {
}
