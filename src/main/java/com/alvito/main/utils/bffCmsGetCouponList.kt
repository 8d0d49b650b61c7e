package com.alvito.main.utils

import android.text.TextUtils
import androidx.lifecycle.LiveDataScope
import com.alvito.base.usermanager.UserManager
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.CmsComponentCouponContentBean
import com.alvito.cms.components.model.CmsCouponItem
import com.alvito.main.api.MainApi
import com.alvito.main.model.newcms.NewCmsCouponsContentBean
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun LiveDataScope<CmsComponentCouponContentBean?>.bffCmsGetCouponList(
    item: CmsComponentBean, map: HashMap<String, Any?>, jsonObject: JSONObject, mktIdList: JSONArray
) {
    try {
        // Content that is not coupon content emits null and returns before any request is made.
        val couponsBean = item.content as? NewCmsCouponsContentBean ?: run {
            emit(null)
            return
        }
        val couponsConfig = couponsBean.item?.config
        couponsConfig?.list?.forEach {
            // Ids are appended to the caller's array, so reusing it across calls repeats earlier
            // ids.
            mktIdList.put(it.mktId)
        }
        map["msgId"] = System.currentTimeMillis()
        jsonObject.put("mktIdList", mktIdList)
        jsonObject.put("platform", 1)
        jsonObject.put("putChannel", 2)
        jsonObject.put("union", UserManager.manager.user.shortDomain)
        jsonObject.put("userId", UserManager.manager.user.userId)
        map["body"] = jsonObject.toString()
        val ee = MainApi.serVice.bffCmsGetCouponList(map as HashMap<String, Any>)
        // Only code "0" counts as success; a null response or any other code emits null.
        if (TextUtils.equals("0", ee?.code)) {
            val it = CmsComponentCouponContentBean()
            it.title = couponsConfig?.title
            it.subTitle = couponsConfig?.subTitle
            it.linkUrl = couponsConfig?.linkUrl
            it.lineStyle = couponsConfig?.lineStyle
            it.coupons = ee?.data as ArrayList<CmsCouponItem>?
            it.realLinkType = couponsConfig?.realLinkType

            // ========== 倒计时：计算"当前时间"和"优惠券最晚失效时间" ==========
            try {
                val list = ee?.data as ArrayList<CmsCouponItem>?

                // 把字符串时间转成毫秒时间戳
                val f = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                fun parseToMillis(s: String?): Long? {
                    if (s.isNullOrBlank()) return null
                    return try {
                        // Blank or unparsable times give null, so mapNotNull leaves those coupons
                        // out of the maximum.
                        f.parse(s)?.time
                    } catch (ignore: Exception) {
                        null
                    }
                }

                // 1) 用接口提供的当前时间作为基准
                val serverNowMs = parseToMillis(list?.firstOrNull()?.currentTime)

                // 2) 最晚失效取所有优惠券的最大 endTime
                val maxEndMs = list?.mapNotNull { c ->
                    c.showTypeBadge = couponsConfig?.showTypeBadge

                    // showTypeBadge is copied onto every coupon here, including ones whose endTime
                    // is left out.
                    parseToMillis(c.endTime)
                }?.maxOrNull()


                // 3) 写回到组件
                it.serverTime = serverNowMs?.toString()           // 当前时间
                // An empty list, or one with no parsable endTime, leaves this null.
                it.couponFinalEndTime = maxEndMs?.toString()       // 最晚失效时间
                it.showCountdown = couponsConfig?.showCountdown ?: false
            } catch (ignore: Exception) {
                // 计算失败：不影响券渲染
            }

            // Still emitted when the countdown step threw, so countdown fields may stay unset.
            emit(it)
        } else {
            emit(null)
        }
    } catch (ex: Exception) {
        emit(null)
    }
}
