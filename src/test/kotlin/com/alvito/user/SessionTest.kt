/*
 * Checks that each way a session can become invalid returns the app to LoginByNumActivity tagged
 * with its cause, with the token cleared and MemberInfoManager logged out, as assertBackOnLogin
 * checks. Every test logs the demo user in first, then ends its sessions in the store, sets a
 * foreign access domain, answers a request from a local HTTP server with code "99", calls the
 * relogin route, or logs out from settings.
 */
package com.alvito.user

import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.baifude.AppDriver
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.common.viewmodel.ErrorState
import com.alvito.common.viewmodel.MusicVM
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.activity.SettingActivity
import com.didi.drouter.api.DRouter
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Sent back to login when the session is invalid; log out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SessionTest {
    private lateinit var driver: AppDriver
    private lateinit var user: backend.Store.User
    private val store get() = driver.backend.store()

    @Before
    fun setUp() {
        driver = AppDriver()
        LoginSupport.logOut()
        // Logging out first makes logIn start from no session.
        user = LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() = driver.stop()

    private fun assertBackOnLogin(tag: String) {
        // The screen is checked first; the token and login flag may clear a moment later, hence
        // the wait before the assertions.
        val login = UserTestKit.screen<LoginByNumActivity>(driver)
        driver.runUntil { UserManager.getManager().user.token.isNullOrEmpty() && !MemberInfoManager.isLogin() }
        assertEquals(tag, login.intent.getStringExtra("tag"))
        assertTrue(UserManager.getManager().user.token.isNullOrEmpty())
        assertFalse(MemberInfoManager.isLogin())
    }

    @Test
    fun aSessionEndedElsewhereSendsTheUserBackToLogin() {
        // Ending every token of the user makes the app's next authenticated request fail.
        for (token in store.sessionTokens(user.id)) store.endSession(token)
        // 2500 ms gives the profile screen's requests time to fail and send the app back to login.
        UserTestKit.open(driver, "/ucenter/personalInfoDynamic/page", millis = 2500)

        assertBackOnLogin("otherPhone")
        driver.runUntil { driver.visibleTexts().contains(driver.app.getString(R.string.text_re_login_title)) }
        UserTestKit.screenshot(driver, "relogin")
        assertTrue(driver.visibleTexts().contains(driver.app.getString(R.string.text_re_login_title)))
    }

    @Test
    fun aStartWithASessionEndedElsewhereEndsOnTheLoginPage() {
        // Marks the privacy prompt as already shown, so the launch goes on past it.
        MmkvHelper.getInstance().setBoolean("has_show_privacy", true)
        // a returning user: an earlier start settled the city and reached the main page
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        driver.start(LaunchActivity::class.java)
        UserTestKit.assertOnMainScreen(driver)
        // Waiting for the home page request shows the first start finished its requests with a
        // valid session.
        driver.runUntil { driver.backend.lastRequest("cms/front/ecms/getHomePage") != null }

        for (token in store.sessionTokens(user.id)) store.endSession(token)
        LoginSupport.forgetLastPageLaunch()
        driver.start(LaunchActivity::class.java)
        assertBackOnLogin("otherPhone")
    }

    @Test
    fun anAccessDomainOfAnotherSessionAlsoSendsTheUserBackToLogin() {
        // The app now holds an access domain that does not match the session the backend knows.
        UserManager.getManager().user.accessDomainInfo = "AD-of-another-session"
        UserTestKit.open(driver, "/ucenter/personalInfoDynamic/page", millis = 2500)
        assertBackOnLogin("otherPhone")
    }

    @Test
    fun aTrackListAnsweredWithTheSessionInvalidCodeIsHandledOnce() {
        // Port 0 lets the system choose a free port; the real port is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers HTTP 200 with code "99" in the JSON body.
        server.createContext("/") { ex ->
            val body = "{\"code\":\"99\",\"errMsg\":\"login expired\"}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        val vm = MusicVM()
        var errors = 0
        // observeForever needs no lifecycle owner; each ErrorState the view model emits is
        // counted.
        vm.mNetState.observeForever { if (it is ErrorState) errors++ }
        // Points the app's requests at the local server; the finally block restores the backend's
        // URL even if the call fails, so assertBackOnLogin and later requests reach the backend
        // again.
        UrlConst.BASE_URL = "http://127.0.0.1:${server.address.port}/"
        try {
            // The call yields null when answered with that code.
            assertNull(runBlocking { vm.getTrackList(1L, 0, 0, 10) })
        } finally {
            UrlConst.BASE_URL = driver.backend.baseUrl()
            server.stop(0)
        }
        // Exactly one error state: the code is handled once.
        assertEquals(1, errors)
        assertBackOnLogin("otherPhone")
    }

    @Test
    fun theWebPagesReloginCallOpensLoginAsTimedOut() {
        UserTestKit.open(driver, "/setting/index/page")
        // The relogin route takes a JSON request; type "tokenTimeout" becomes the tag of the login
        // screen.
        DRouter.build("/handler/relogin").putExtra("request", "{\"type\":\"tokenTimeout\"}").start(driver.app)
        assertBackOnLogin("tokenTimeout")
    }

    @Test
    fun logOutFromSettingsEndsTheSessionAndClearsTheStoredUser() {
        UserTestKit.open(driver, "/setting/index/page")
        val settings = UserTestKit.screen<SettingActivity>(driver)
        UserTestKit.screenshot(driver, "logout-settings")
        settings.mBind.loginOut.performClick()

        assertBackOnLogin("loginOut")
        // Sessions end in the backend after the app logs out, hence the wait.
        driver.runUntil { store.sessionTokens(user.id).isEmpty() }
        assertTrue(store.sessionTokens(user.id).isEmpty())
        // Null when the stored entry is missing, has no token, or has an empty one.
        assertNull(MmkvHelper.getInstance().getObject("companyInfo", AlvitoUser::class.java)?.token?.ifEmpty { null })
    }
}
