/*
 * One praise card as listed, with sender, receiver, times, artwork, amount, like and comment
 * counts, and whether the viewer liked it.
 */
package com.alvito.main.model.card

/**
 *表扬卡列表
 * */
class PraiseCardInfo {
    var account: String? = null
    var amountType: Int = 0
    var amt: Double = 0.0
    /**
     * Text form of the amount, held alongside the numeric amt.
     */
    var amtStr: String? = null
    var commentCount: Long = 0
    var headImg: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean = false
    var isThumb: Boolean = false
    var leaveMsg: String? = null
    var receiveTime: String? = null
    var receivedUserId: Long = 0
    var receivedUsername: String? = null
    var sendTime: String? = null
    var sendUsername: String? = null
    var thankCardName: String? = null
    var thankCardPic: String? = null
    var thumbCount: Long = 0
    var unit: String? = null
    var userThankCardId: Long = 0
}
