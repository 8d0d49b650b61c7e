/*
 * Sealed root for one-time effects of the card amount-input step.
 */
package com.alvito.main.effect

sealed class SendCardInputAmountEffect {

}
