/*
 * Screen state whose defaults give blank inputs, false flags and send-code state 0.
 */
package com.alvito.module.wallet.uistate

data class TiedCardBindPhoneUiState(

    val buttonState: Boolean = false,

    val etPhoneValue: String? = "",

    val etVerCodeValue: String? = "",

    val privacyAgreeState: Boolean = false,

    val sendCodeState: Int = 0,
)
