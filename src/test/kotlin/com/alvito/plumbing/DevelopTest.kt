/*
 * Covers the developer options page and the older URL test page. The first test opens the options
 * page by ten taps on the login page's app name and turns on the web console. It then switches to
 * the stage environment and checks that the base URL, the stored domain and the cleared token all
 * change at once, while the login page is only queued. The second test switches back to release
 * and expects the next LaunchActivity to stay open with nothing queued. tearDown restores release,
 * removes the stored domain and turns the console off, because the environment and the store
 * outlive a test.
 */
package com.alvito.plumbing

import android.net.Uri
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.global.environment.DevelopControlProvider
import com.alvito.baifude.mod.global.environment.EnvStoreProvider
import com.alvito.baifude.mod.global.environment.EnvType
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.LoginSupport
import com.alvito.user.R
import com.alvito.user.UserTestKit
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.databinding.UserOpenDevelopSettingActivityBinding
import com.alvito.user.databinding.UserTestActivityBinding
import com.alvito.user.test.OpenDevelopSettingActivity
import com.alvito.user.test.TestWebActivity
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The developer options and the legacy environment switcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DevelopTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        // A logged-in user, so the switch can be seen clearing the token.
        PlumbingSupport.storeLoggedInUser(driver)
        // a page launch of an earlier test would hold back this test's (StartPageUtils.mLastTime)
        LoginSupport.forgetLastPageLaunch()
    }

    @After
    fun tearDown() {
        EnvStoreProvider.resetEnvType(EnvType.RELEASE)
        // the switch stores the chosen host, which the next start checks (the store outlives a test)
        MmkvHelper.getInstance().remove("domainSave")
        DevelopControlProvider.setWebConsoleControl(false)
        driver.stop()
    }

    @Test
    fun developerOptionsSwitchTheEnvironmentAndSendTheUserToLogin() {
        // ten taps on the login page's app name open the page
        val loginPage = driver.start(LoginByNumActivity::class.java)
        // Exactly ten taps; the options page is only queued, then started with that intent.
        repeat(10) { UserTestKit.tap(loginPage.mBind!!.appName) }
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(OpenDevelopSettingActivity::class.java.name, next.component!!.className)
        val page = driver.start(OpenDevelopSettingActivity::class.java, next)
        val bind = page.mBind as UserOpenDevelopSettingActivityBinding
        // Before any switch, the page shows the release environment.
        assertTrue(driver.visibleTexts().contains("当前环境 release"))
        PlumbingSupport.shot(driver, "develop-options")

        UserTestKit.tap(bind.swtWebConsole)
        assertTrue(DevelopControlProvider.isWebConsoleControlOpened())
        // The console flag is kept in the MMKV store under local_store_h5_show_console.
        assertEquals(true, LocalStore.get(StoreTypes.MMKV).getBoolean("local_store_h5_show_console"))

        UserTestKit.tap(bind.btnSwitchEnv)
        // Gives the environment popup time to show before its item is looked up.
        PlumbingSupport.idle(300)
        val popup = driver.latestDialog()!!.window!!.decorView
        // The stage item is found by its id inside the popup's decor view.
        UserTestKit.tap(PlumbingSupport.find<TextView>(popup) { it.id == R.id.tv_stage }!!)

        // switched synchronously; the login page is only queued, so nothing calls the new host
        assertEquals(EnvType.STAGE, EnvStoreProvider.getEnvType())
        assertEquals("https://corp.m.stage.portal.example/", UrlConst.BASE_URL)
        // The chosen host is persisted as domainSave, which tearDown removes.
        assertEquals(UrlConst.BASE_URL, LocalStore.get(StoreTypes.MMKV).getString("domainSave"))
        // The switch logs the user out, leaving the token empty.
        assertTrue(UserManager.getManager().user.token.isNullOrEmpty())
        val login = shadowOf(driver.app).nextStartedActivity
        assertEquals(LoginByNumActivity::class.java.name, login.component!!.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSwitchBackToReleaseLetsTheNextStartThrough() {
        // Starts in stage, so choosing release is a real change.
        EnvStoreProvider.resetEnvType(EnvType.STAGE)
        // Queues the options page; the test starts it from that queued intent.
        StartPageUtils.startDevelopPage(driver.app)
        val page = driver.start(OpenDevelopSettingActivity::class.java, shadowOf(driver.app).nextStartedActivity)
        (page.mBind as UserOpenDevelopSettingActivityBinding).btnSwitchEnv.performClick()
        PlumbingSupport.idle(300)
        val popup = driver.latestDialog()!!.window!!.decorView
        PlumbingSupport.find<TextView>(popup) { it.id == R.id.tv_release }!!.performClick()
        // Switching to release also stores its base URL as domainSave.
        assertEquals(UrlConst.BASE_URL, LocalStore.get(StoreTypes.MMKV).getString("domainSave"))
        shadowOf(driver.app).nextStartedActivity // the login page the switch opens

        // the start's environment check passes: no developer page, the start page stays
        val launch = driver.start(LaunchActivity::class.java)
        // The launch page neither finishes nor queues another page, so the stored domain matched
        // the environment.
        assertFalse(launch.isFinishing)
        assertEquals(null, shadowOf(driver.app).peekNextStartedActivity())
    }

    @Test
    fun legacySwitcherOpensATypedUrlInTheWebPage() {
        val page = driver.start(TestWebActivity::class.java)
        val bind = page.mBind as UserTestActivityBinding
        bind.urlEd.setText("https://h5.example/page")
        // Calls the page's click handler directly with the button view.
        page.onClick(bind.button)
        // Opening the typed URL may wait on network work, hence the 30 s bound.
        assertTrue(PlumbingSupport.idleUntil(30000) { shadowOf(driver.app).peekNextStartedActivity() != null })
        // The started web page receives its address in the url extra.
        val url = shadowOf(driver.app).nextStartedActivity.getStringExtra("url")!!
        // the web page gets the typed URL, directly or as the redirect target of the portal
        assertEquals("https://h5.example/page", Uri.parse(url).getQueryParameter("redirectUrl") ?: url)
    }
}
