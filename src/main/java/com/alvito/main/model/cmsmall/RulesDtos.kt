package com.alvito.main.model.cmsmall

/**
 * Same rule fields as RulesDto, but the code and id are nullable integers.
 */
data class RulesDtos(
    val mktCode: Int?,
    val mktRuleId: Int?,
    val assembleRuleDesc: String?
)
