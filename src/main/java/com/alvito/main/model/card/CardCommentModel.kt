/*
 * Holds one comment label with its tally and target, and every numeric field defaults to zero
 * rather than null.
 */
package com.alvito.main.model.card

/**
 * 卡片点评
 * */
class CardCommentModel {
    var label: String? = null
    var labelCode: String? = null
    var summaryCount: Long? = 0
    var targetId: Long? = 0
    var targetType: Long? = 0
    var targetUserId: Long? = 0
}
