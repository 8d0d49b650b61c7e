/*
 * Defines the closed set of replies a mall page can receive. Each data class wraps one result, and
 * each object is a bare signal. Because the class is sealed, a when over it can cover every case
 * without an else branch.
 */
package com.alvito.main.effect

import com.alvito.base.model.MainCityModel
import com.alvito.main.model.QueryHomeAirModel
import com.alvito.main.model.mall.CompanyInfoModel
import com.alvito.main.model.mall.MallCategoryModel
import com.alvito.main.model.mall.MallModel

sealed class MallOldPageEffect {
    /**
     * This is the only reply whose result cannot be null, so receivers may read the list directly.
     */
    data class ReplyHeadList(val result: ArrayList<MallModel>) : MallOldPageEffect()
    data class ReplyCurrentCity(val result: MainCityModel?) : MallOldPageEffect()
    data class ReplyTabList(val result: ArrayList<MallCategoryModel>?) : MallOldPageEffect()
    data class ReplyUnReadMessage(val result: Int?) : MallOldPageEffect()
    data class ReplyShopCartCount(val result: Int?) : MallOldPageEffect()
    object ShowFailedLayout : MallOldPageEffect()
    data class ReplySwitchCity(val result: String?) : MallOldPageEffect()
    data class ReplyHomeAir(val result: QueryHomeAirModel?) : MallOldPageEffect()

    data class ReplyShopCarUrl(val result: String?) : MallOldPageEffect()
    data class ReplySearchUrl(val result: String?) : MallOldPageEffect()
    object HideLoading : MallOldPageEffect()

    data class ReplayCompanyInfoData(val result: CompanyInfoModel?) : MallOldPageEffect()


}
