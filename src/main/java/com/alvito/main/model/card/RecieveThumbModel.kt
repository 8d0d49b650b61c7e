/*
 * One received like: the liker's name and avatar, the time, and the card it targets.
 */
package com.alvito.main.model.card

/**
 *我收到的赞数据列表
 * */
class RecieveThumbModel {
    var account: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean = false
    var isMe: Boolean = false
    /**
     * Same nullable target pair as RecieveCommentModel, with targetType as Int.
     */
    var targetId: Long? = null
    var targetType: Int? = null
    var thankCardName: String? = null
    var thankCardNameLan2: String? = null
    var thumbTime: String? = null
    var thumbUserHeadImg: String? = null
    var thumbUserName: String? = null
}
