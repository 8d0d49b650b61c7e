package com.alvito.cms.components.model

/**
 * The shopping button of a health-food store entry: where a tap on it leads.
 */
class ShoppingButton(
    var jumpLink: String? = null
)
