/*
 * Drives the start-up version check against the test backend. publishApk sets the offered version,
 * its update kind, its notes text and the APK body. setUpdateUnionIds limits a forced update to
 * the company ids in its first list. Each test starts with a stored logged-in user and the
 * has_show_privacy flag set before launching. The forced case follows the tap to the download into
 * the app's external download folder and on to the install intent. The other cases assert that the
 * backend served no download.
 */
package com.alvito.plumbing

import android.content.Intent
import android.os.Environment
import android.widget.CheckBox
import android.widget.TextView
import backend.PlumbingRoutes
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.main.R
import com.alvito.main.activity.ForceUpdateActivity
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.UserTestKit
import com.blankj.utilcode.util.PathUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The forced update that blocks the app, and the optional update prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UpdateTest {

    private lateinit var driver: AppDriver
    private lateinit var state: PlumbingRoutes.State

    @Before
    fun setUp() {
        driver = AppDriver()
        state = driver.backend.area(PlumbingRoutes.State::class.java)
        PlumbingSupport.storeLoggedInUser(driver)
        MmkvHelper.getInstance().setBoolean("has_show_privacy", true)
        // a phone's shared storage is mounted (the APK goes to the app's download folder there)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * This is the seeded user's first company id, as a string, because setUpdateUnionIds takes
     * string ids.
     */
    private fun companyId() = driver.backend.store().usersByMobile(PlumbingSupport.MOBILE)[0].companyId.toString()

    /**
     * This is the path the download writes to. Deleting it first lets exists() below show that
     * this run downloaded the file.
     */
    private fun apkFile() = File(PathUtils.getExternalAppDownloadPath(), "bfdApp.apk")

    @Test
    fun forcedUpdateForTheUsersCompanyBlocksTheAppAndDownloadsTheApk() {
        state.publishApk("99.0.0", "force_update", "修复若干问题", "APK 99.0.0")
        // The user's own company is the only listed id, so the forced update applies to this user.
        driver.backend.store().setUpdateUnionIds(listOf(companyId()), listOf())
        apkFile().delete()

        driver.start(LaunchActivity::class.java)
        // Waits for the notes text as well as the page, so the asserts and the screenshot see a
        // filled-in page.
        assertTrue(driver.runUntil { driver.current is ForceUpdateActivity && driver.visibleTexts().contains("修复若干问题") })
        val page = driver.current as ForceUpdateActivity
        // endsWith allows a label before the version number in the same text view.
        assertTrue(driver.visibleTexts().any { it.endsWith("99.0.0") })
        assertTrue(driver.visibleTexts().contains("修复若干问题"))
        PlumbingSupport.shot(driver, "force-update")

        UserTestKit.tap(page.findViewById<TextView>(R.id.tv_update))
        // The wait result is not asserted here; if it timed out, the file and intent asserts below
        // fail instead.
        PlumbingSupport.idleUntil(30000) { apkFile().exists() && shadowOf(driver.app).peekNextStartedActivity() != null }
        // downloads counts the APK fetches the backend served, so 1 means the tap fetched the file
        // exactly once.
        assertEquals(1, state.downloads())
        // The file body equals what publishApk served, so the file is this download and not a
        // leftover.
        assertEquals("APK 99.0.0", apkFile().readText())
        val install = shadowOf(driver.app).nextStartedActivity
        // Either install action is accepted. The MIME type must be the APK type in both cases.
        assertTrue(install.action == Intent.ACTION_VIEW || install.action == Intent.ACTION_INSTALL_PACKAGE)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun forcedUpdateLimitedToOtherCompaniesLetsTheUserIn() {
        state.publishApk("99.0.0", "force_update", "修复若干问题", "APK 99.0.0")
        // Only an unrelated company id is listed, so the user's company falls outside the forced
        // update.
        driver.backend.store().setUpdateUnionIds(listOf("424242"), listOf())

        val launch = driver.start(LaunchActivity::class.java)
        // the version check has run and the start page has moved on
        assertTrue(driver.runUntil { driver.backend.lastRequest("misc/front/status/app/v1/device-version") != null && launch.isFinishing })
        assertNotEquals(ForceUpdateActivity::class.java, driver.current?.javaClass)
        assertEquals(0, state.downloads())
    }

    @Test
    fun optionalUpdateIsOfferedOnTheMainPageAndCanBeIgnored() {
        // The update kind here is tip_update rather than force_update, and the asserts expect a
        // popup that can be skipped.
        state.publishApk("98.0.0", "tip_update", "新增城市选择", "APK 98.0.0")
        // a returning user: the city was settled on an earlier start, so the main page shows at once
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))

        @Suppress("UNCHECKED_CAST")
        driver.start(Class.forName("com.alvito.main.activity.MainActivity") as Class<android.app.Activity>)
        // the popup that is showing (a later popup of the main page, e.g. a loading one, may be the latest dialog)
        PlumbingSupport.idleUntil(30000) { PlumbingSupport.shownDialogWith("新增城市选择") != null }
        // The decor view is the root that PlumbingSupport.find walks to reach the popup's own
        // views.
        val popup = PlumbingSupport.shownDialogWith("新增城市选择")!!.window!!.decorView
        assertTrue(PlumbingSupport.find<TextView>(popup) { it.text.endsWith("98.0.0") } != null)
        PlumbingSupport.shot(driver, "update-popup")

        // Ticking ignore and then next stores the offered version under ignoreApkVersion and
        // starts no download, as the two asserts check.
        UserTestKit.tap(PlumbingSupport.find<CheckBox>(popup) { it.id == R.id.cb_ignore }!!)
        UserTestKit.tap(PlumbingSupport.find<TextView>(popup) { it.id == R.id.tv_next }!!)
        // The short idle lets the click handlers finish their storage write before it is read.
        PlumbingSupport.idle(500)
        assertEquals("98.0.0", MmkvHelper.getInstance().getString("ignoreApkVersion"))
        assertEquals(0, state.downloads())
    }
}
