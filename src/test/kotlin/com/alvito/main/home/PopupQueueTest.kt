/*
 * Queues popups for the logged-in user in the backend state, starts the main screen, and walks
 * through them by tapping each popup's close or action word. At every step it checks the dialog
 * class and its texts. The dialogs are expected in the same order as the addPopup calls, and each
 * tap must close the current dialog before the next wait can pass. The other two tests check that
 * a birthday reminder with no colleagues is fetched but never shown, and that the update popup
 * appears after the mobile-binding popup for a user without a mobile number.
 */
package com.alvito.main.home

import com.alvito.baifude.AppDriver
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.dialog.remind.BlessingOpDialog
import com.alvito.main.dialog.remind.IndexRedEnvelopeDialog
import com.alvito.main.dialog.remind.MallBusinessDialog
import com.alvito.main.dialog.remind.ThankCardDialog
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

/** The main screen's popup queue shows the user's popups one after another. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class PopupQueueTest {

    private lateinit var driver: AppDriver
    private var userId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        userId = HomeSupport.loggedInWithCity(driver).id
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun popupsShowInTheirOrderOneAtATimeAndOnlyOnce() {
        val state = HomeSupport.state(driver)
        // The notice popup is expected to show as MallBusinessDialog, the first dialog checked
        // below.
        state.addPopup(userId, "noticePopupVO", mutableMapOf<String, Any>("id" to 9L, "popupCode" to "NOTICE-9", "popPic" to "", "name" to "Holiday"))
        state.addPopup(userId, "thankCardPopupVO", mutableMapOf<String, Any>("popupCode" to "THANK-1", "signName" to "Carol",
            "content" to "Thanks for the help", "otherCount" to 2))
        // The care popup is expected to show as BlessingOpDialog, after the thank card.
        state.addPopup(userId, "carePopupVO", mutableMapOf<String, Any>("popupCode" to "CARE-1", "popupTemplateId" to "2",
            "popupContentType" to "1", "callName" to "Dear Ann", "content" to "Happy holidays", "buttonContent" to "Thanks", "onlyPopup" to true))
        state.addPopup(userId, "redPacketsPopupVO", mutableMapOf<String, Any>("popupCode" to "RED-1", "sendUserName" to "Alice",
            "leaveMsg" to "Happy new year", "count" to 0, "refId" to "778"))
        state.addPopup(userId, "birthdayReminderPopupVO", mutableMapOf("popupCode" to "BIRTH-1",
            "userInfoBaseVO" to listOf(mapOf("id" to 7L, "userName" to "Bob", "isDefaultHeadImg" to true, "headPortraitWordsPic" to "B"))))
        state.addPopup(userId, "bfdShopPopupVO", mutableMapOf<String, Any>("popupCode" to "SHOP-1", "id" to 5L, "name" to "Spring sale"))
        state.addPopup(userId, "medalPopVO", mutableMapOf<String, Any>("popupCode" to "MEDAL-1", "name" to "Early bird",
            "gainOrder" to 3, "linkUrl" to "https://medals.example/mine"))

        driver.start(MainActivity::class.java)
        // The first popup gets up to 20 s to appear; each later step waits up to 5 s.
        assertTrue(HomeSupport.idleUntil(20000) { driver.latestDialog() is MallBusinessDialog })
        HomeSupport.shot(driver, "notice")

        // a finger on each popup's close word closes it, and the next popup shows
        driver.tap("关闭")
        assertTrue(HomeSupport.idleUntil(5000) { driver.latestDialog() is ThankCardDialog })
        // The thank card must show the signer's name and the view-all word, and must not show the
        // other action word checked on the next line; on failure the message lists the visible
        // texts.
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("Carol", "查看全部")))
        assertFalse(driver.visibleTexts().contains("去看看"))
        HomeSupport.shot(driver, "thank-card")
        driver.tap("关闭")
        assertTrue(HomeSupport.idleUntil(5000) { driver.latestDialog() is BlessingOpDialog })
        HomeSupport.shot(driver, "blessing")
        driver.tap("关闭")
        assertTrue(HomeSupport.idleUntil(5000) { driver.latestDialog() is IndexRedEnvelopeDialog })
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.contains("Alice的红包") && texts.contains("Happy new year"))
        HomeSupport.shot(driver, "red-envelope")

        // the red envelope's cover opens the opened red envelope, and the birthday reminder follows
        HomeSupport.startedIntents(driver)
        driver.tap("拆红包", 0)
        HomeSupport.idle(500)
        // The opened envelope is started with the popup's refId "778" as its id extra.
        assertTrue(HomeSupport.startedIntents(driver).any { it.getStringExtra("id") == "778" })
        // The birthday reminder is recognised by a visible text that starts with the colleague's
        // name.
        assertTrue(HomeSupport.idleUntil(5000) { driver.visibleTexts().any { it.startsWith("Bob") } })
        HomeSupport.shot(driver, "birthday")
        driver.tap("关闭")
        // The shop popup is recognised by its close image view R.id.iv_close_dialog rather than by
        // any text.
        assertTrue(HomeSupport.idleUntil(5000) { driver.latestDialog()?.findViewById<android.view.View>(R.id.iv_close_dialog) != null })
        HomeSupport.shot(driver, "shop")
        driver.tap("关闭")
        assertTrue(HomeSupport.idleUntil(5000) { driver.visibleTexts().contains("我知道了") })
        HomeSupport.shot(driver, "medal")
        driver.tap("我知道了")
        // The medal's acknowledge word closes the last popup and opens its link, so no dialog is
        // left and the current activity is no longer MainActivity.
        assertTrue(driver.runUntil { driver.latestDialog() == null && driver.current !is MainActivity })
        // The page that opens carries the medal's linkUrl in its url extra.
        assertTrue(driver.current!!.intent.getStringExtra("url")!!.contains("medals.example"))

        // the server delivered each popup once: nothing is left for the next resume
        assertEquals(emptyList<Any>(), state.popups[userId])
    }

    @Test
    fun aBirthdayReminderWithoutColleaguesIsNotQueued() {
        HomeSupport.state(driver).addPopup(userId, "birthdayReminderPopupVO",
            mutableMapOf("popupCode" to "BIRTH-2", "userInfoBaseVO" to emptyList<Any>()))
        driver.start(MainActivity::class.java)
        HomeSupport.idle(6000)
        // The popup request was made, so the missing dialog means the reminder with an empty
        // userInfoBaseVO was dropped, not that it was never fetched.
        assertTrue(driver.backend.lastRequest("cms/front/popup/getUserPopupInfo") != null)
        assertNull(driver.latestDialog())
    }

    @Test
    fun theUpdatePopupFollowsTheMobileBindingPopup() {
        val user = driver.backend.store().user(userId)
        // A user flagged mobileGrey with a null mobile number is the setup for the binding popup
        // the test waits for.
        user.mobileGrey = true
        user.mobile = null
        // Publishes version 99.0.0 so that there is an update to offer; the popup's text "Faster
        // login" is what the test waits for at the end.
        driver.backend.area(backend.PlumbingRoutes.State::class.java).publishApk("99.0.0", "tip_update", "Faster login", "APK")
        driver.start(MainActivity::class.java)
        assertTrue(HomeSupport.idleUntil(20000) { driver.visibleTexts().contains("绑定") })
        // the binding word opens the binding page and closes its popup; the update popup is next
        driver.tap("绑定", 0)
        // After the binding tap, the update popup's text must show within 10 s.
        assertTrue(HomeSupport.idleUntil(10000) { driver.visibleTexts().contains("Faster login") })
    }
}
