/*
 * Copies the signed-in user's city, ids, account, token, name and language into cookies for the
 * .webapp.example domain, then flushes them. asyncCookies calls setNewCookie directly and reads
 * the user afresh on each call. The city and appCity cookies are always written, with a fixed pair
 * used when the user has no city. No device id is sent.
 */
package com.alvito.common.cookies

import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.usermanager.UserManager
import com.tencent.smtt.sdk.CookieManager

import java.net.URLEncoder

/**
 * 内部指定页面Cookie设置
 */
object AppointWebPageCookiesManager {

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
        // city is the user's current city id, or 145 when none is known.
        mCookieManager.setCookie(".webapp.example", "city=" + (if (cityId != 0L) cityId else 145L))
        // appCity takes the user's own name and id only when the id is nonzero and the name is
        // non-empty. For example, id 20 with an empty name writes city=20 but still gets the fixed
        // fallback appCity.
        if (cityId != 0L) {
            if (cityName.isNullOrEmpty().not()) {
                mCookieManager.setCookie(
                    ".webapp.example",
                    "appCity=" + cityName + "," + cityId
                )
            } else {
                mCookieManager.setCookie(".webapp.example", "appCity=上海,145")
            }
        } else {
            mCookieManager.setCookie(".webapp.example", "appCity=上海,145")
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
        // The cookie name embeds union, so union "abc" gives a cookie named bfd_ut_abc that
        // carries the token.
        mCookieManager.setCookie(".webapp.example", "bfd_ut_$union=$token")
        mCookieManager.setCookie(".webapp.example", "bfd_union=$union")
        // URL-encoding keeps non-ASCII letters and characters such as ';' from breaking the cookie
        // string, and a null name becomes empty.
        mCookieManager.setCookie(
            ".webapp.example",
            "unionUserName=" + URLEncoder.encode(realName.orEmpty(), "UTF-8")
        )
        mCookieManager.setCookie(".webapp.example", "df_lang=" + LanguageUtil.getStaticLanguage())
        mCookieManager.flush()
    }
}
