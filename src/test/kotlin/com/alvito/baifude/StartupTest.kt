/*
 * Robolectric tests of a fresh start from LaunchActivity: one agrees to the privacy popup and
 * expects the login screen, the other logs in first and checks the headers the backend recorded on
 * the company info request. setUp clears the stored user and the privacy flag kept in MMKV, since
 * both survive across tests in the same JVM, so each test begins as a first run unless it logs in
 * itself. tearDown stops the driver, destroying its screens and its backend.
 */
package com.alvito.baifude

import android.view.View
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.main.R
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.LoginSupport
import com.alvito.user.UserTestKit
import com.alvito.user.activity.LoginByNumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start of the program: splash, privacy consent, the login screen; the common request headers. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        // a first run: no stored user and no consent yet (earlier tests in this JVM may have left them)
        LoginSupport.logOut()
        MmkvHelper.getInstance().setBoolean("has_show_privacy", false)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun firstRunShowsPrivacyPopupAndAgreeingOpensLogin() {
        driver.start(LaunchActivity::class.java)
        // latestDialog only counts a showing dialog of the current activity, so this waits for
        // LaunchActivity's own popup.
        driver.runUntil { driver.latestDialog() != null }
        val popup = driver.latestDialog()
        assertNotNull("privacy popup shown", popup)
        // work an earlier test left running may have just launched a page (StartPageUtils.mLastTime)
        LoginSupport.forgetLastPageLaunch()
        driver.tap(popup!!.context.getString(R.string.login_screens_agree))
        driver.runUntil { driver.current is LoginByNumActivity }
        assertTrue("reached ${driver.current}", driver.current is LoginByNumActivity)
    }

    @Test
    fun requestsCarryTheCommonHeadersAndTheSession() {
        LoginSupport.logIn(driver)
        val token = UserManager.getManager().user.token
        driver.start(LaunchActivity::class.java)
        driver.runUntil { driver.latestDialog() != null }
        // The company info request is only awaited after this tap, so the headers checked below
        // come from a request made once the terms were agreed.
        UserTestKit.tap(driver.latestDialog()!!.findViewById<View>(R.id.tv_agree))
        driver.runUntil { driver.backend.lastRequest("user/front/status/app/queryCurrentUserCompanyInfo") != null }
        val call = driver.backend.lastRequest("user/front/status/app/queryCurrentUserCompanyInfo")!!
        assertEquals(token, call.header("User-Token"))
        assertEquals("demo", call.header("Short-Domain"))
        assertEquals("bfdapp", call.header("terminal"))
        assertEquals("BFD", call.header("productType"))
        assertEquals("android", call.header("Device-Type"))
        assertEquals("release", call.header("Channel"))
        // The trace id differs per request, so only its length, 16 characters, is checked.
        assertEquals(16, call.header("X-B3-TraceId").length)
    }
}
