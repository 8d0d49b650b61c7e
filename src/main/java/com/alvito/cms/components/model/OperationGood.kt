package com.alvito.cms.components.model

/**
 * One operated goods of a goods slider 2 floor.
 */
class OperationGood(
    var goods: Goods? = null,
    var goodsName: String? = null,
    var linkUrl: String? = null,
    var operationName: String? = null,
    var operationSubtitle: String? = null,
    var subTagShow: Boolean = false
)
