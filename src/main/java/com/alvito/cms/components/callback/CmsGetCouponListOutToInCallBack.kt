package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentCouponContentBean

/**
 * Hands a coupon floor the coupons' live state once the host has fetched it.
 */
interface CmsGetCouponListOutToInCallBack {
    fun onCouponDataResponse(data: CmsComponentCouponContentBean)
}
