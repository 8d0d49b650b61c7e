/*
 * Adds coupon requests and clicks to the shared page refresh.
 */
package com.alvito.cms.components.callback

import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.cms.components.model.CmsCouponItem

interface CmsComponentCouponInToOutCallBack : CmsComponentCommonCallBack {
    fun getBeanIconUrl(): String?

    fun isLogin(): Boolean

    /**
     * The host fetches the coupons and answers through onCouponDataResponse.
     */
    fun bffCmsGetCouponList(item: CmsComponentBean, callBackGet: CmsGetCouponListOutToInCallBack)

    /**
     * Passes the receive status, the parallel key and text arrays, and a callback for reporting
     * the claim back.
     */
    fun onItemViewClick(receiveStatus: String?, keyList: Array<String>, textList: Array<String>, item: CmsCouponItem, title: String?, floorNum: String?, couponReceiveOutToInCallBack: CmsCouponReceiveOutToInCallBack)

    fun onCouponViewClickListener(data: CmsComponentCouponContentBean, floorNum: String?)
}
