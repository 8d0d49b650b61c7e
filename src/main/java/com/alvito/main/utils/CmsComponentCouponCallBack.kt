/*
 * Connects the CMS coupon component to the app: the component calls in through
 * CmsComponentCouponInToOutCallBack, and this class answers from UserManager, loads and claims
 * coupons through CmsComponentCallBackUtils, opens pages with TurnUtilsKt and sends click
 * tracking. Utils results arrive as LiveData, so answers go back later through the inner callback
 * passed in, or as a page refresh on the outer callBack.
 */
package com.alvito.main.utils

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.cms.components.callback.CmsComponentCouponInToOutCallBack
import com.alvito.cms.components.callback.CmsComponentCouponOutToOutCallBack
import com.alvito.cms.components.callback.CmsCouponReceiveOutToInCallBack
import com.alvito.cms.components.callback.CmsGetCouponListOutToInCallBack
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.common.utils.ToastUtil
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.common.utils.tracking.Tracking
import com.alvito.common.utils.tracking.TrackingNames
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.jeremyliao.liveeventbus.LiveEventBus
import org.json.JSONObject

class CmsComponentCouponCallBack(
    private val callBack: CmsComponentCouponOutToOutCallBack,
    private val context: Context,
    private val utils: CmsComponentCallBackUtils
) : CmsComponentCouponInToOutCallBack {
    override fun getBeanIconUrl(): String? {
        return UserManager.manager.user.icon
    }

    override fun isLogin(): Boolean {
        return true
    }

    /**
     * A null result means no coupon data, so the outer callback is asked to refresh the whole
     * component; otherwise the data goes to callBackGet. observeForever is not tied to any
     * lifecycle.
     */
    override fun bffCmsGetCouponList(item: CmsComponentBean, callBackGet: CmsGetCouponListOutToInCallBack) {
        utils.bffCmsGetCouponList(item).observeForever(Observer {
            if (it == null) {
                callBack.onRefreshCmsComponentPage(item)
                return@Observer
            }
            callBackGet.onCouponDataResponse(it)
        })
    }

    override fun onItemViewClick(
        receiveStatus: String?,
        keyList: Array<String>,
        textList: Array<String>,
        item: CmsCouponItem,
        title: String?,
        floorNum: String?,
        couponReceiveOutToInCallBack: CmsCouponReceiveOutToInCallBack
    ) {
        // The coupon's own receiveStatus is matched against keyList: entry 0 claims the coupon,
        // entry 1 opens its list page. textList at the same index is the element text sent with
        // the click. keyList needs two entries whenever the status misses entry 0.
        when (item.receiveStatus) {
            keyList[0] -> {
                // Without a marketing id there is nothing to claim, so the click is dropped with
                // no tracking.
                val mktIdCode = item.mktId ?: return
                utils.bffCmsAppCouponReceive(mktIdCode).observeForever {
                    // Code "0" posts a refresh event on LiveEventBus and shows the success text.
                    // Code "101005" shows the server message. Any other code shows nothing, but
                    // the click is still tracked below.
                    if (TextUtils.equals("0", it?.code)) {
                        LiveEventBus.get("ev_mall_bff_cms_app_refresh", String::class.java).post("mall_bff_cms_app_refresh")
                        ToastUtil.show(context, context.getString(R.string.text_coupon_get_success))
                    } else if(TextUtils.equals("101005", it?.code)){
                        ToastUtil.show(context, it?.message)
                    }
                    utils.updateElementClick(textList[0], null, item, title, floorNum)
                }
            }
            keyList[1] -> {
                // An empty pageHref falls back to the mall marketing list, with marketId set to
                // item.mktId, pageType=coupon and union set to the user's short domain. The chosen
                // address is also sent with the click.
                val pageHref = if (TextUtils.isEmpty(item.pageHref)) UrlConst.MALL_URL + "/tmall/marketingList?marketId=" + item.mktId + "&pageType=coupon&union=" + UserManager.manager.user.shortDomain
                else item.pageHref
                TurnUtilsKt.turnWeb(context, pageHref, "", LoadingDelegate.typePartLoading)
                utils.updateElementClick(textList[1], pageHref, item, title, floorNum)
            }
            else -> {
                // empty operate
            }
        }
    }

    override fun onRefreshCmsComponentPage(item: CmsComponentBean) {
        callBack.onRefreshCmsComponentPage(item)
    }

    override fun onCouponViewClickListener(data: CmsComponentCouponContentBean, floorNum: String?) {
        // The link opens first, then a more-jump click is reported with the titles, link, floor
        // number and page code.
        TurnUtilsKt.turnWeb(context, data.linkUrl, "", LoadingDelegate.typePartLoading, false, data.realLinkType)
        val json = JSONObject().also {
            it.put("df_pagename", CompanyConfig.pageName)
            it.put("df_pageType", CompanyConfig.pageType)
            it.put("df_modulename", TrackingNames.Modules.mallDiscountCoupon)
            it.put("df_elementname", TrackingNames.Elements.moreJump)
            it.put("df_contentTitle", data.subTitle)
            it.put("df_content", data.title)
            it.put("df_JumpAddress", data.linkUrl)
            it.put("df_floorNum", floorNum)
            it.put("activityid", MemberInfoManager.getPageCode())  //活动代码
        }
        Tracking.elementClickCms(json)
    }

}
