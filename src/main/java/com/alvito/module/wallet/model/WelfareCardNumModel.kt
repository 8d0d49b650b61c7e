/*
 * Mutable counters of available, expired and used cards, each starting at 0.
 */
package com.alvito.module.wallet.model

class WelfareCardNumModel {
    var availableNum = 0
    var expiredNum = 0
    var usedNum = 0
}
