package com.alvito.jpush

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.alvito.baifude.AppDriver
import com.alvito.baifude.ddshare.DDShareActivity
import com.alvito.baifude.mod.webview.WebSupport
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.lib.widget.utils.ClickTimeUtils
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog

/** Push broadcasts, a tapped notification, a vendor-channel click, the push service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        // a tap comes with no other tap within the second before it (ClickTimeUtils holds back a second
        // one) and no page launched just before (StartPageUtils): earlier tests in this JVM leave both
        ClickTimeUtils::class.java.getDeclaredField("mClickTime").apply { isAccessible = true }.setLong(null, 0L)
        LoginSupport.forgetLastPageLaunch()
    }

    @After
    fun tearDown() = driver.stop()

    private val pageExtras = """{"urlType":2,"jumpUrl":"https://corp.m.portal.example/notice/7"}"""

    /** No stored user: the app's own personal info is forgotten, as after a fresh install. */
    private fun loggedOut() {
        UserManager::class.java.getDeclaredField("personalInfo").apply { isAccessible = true }.set(null, null)
    }

    private fun redirectTarget(page: NormalWebActivity): String? =
        Uri.parse(WebSupport.lastLoadedUrl(WebSupport.webView(page))).getQueryParameter("redirectUrl")

    /** The push SDK's broadcasts reach the declared receiver, which logs them. */
    @Test
    fun pushBroadcastsReachTheReceiver() {
        ShadowLog.clear()
        val pkg = driver.app.packageName
        val registration = Intent("cn.jpush.android.intent.REGISTRATION").addCategory(pkg).setPackage(pkg)
            .putExtra("cn.jpush.android.REGISTRATION_ID", "1a0018970a6c8d1c")
        assertTrue(driver.app.packageManager.queryBroadcastReceivers(registration, 0)
            .any { it.activityInfo.name == MyReceiver::class.java.name })
        driver.app.sendBroadcast(registration)
        driver.app.sendBroadcast(Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(pkg).setPackage(pkg)
            .putExtra("cn.jpush.android.MESSAGE", "hello"))
        driver.app.sendBroadcast(Intent("cn.jpush.android.intent.CONNECTION").addCategory(pkg).setPackage(pkg)
            .putExtra("cn.jpush.android.CONNECTION_CHANGE", true))
        fun received() = ShadowLog.getLogsForTag("JIGUANG-Example").map { it.msg }
        WebSupport.idleUntil(30000) { received().any { it.contains("connected state change") } }
        val logs = received()
        assertTrue(logs.toString(), logs.any { it.contains("接收Registration Id : 1a0018970a6c8d1c") })
        assertTrue(logs.toString(), logs.any { it.contains("自定义消息: hello") })
        assertTrue(logs.toString(), logs.any { it.contains("connected state change to true") })
    }

    /** A tapped notification with a url opens that page for a logged-in user. */
    @Test
    fun tappedNotificationOpensItsPage() {
        WebSupport.logIn(driver)
        BfdJPushMessageService().onNotifyMessageOpened(driver.app, NotificationMessage("m1", "通知", "内容", pageExtras))
        assertTrue(driver.runUntil { driver.current is NormalWebActivity && redirectTarget(driver.current as NormalWebActivity) != null })
        val page = driver.current as NormalWebActivity
        assertEquals("https://corp.m.portal.example/notice/7", redirectTarget(page))
        WebSupport.shot(driver, "notification-page")
    }

    /** A page name routes to a native screen. */
    @Test
    fun tappedNotificationWithAPageNameOpensTheScreen() {
        WebSupport.logIn(driver)
        BfdJPushMessageService().onNotifyMessageOpened(driver.app,
            NotificationMessage("m2", "通知", "内容", """{"urlType":1,"pageName":"setting"}"""))
        WebSupport.idleUntil(500) { false }
        assertEquals("com.alvito.user.activity.SettingActivity", shadowOf(driver.app).nextStartedActivity?.component?.className)
    }

    /** Not logged in, the app starts with the payload, and routes it once the user is in. */
    @Test
    fun tappedNotificationWhenLoggedOutStartsTheAppWithThePayload() {
        loggedOut()
        BfdJPushMessageService().onNotifyMessageOpened(driver.app, NotificationMessage("m3", "通知", "内容", pageExtras))
        val launch = shadowOf(driver.app).nextStartedActivity
        assertNotNull(launch)
        assertEquals("com.alvito.main.activity.LaunchActivity", launch.component?.className)
        assertEquals(pageExtras, launch.getStringExtra("params"))

        // after the login the app starts again with that intent and routes the payload to the page
        WebSupport.logIn(driver)
        // the privacy terms were agreed on an earlier start (the push SDK runs only after that)
        MmkvHelper.getInstance().setBoolean("has_show_privacy", true)
        driver.start(Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java), launch)
        driver.runUntil { driver.started.any { it is NormalWebActivity } }
        val page = driver.started.filterIsInstance<NormalWebActivity>().lastOrNull()
        assertNotNull("reached ${driver.current}", page)
        assertEquals("https://corp.m.portal.example/notice/7", redirectTarget(page!!))
    }

    /** A vendor-channel click opens the page and reports the message as opened. */
    @Test
    fun vendorChannelClickOpensThePageAndReportsIt() {
        WebSupport.logIn(driver)
        val extra = """{"msg_id":"v-42","rom_type":2,"n_extras":$pageExtras}"""
        val click = driver.start(OpenClickActivity::class.java,
            Intent(driver.app, OpenClickActivity::class.java).putExtra("JMessageExtra", extra))
        assertTrue(click.isFinishing)
        assertTrue(JPushInterface.getOpenedMessageIds().contains("v-42"))
        assertTrue(driver.runUntil { driver.current is NormalWebActivity && redirectTarget(driver.current as NormalWebActivity) != null })
        assertEquals("https://corp.m.portal.example/notice/7", redirectTarget(driver.current as NormalWebActivity))
    }

    /** The push connection service is declared for the SDK's action and runs. */
    @Test
    fun pushServiceIsDeclaredAndRuns() {
        val action = Intent("cn.jiguang.user.service.action").setPackage(driver.app.packageName)
        val found = driver.app.packageManager.queryIntentServices(action, 0)
        assertEquals(JpushService::class.java.name, found.single().serviceInfo.name)
        val service = Robolectric.buildService(JpushService::class.java, action).create().get()
        assertEquals(null, service.onBind(action))
    }

    /** DingTalk returns to the app through DDShareActivity, which another app may start. */
    @Test
    fun dingTalkCallbackCanBeStartedByAnotherApp() {
        val info = driver.app.packageManager.getActivityInfo(ComponentName(driver.app, DDShareActivity::class.java), 0)
        assertTrue(info.exported)
    }
}
