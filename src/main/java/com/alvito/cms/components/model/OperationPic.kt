package com.alvito.cms.components.model

/**
 * One operated picture of a capsule floor.
 */
class OperationPic(
    var imgUrl: String? = null,
    var linkUrl: String? = null,
    var operationName: String? = null,
    var realLinkType: String? = null,
    var tagShow: Boolean = false
)
