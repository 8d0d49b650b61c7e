package com.alvito.cms.components.callback

/**
 * Passed along with a coupon click so the host can report a claim back to the coupon floor; the
 * host answers by refreshing the page instead.
 */
interface CmsCouponReceiveOutToInCallBack
