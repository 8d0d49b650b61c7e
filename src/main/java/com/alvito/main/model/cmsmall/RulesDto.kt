/*
 * Describes one marketing rule by code, rule id and assembled description.
 */
package com.alvito.main.model.cmsmall

data class RulesDto(
    val mktCode: String,
    val mktRuleId: String,
    val assembleRuleDesc: String
)
