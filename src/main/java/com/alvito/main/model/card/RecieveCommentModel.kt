/*
 * One received comment: the commenter's name and avatar, the label chosen, the time, and the card
 * it targets.
 */
package com.alvito.main.model.card

/**
 *我的评论数据列表
 * */
class RecieveCommentModel {
    var account: String? = null
    var commentLabel: String? = null
    var commentTime: String? = null
    var commentUserHeadImg: String? = null
    var commentUserName: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean = false
    var isMe: Boolean = false
    /**
     * Nullable here, while CardCommentModel defaults targetId to zero and types targetType as Long
     * instead of Int.
     */
    var targetId: Long? = null
    var targetType: Int? = null
    var thankCardName: String? = null
    var thankCardNameLan2: String? = null
}
