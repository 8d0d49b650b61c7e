/*
 * Sealed root for events of the birthday receive screen; it declares no subtypes.
 */
package com.alvito.main.effect

sealed class BirthdayReceiveEvent {

}
