package com.alvito.cms.components.model

/**
 * Content of a capsule floor.
 */
class CmsComponentCapsuleContentBean(
    var backgroundConfig: CapsuleBackgroundConfig? = null,
    var operationPic: ArrayList<OperationPic>? = null
)
