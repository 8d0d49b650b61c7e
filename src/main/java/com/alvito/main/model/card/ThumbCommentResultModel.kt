/*
 * Like and comment totals for a target user plus unread counts, all defaulting to zero.
 */
package com.alvito.main.model.card

/**
 * 我的赞'/我的评论
 * */
class ThumbCommentResultModel {
    var commentCountByTargetUserId: Long = 0
    var countNotReadComments: Long = 0
    var countNotReadThumbs: Long = 0
    var isMe: Boolean = false
    var thumbCountByTargetUserId: Long = 0
}
