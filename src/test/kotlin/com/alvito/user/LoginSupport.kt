package com.alvito.user

import backend.Store
import cn.jpush.android.api.JPushInterface
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.api.UserApi
import kotlinx.coroutines.runBlocking

/**
 * A logged-in user for tests of any area: logs in through the app's own SMS-code login calls against
 * the backend stand-in, stores the user with the app's own save (LoginByNumActivity.loginSuccess) and
 * caches the personal info the way the login screen does. Returns the stand-in's user.
 */
object LoginSupport {

    /**
     * @param mobile a phone the stand-in knows (the seed user 13800000000 by default)
     * @param companyId for a phone in several companies, the company to enter (default: the first)
     * The stand-in's slider captcha on SMS calls is turned off (UserTestKit.noCaptcha) for the test.
     */
    fun logIn(driver: AppDriver, mobile: String = "13800000000", companyId: Long? = null): Store.User {
        forgetLastPageLaunch()
        UserTestKit.noCaptcha(driver)
        val api = UserApi.serVice
        val user = runBlocking {
            api.bfdAppSendSms(hashMapOf("mobile" to mobile, "checkPopCaptcha" to true))
            val code = driver.backend.store().lastSmsCode(mobile) ?: error("no SMS code sent to $mobile")
            var res = api.bfdAppMobileCodeLogin(hashMapOf("mobile" to mobile, "smsCode" to code))
            if (res.code == HttpStatusCode.CODE_04028.code) {
                val choice = res.data?.companySelect?.firstOrNull { companyId == null || it.companyId == companyId.toString() }
                    ?: error("company $companyId not offered for $mobile")
                res = api.bfdAppFinallyLogin(hashMapOf("userAccessTokenCode" to choice.userAccessTokenCode!!))
            }
            check(res.data?.token != null) { "login of $mobile failed: ${res.code} ${res.message}" }
            LoginByNumActivity.loginSuccess(res.data)
            api.getPersonalInfo(JPushInterface.getRegistrationID(driver.app)).data
        } ?: error("no personal info for $mobile")
        user.setToDfflUser()
        UserManager.getManager().setPersonalInfo(user, true)
        MmkvHelper.getInstance().putObject("companyInfo", UserManager.getManager().user)
        return driver.backend.store().user(user.id)
    }

    /** Forgets the stored user, as the app's log out does, so a test starts logged out. */
    fun logOut() {
        forgetLastPageLaunch()
        UserManager.getManager().logOut(null, true)
        MemberInfoManager.clearAllInfo()
    }

    /**
     * The app holds back a login (or web) page launched within 1.5 s of the last one
     * (StartPageUtils.mLastTime); that time outlives a test in this JVM, and work an earlier test
     * left running may set it. A test starts with no launch yet, as the app does on a phone.
     */
    fun forgetLastPageLaunch() {
        StartPageUtils.mLastTime = 0L
    }
}
