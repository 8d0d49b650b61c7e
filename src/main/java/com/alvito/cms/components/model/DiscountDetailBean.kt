package com.alvito.cms.components.model

/**
 * One discount of a goods item (SalesroomCouponGood.discountDetails), kept as the server sends it.
 */
class DiscountDetailBean
