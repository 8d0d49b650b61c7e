/*
 * Welfare card index events; each is a parameterless singleton object, so every use shares one
 * instance.
 */
package com.alvito.module.wallet.effect

sealed class WelfareCardIndexEvent {
    object CardCompanyType : WelfareCardIndexEvent()
    object FetchCardCount : WelfareCardIndexEvent()
    object FetchExpiredVisible : WelfareCardIndexEvent()
}
