package com.alvito.cms.components.utils

/**
 * How a goods card shows its enterprise-exclusive price: V the member icon only, V_PRICE the
 * member price, V_DISCOUNT the member discount text, PART the price for part of the members, ALL
 * both price and text.
 */
enum class ExclusivePriceTypeRulesEnum {
    V,
    V_PRICE,
    V_DISCOUNT,
    PART,
    ALL
}
