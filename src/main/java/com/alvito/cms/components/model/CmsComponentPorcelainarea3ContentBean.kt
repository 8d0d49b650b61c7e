package com.alvito.cms.components.model

/**
 * Content of a three-tile chip area floor.
 */
class CmsComponentPorcelainarea3ContentBean(
    val frontOperateSeat: ArrayList<FrontOperateSeat>? = null,
    val frontOperateSeatMini: ArrayList<FrontOperateSeatMini>? = null,
    var imageUrl: String? = null,
    var radioType: String? = null,
    var title: String? = null
)
