package com.alvito.cms.components.model

/**
 * One tab of an aggregated nav grid floor with its entries.
 */
class CmsAggNavGridKKCategory(
    val name: String? = null,
    val seniors: ArrayList<CmsAggNavGridKKSenior>? = null
)
