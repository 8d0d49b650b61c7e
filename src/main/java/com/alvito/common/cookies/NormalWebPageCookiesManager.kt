/*
 * Copies the signed-in user's city, ids, account, token, name, language and device id into cookies
 * for the .webapp.example domain, then flushes them. asyncCookies calls setNewCookie directly and
 * reads the user afresh on each call. City cookies are written only when the user has a city, and
 * no fallback value is set.
 */
package com.alvito.common.cookies

import com.blankj.utilcode.util.DeviceUtils
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.tencent.smtt.sdk.CookieManager

import java.net.URLEncoder

object NormalWebPageCookiesManager {

    private val mCookieManager = CookieManager.getInstance()

    fun asyncCookies() {
        setNewCookie()
    }

    private fun setNewCookie() {
        val user = UserManager.getManager().user
        val cityId: Long = user.currentCityId
        val cityName: String? = user.currentCityName
        val account: String? = user.account
        val dfUserId: Long? = user.dfUserId
        val token: String? = user.token
        val redirectDomain: String? = user.shortDomain
        val union: String? = user.multiBudgetShortDomain
        val realName: String? = user.userName
        val userId: Long = user.userId
        mCookieManager.setAcceptCookie(true)
        // A zero city id means no city is known, so neither city nor appCity is written in that
        // case.
        if (cityId != 0L) {
            mCookieManager.setCookie(".webapp.example", "city=$cityId")
        }
        // appCity also needs a non-empty name, so id 20 with a null name writes city=20 and no
        // appCity.
        if (cityId != 0L) {
            if (cityName.isNullOrEmpty().not()) {
                mCookieManager.setCookie(
                    ".webapp.example",
                    "appCity=" + cityName + "," + cityId
                )
            }
        }
        if (DevelopControlProvider.isNetGrayControlOpened()) {
            mCookieManager.setCookie(
                ".webapp.example",
                "tag_group=gray"
            )
        }
        mCookieManager.setCookie(".webapp.example", "tm_userId=$dfUserId")
        mCookieManager.setCookie(".webapp.example", "mall_userId=$dfUserId")
        mCookieManager.setCookie(".webapp.example", "unionUserId=$userId")
        mCookieManager.setCookie(".webapp.example", "unionAccount=$account")
        // The cookie name embeds union, so union "abc" gives bfd_ut_abc carrying the token.
        mCookieManager.setCookie(".webapp.example", "bfd_ut_$union=$token")
        mCookieManager.setCookie(".webapp.example", "bfd_union=$union")
        mCookieManager.setCookie(
            ".webapp.example",
            "unionUserName=" + URLEncoder.encode(realName.orEmpty(), "UTF-8")
        )
        mCookieManager.setCookie(".webapp.example", "df_lang=" + LanguageUtil.getStaticLanguage())
        mCookieManager.setCookie(
            ".webapp.example",
            "dfDeviceId=" + DeviceUtils.getUniqueDeviceId()
        )
        // flush asks the cookie manager to persist every cookie written above.
        mCookieManager.flush()
    }
}
