package com.alvito.cms.components.model

/**
 * Content of a super nav grid floor.
 */
class CmsComponentNavGridSuperKinKongContentBean(
    var list: ArrayList<CmsNavGridSuperKKSenior>? = null,
    var row: Int? = null
)
