/*
 * Sealed set of three data-free welfare-card events, each a singleton object.
 */
package com.alvito.user.effect

sealed class WelfareCardEvent{
    object FetchCardCount : WelfareCardEvent()

    object FetchExpiredVisible : WelfareCardEvent()

    object CardCompanyType : WelfareCardEvent()
}
