/*
 * Describes one comment label with its code, second-language text and type, and selected starts
 * false.
 */
package com.alvito.main.model.card

/**
 * 点评标签列表
 * */
class CommentLabelModel {
    var id: Long = 0
    var label: String? = ""
    var labelCode: String? = null
    var labelLan2: String? = null
    var labelType: Int? = null
    /**
     * The only field here with no counterpart in CardCommentModel.
     */
    var selected:Boolean=false
}
