/*
 * Defines the closed set of home page responses: a toast, or a reply carrying one fetched result
 * that may be null. Because the class is sealed, a when over it can cover every case without an
 * else branch.
 */
package com.alvito.baifude.effect

import com.alvito.baifu.mod.citypicker.bean.CitiesResultBean
import com.alvito.base.model.MainCityModel
import com.alvito.base.model.PersonalInfoModel
import com.alvito.bfd.ib.under.bean.CompanyConfigBean
import com.alvito.main.model.AppVersionModel
import com.alvito.main.model.UserPopupInfo

/**
 * @ClassName IndexPageEffect
 * @Description 主页-响应
 */
sealed class IndexPageEffect{
    /**
     * The message is nullable, so a receiver must decide what to do when it is null.
     */
    data class ShowToast(val message : String?):IndexPageEffect()
    data class ReplyCompanyInfo(val result: CompanyConfigBean?):IndexPageEffect()
    data class ReplyCurrentCity(val result: MainCityModel?):IndexPageEffect()
    data class ReplyApkVersion(val result: AppVersionModel?):IndexPageEffect()
    data class ReplyPersonInfo(val result: PersonalInfoModel?):IndexPageEffect()
    data class ReplyPopupInfo(val result: UserPopupInfo?):IndexPageEffect()
    data class ReplyCityList(val result: CitiesResultBean?):IndexPageEffect()
}
