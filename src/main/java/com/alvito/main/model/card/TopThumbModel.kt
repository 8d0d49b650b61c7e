/*
 * One recent liker listed in CardSummaryInfoModel.topThumbList, with identity and avatar fields.
 */
package com.alvito.main.model.card

/**
 *最新点赞用户
 * */
class TopThumbModel {
    var account: String? = null
    var headImg: String? = null
    var headWords: String? = null
    var isDefaultHeadImg: Boolean = false
    var userId: Long? = null
    var userName: String? = null
}
