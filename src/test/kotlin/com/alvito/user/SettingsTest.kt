package com.alvito.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import backend.UserRoutes
import com.alvito.baifude.AppDriver
import com.alvito.user.activity.AboutActivity
import com.alvito.user.activity.FeedbackActivity
import com.alvito.user.activity.FeedbackTypesActivity
import com.alvito.user.activity.MessageNoticeActivity
import com.alvito.user.activity.ModifyPasswordActivity
import com.alvito.user.activity.SettingActivity
import com.alvito.user.activity.UserEditorActivity
import com.alvito.user.activity.XieYIActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Rows 74 (settings), 76 (about), 77 (feedback) and 80 (the legacy "mine" screens). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private lateinit var driver: AppDriver
    private lateinit var user: backend.Store.User
    private val store get() = driver.backend.store()
    private val area get() = driver.backend.area(UserRoutes.State::class.java)

    @Before
    fun setUp() {
        driver = AppDriver()
        LoginSupport.logOut()
        user = LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() = driver.stop()

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun settingsShowTheAccountClearTheCacheAndLeadToThePasswordAndAboutPages() {
        area.payPasswordCompanies.add(1001L)
        val junk = File(driver.app.cacheDir, "junk.bin").apply { writeBytes(ByteArray(4096)) }
        UserTestKit.open(driver, "/setting/index/page")
        val settings = UserTestKit.screen<SettingActivity>(driver)
        UserTestKit.screenshot(driver, "74-settings")
        assertEquals("demo01", settings.mBind.tvAccount.text.toString())
        assertEquals(View.VISIBLE, settings.mBind.paySetting.visibility)

        settings.mBind.clClearCache.performClick()
        driver.run(2000)
        assertFalse(junk.exists())

        settings.mBind.clModifyPwd.performClick()
        driver.run(800)
        UserTestKit.screen<ModifyPasswordActivity>(driver).finish()
        settings.mBind.clAbout.performClick()
        driver.run(800)
        UserTestKit.screen<AboutActivity>(driver)
    }

    @Test
    fun aboutShowsTheVersionAndChecksForUpdates() {
        UserTestKit.open(driver, "/setting/aboutApp/page")
        val about = UserTestKit.screen<AboutActivity>(driver)
        UserTestKit.screenshot(driver, "76-about")
        assertTrue(about.mBind.tvCheckVersion.text.startsWith("V"))

        about.mBind.rlCheckForUpdates.performClick()
        driver.run(1500)
        assertEquals("已经是最新版本", UserTestKit.toast())

        store.setLatestVersion("99.0.0", "tip_update", "https://downloads.invalid/app.apk", "Faster login")
        about.mBind.rlCheckForUpdates.performClick()
        driver.run(2000)
        assertTrue(driver.visibleTexts().any { it.contains("Faster login") })
    }

    @Test
    fun feedbackWithAPictureIsSentWithItsType() {
        shadowOf(driver.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        UserTestKit.open(driver, "/setting/typesFeedback/page")
        UserTestKit.screen<FeedbackTypesActivity>(driver).mBind.rlFunction.performClick()
        driver.run(1000)
        val feedback = UserTestKit.screen<FeedbackActivity>(driver)

        feedback.mBind.etInput.setText("too short")
        feedback.mBind.tvSubmit.performClick()
        assertEquals(driver.app.getString(R.string.text_feedback_input_hint), UserTestKit.toast())

        val picture = File(driver.app.cacheDir, "screen.jpg")
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        feedback.mBind.rrlAdd.performClick()
        idle(500)
        val pick = shadowOf(feedback).nextStartedActivityForResult
        shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        driver.run(2000)
        assertEquals(1, feedback.mPicAdapter.data.size)
        UserTestKit.screenshot(driver, "77-feedback")

        feedback.mBind.etInput.setText("The search page does not show my orders")
        feedback.mBind.tvSubmit.performClick()
        driver.run(1500)
        val sent = area.feedbackOf(user.id).single()
        assertEquals("2", sent.type)
        assertEquals("The search page does not show my orders", sent.content)
        assertEquals(feedback.mPicAdapter.data, sent.pictures)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun theLegacyMineScreensOpen() {
        val notices = driver.start(MessageNoticeActivity::class.java)
        driver.run(300)
        assertEquals(10, notices.mBind!!.rv.adapter!!.itemCount)
        driver.start(XieYIActivity::class.java)
        assertTrue(driver.visibleTexts().contains(driver.app.getString(R.string.text_private_protocol)))
        val editor = driver.start(UserEditorActivity::class.java)
        assertEquals(8, editor.itemList.size)
        assertNotNull(editor.findViewById<View>(R.id.recycler_view))
    }
}
