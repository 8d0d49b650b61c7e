package com.alvito.cms.components.delegate

import com.alvito.cms.components.callback.CmsCouponReceiveOutToInCallBack
import com.alvito.cms.components.callback.CmsGetCouponListOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.cms.components.model.CmsCouponItem

/**
 * Fills a coupon floor's holder once the host has loaded its coupon list.
 */
internal class CouponListCallback(
    private val holder: CmsComponentCouponDelegate.ViewHolder,
    private val delegate: CmsComponentCouponDelegate,
    private val item: CmsComponentBean
) : CmsGetCouponListOutToInCallBack {
    override fun onCouponDataResponse(data: CmsComponentCouponContentBean) {
        delegate.showCouponContent(holder, item, data)
    }
}

/**
 * A tapped coupon of a floor is redrawn, so its receive state shows the latest value.
 */
internal class CouponItemClickCallback(
    private val content: CmsComponentCouponContentBean,
    private val adapter: CmsComponentCouponAdapter
) : CmsComponentCouponAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, cmsCouponBean: CmsCouponItem) {
        adapter.notifyItemChanged(position)
    }
}

/**
 * Identifies the coupon (adapter and position) whose receive request the host is handling.
 */
internal class ReceiveCallback(
    val adapter: CmsComponentCouponAdapter,
    val position: Int
) : CmsCouponReceiveOutToInCallBack
