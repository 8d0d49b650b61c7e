/*
 * Sealed root for effects of the birthday receive screen; it declares no subtypes.
 */
package com.alvito.main.effect

sealed class BirthdayReceiveEffect {

}
