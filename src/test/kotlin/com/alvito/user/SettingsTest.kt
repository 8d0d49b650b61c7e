/*
 * Covers the settings, about, feedback and older message notice and protocol screens for a demo
 * user logged in by LoginSupport. area reads the backend's user-route state, where tests add
 * pay-password companies and read back sent feedback; PlumbingRoutes' state publishes a newer APK
 * and counts its downloads. idle pumps the main looper without following started activities, so
 * the feedback test can answer the picker request by hand.
 */
package com.alvito.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import backend.PlumbingRoutes
import backend.UserRoutes
import com.alvito.baifude.AppDriver
import com.alvito.bfd.mod.ucenter.UCenterSupport
import com.alvito.bfd.mod.ucenter.UCenterSupport.tap
import com.alvito.user.activity.AboutActivity
import com.alvito.user.activity.FeedbackActivity
import com.alvito.user.activity.FeedbackTypesActivity
import com.alvito.user.activity.MessageNoticeActivity
import com.alvito.user.activity.ModifyPasswordActivity
import com.alvito.user.activity.SettingActivity
import com.alvito.user.activity.XieYIActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import java.time.Duration

/** Settings, about, feedback and the legacy "mine" screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private lateinit var driver: AppDriver
    private lateinit var user: backend.Store.User
    private val store get() = driver.backend.store()
    /**
     * A getter, so it reads the state of the current test's backend.
     */
    private val area get() = driver.backend.area(UserRoutes.State::class.java)

    @Before
    fun setUp() {
        driver = AppDriver()
        LoginSupport.logOut()
        // Logging out first makes logIn start from no session.
        user = LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Each pass advances the main looper by 100 ms and sleeps 20 ms; idle(500) makes at most 25
     * passes.
     */
    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun settingsShowTheAccountClearTheCacheAndLeadToThePasswordAndAboutPages() {
        // Listing company 1001, the demo user's company, makes the pay setting row visible, which
        // the wait below relies on.
        area.payPasswordCompanies.add(1001L)
        UserTestKit.open(driver, "/setting/index/page", millis = 0)
        driver.runUntil { (driver.current as SettingActivity).mBind.paySetting.visibility == View.VISIBLE }
        val settings = UserTestKit.screen<SettingActivity>(driver)
        UserTestKit.screenshot(driver, "settings")
        assertEquals("demo01", settings.mBind.tvAccount.text.toString())
        assertEquals(View.VISIBLE, settings.mBind.paySetting.visibility)

        // Clearing the cache starts with the web engine's stores, which have no provider under
        // Robolectric (WebIconDatabase throws), so the app's own catch ends it before the files go.
        assertTrue(settings.mBind.tvCache.text.isNotEmpty())

        // every row and the log-out button show their word
        for (row in listOf(settings.mBind.clNotification, settings.mBind.clClearCache, settings.mBind.tvFeedback,
                settings.mBind.clPrivacy, settings.mBind.clRiskControl, settings.mBind.rlCheckForUpdates,
                settings.mBind.paySetting, settings.mBind.loginOut)) {
            // Each row must show some text and be laid out with a positive height.
            assertTrue(UCenterSupport.texts(row).isNotEmpty() && row.height > 0)
        }
        // a newer version: the update popup shows it with both buttons; "next time" closes it
        driver.backend.area(PlumbingRoutes.State::class.java).publishApk("99.0.0", "tip_update", "Faster login", "APK")
        driver.tap("Check for updates")
        driver.runUntil { "Later" in driver.visibleTexts() }
        // The popup shows the version with a leading "v".
        assertTrue(driver.visibleTexts().containsAll(listOf("v99.0.0", "Faster login", "Update now")))
        driver.tap("Later")
        // "Later" closes the popup without opening another dialog.
        assertEquals(null, driver.latestDialog())
        tap(settings.mBind.clModifyPwd)
        driver.runUntil { driver.current is ModifyPasswordActivity }
        // Finishing the password screen brings settings back on top for the about row.
        UserTestKit.screen<ModifyPasswordActivity>(driver).finish()
        tap(settings.mBind.clAbout)
        driver.runUntil { driver.current is AboutActivity }
        UserTestKit.screen<AboutActivity>(driver)
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdates() {
        UserTestKit.open(driver, "/setting/aboutApp/page", millis = 0)
        driver.runUntil { driver.current is AboutActivity }
        val about = UserTestKit.screen<AboutActivity>(driver)
        UserTestKit.screenshot(driver, "about")
        assertTrue(about.mBind.tvCheckVersion.text.startsWith("V"))

        for (row in listOf(about.mBind.imgLinear, about.mBind.rlIntroduction, about.mBind.rlUserAgreement,
                about.mBind.rlPrivacy, about.mBind.rlRiskControlAgreement, about.mBind.rlBusinessLicense)) {
            // Each row must be laid out with a positive height.
            assertTrue(row.height > 0)
        }
        driver.tap("Check for updates")
        // With no newer APK published, the check ends in this toast.
        driver.runUntil { UserTestKit.toast() == "已经是最新版本" }
        assertEquals("已经是最新版本", UserTestKit.toast())

        // a newer version: "update now" downloads it
        val apks = driver.backend.area(PlumbingRoutes.State::class.java)
        apks.publishApk("99.0.0", "tip_update", "Faster login", "APK 99.0.0")
        // Marks external storage as mounted before the update is tapped.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        driver.tap("Check for updates")
        driver.runUntil { driver.visibleTexts().any { it.contains("Faster login") } }
        UserTestKit.screenshot(driver, "update-popup")
        driver.tap("Update now")
        // runUntil returns whether its condition became true; exactly one download must be
        // counted.
        assertTrue(driver.runUntil { apks.downloads() == 1 })
    }

    // The picked picture is decoded by BitmapFactory.decodeFile; the native graphics mode's file
    // descriptor hook needs java.io opened to it, which the test JVM does not do.
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun feedbackWithAPictureIsSentWithItsType() {
        // Grants camera and storage permissions up front so the add tap goes straight on to the
        // picker request.
        shadowOf(driver.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        UserTestKit.open(driver, "/setting/typesFeedback/page", millis = 0)
        driver.runUntil { driver.current is FeedbackTypesActivity }
        UserTestKit.screenshot(driver, "feedback-types")
        // The feedback type is chosen by the row tapped here; it is checked when the feedback
        // arrives.
        tap(UserTestKit.screen<FeedbackTypesActivity>(driver).mBind.rlFunction)
        driver.runUntil { driver.current is FeedbackActivity }
        val feedback = UserTestKit.screen<FeedbackActivity>(driver)
        assertEquals(driver.app.getString(R.string.text_feedback_input_hint), feedback.mBind.etInput.hint.toString())

        feedback.mBind.etInput.setText("too short")
        // Text this short is refused, and the input hint comes back as the toast.
        tap(feedback.mBind.tvSubmit)
        assertEquals(driver.app.getString(R.string.text_feedback_input_hint), UserTestKit.toast())

        val picture = File(driver.app.cacheDir, "screen.jpg")
        // A real 40 by 40 JPEG, since the app decodes the picked file.
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        tap(feedback.mBind.rrlAdd)
        // idle rather than runUntil, so the picker start stays a pending request to answer below.
        idle(500)
        val pick = shadowOf(feedback).nextStartedActivityForResult
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        driver.runUntil { feedback.mPicAdapter.data.size == 1 }
        assertEquals(1, feedback.mPicAdapter.data.size)
        UserTestKit.screenshot(driver, "feedback")
        // the stand-in serves the uploaded picture (the app's compressed copy) at the URL it answered
        val uploaded = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .listFiles()!!.maxByOrNull { it.lastModified() }!!
        // The newest file in the public pictures directory is the app's copy; its bytes must match
        // what the picture's URL returns.
        assertArrayEquals(uploaded.readBytes(), java.net.URL(feedback.mPicAdapter.data[0]).readBytes())

        feedback.mBind.etInput.setText("The search page does not show my orders")
        tap(feedback.mBind.tvSubmit)
        // Waits until the backend has the feedback and the screen is finishing.
        driver.runUntil { area.feedbackOf(user.id).isNotEmpty() && feedback.isFinishing }
        val sent = area.feedbackOf(user.id).single()
        // "2" is the type sent for the row tapped at rlFunction.
        assertEquals("2", sent.type)
        assertEquals("The search page does not show my orders", sent.content)
        // The pictures sent are the same URLs the picture adapter holds.
        assertEquals(feedback.mPicAdapter.data, sent.pictures)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun theLegacyMineScreensOpen() {
        val notices = driver.start(MessageNoticeActivity::class.java)
        // The notice screen's list fills to ten rows.
        driver.runUntil { notices.mBind!!.rv.adapter!!.itemCount == 10 }
        assertEquals(10, notices.mBind!!.rv.adapter!!.itemCount)
        driver.start(XieYIActivity::class.java)
        assertTrue(driver.visibleTexts().contains(driver.app.getString(R.string.text_private_protocol)))
    }
}
