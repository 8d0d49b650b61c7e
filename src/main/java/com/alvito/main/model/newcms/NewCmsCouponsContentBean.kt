package com.alvito.main.model.newcms

/**
 * The coupon component's content: item.config holds its title, link and the coupons (by market
 * id) it offers.
 */
data class NewCmsCouponsContentBean(
    val item: NewCmsCouponsContentItem? = null
)
