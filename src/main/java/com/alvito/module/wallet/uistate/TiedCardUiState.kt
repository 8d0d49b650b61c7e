/*
 * Holds immutable state, so updates go through copy; by default buttonState is false.
 */
package com.alvito.module.wallet.uistate

data class TiedCardUiState(
    val buttonState: Boolean = false,
    val cardPassword: String = "",
    val cardQRCode: String = ""
)
