/*
 * Three mutable card counters for available, used and expired cards, each starting at zero.
 */
package com.alvito.user.model

class WelfareCardNumModel {
    var availableNum: Int = 0
    //    已用
    var usedNum: Int = 0
    //    过期
    var expiredNum: Int = 0
}
