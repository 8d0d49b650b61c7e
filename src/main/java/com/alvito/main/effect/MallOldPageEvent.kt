/*
 * Lists the closed set of requests a mall page can raise. Objects ask for data with no input,
 * while data classes carry a city, a Context, or a coupon id with its callback.
 */
package com.alvito.main.effect

import android.content.Context
import com.alvito.base.model.MainCityModel
import com.alvito.main.model.mall.CouponBack

sealed class MallOldPageEvent {
    object FetchProvince : MallOldPageEvent()
    data class ActionSwitchCity(val city: MainCityModel) : MallOldPageEvent()
    object FetchMallModule : MallOldPageEvent()
    object FetchUnReadMessage : MallOldPageEvent()
    object FetchShopCartCount : MallOldPageEvent()
    data class FetchCmsAppConfig(val ctx: Context) : MallOldPageEvent()
    object FetchHomeAir : MallOldPageEvent()
    data class ActionOperateCoupon(val id: Int, val clickBack: (CouponBack) -> Unit) :
        MallOldPageEvent()
    object GetCompanyInfoData : MallOldPageEvent()
}
