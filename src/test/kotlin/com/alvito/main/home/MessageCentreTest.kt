/*
 * Opens the message centre through StartPageUtils, the way the app routes there, and checks its
 * behaviour against the backend state that HomeSupport exposes. The tests read a message, open a
 * red-envelope message, mark everything read, show an empty list, and open the sent envelope from
 * the main screen's popup and from its bill. openMessages is the shared entry point: it lets the
 * route fire, starts MessageNoticeActivity with the one intent the route produced, and waits for a
 * given text. Unread counts and read flags are kept per user id in the backend state, so setUp
 * stores the logged-in user's id.
 */
package com.alvito.main.home

import backend.WalletRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.home.R
import com.alvito.baifude.mod.home.ui.MessageNoticeActivity
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.activity.MainActivity
import com.alvito.main.dialog.remind.IndexRedEnvelopeDialog
import com.alvito.module.wallet.ui.activity.RedEnvelopeOpenedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The message centre, reading messages and jumping by message type; the sent envelope. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class MessageCentreTest {

    private lateinit var driver: AppDriver
    /**
     * Id of the user that setUp logs in; the backend state keys messages, unread counts and
     * envelopes by this id.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        userId = HomeSupport.loggedInWithCity(driver).id
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Returns when the page shows the text until, or after 8 s if it never does; idleUntil's
     * result is not asserted here, so callers check the texts themselves.
     */
    private fun openMessages(until: String): MessageNoticeActivity {
        StartPageUtils.startMessagePage(driver.app)
        HomeSupport.idle(300)
        // single() fails unless the route started exactly one intent, and that intent is then
        // handed to the started activity.
        val page = driver.start(MessageNoticeActivity::class.java, HomeSupport.startedIntents(driver).single())
        HomeSupport.idleUntil(8000) { HomeSupport.texts(page.window.decorView).contains(until) }
        return page
    }

    @Test
    fun readingAMessageMarksItReadAndOpensItsPage() {
        val state = HomeSupport.state(driver)
        val page = openMessages("Welcome")
        assertTrue(HomeSupport.texts(page.window.decorView).contains("Thank card received"))
        HomeSupport.shot(driver, "messages")
        // Three messages are unread before any tap; reading one must bring the count down to two.
        assertEquals(3, state.unread(userId))

        // The !! fails the test if no view reads Welcome.
        HomeSupport.clickRow(HomeSupport.viewWithText(page.window.decorView, "Welcome")!!)
        HomeSupport.idle(1500)
        assertEquals(2, state.unread(userId))
        val welcome = state.messages[userId]!!.first { it.title == "Welcome" }
        assertTrue(welcome.read)
        val opened = HomeSupport.startedIntents(driver)
        // Uri.decode turns percent escapes back into characters, so the h5/welcome path is found
        // even if the url extra is encoded; on failure the message lists every started intent.
        assertTrue(opened.toString(), opened.any { android.net.Uri.decode(it.getStringExtra("url") ?: "").contains("h5/welcome") == true })
    }

    @Test
    fun aRedPacketMessageOpensTheRedPacketAndClearAllReadsEverything() {
        val state = HomeSupport.state(driver)
        // the envelope the stand-in sent the user brings its message; a finger on it opens that envelope
        val page = openMessages("Red envelope received")
        driver.tap("Red envelope received")
        // Waits until the opened envelope's title text is visible.
        driver.runUntil { driver.visibleTexts().contains("HR的红包") }
        assertTrue(driver.current is RedEnvelopeOpenedActivity)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("HR的红包", "66 元", "新年快乐")))

        // Finishes the envelope page and points the driver back at the message page, so the next
        // tap searches that page for its word.
        driver.current!!.finish()
        driver.current = page
        driver.tap("全部已读", 1500)
        assertEquals(0, state.unread(userId))
        // Marking all read sends readMessage with type "0"; only the latest such request is
        // checked.
        assertEquals("0", driver.backend.lastRequest("message/front/message/1.0/readMessage")!!.str("type"))
    }

    @Test
    fun withoutMessagesTheEmptyPageShows() {
        // Removing the user's entry leaves the backend with no messages for this user.
        HomeSupport.state(driver).messages.remove(userId)
        StartPageUtils.startMessagePage(driver.app)
        HomeSupport.idle(300)
        val page = driver.start(MessageNoticeActivity::class.java, HomeSupport.startedIntents(driver).single())
        HomeSupport.idle(3000)
        // The empty page is judged by the list adapter's item count being 0.
        assertEquals(0, page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    /**
     * Shared by both paths: waits until RedEnvelopeOpenedActivity shows the amount, then requires
     * the title, the amount and the greeting together.
     */
    private fun assertOpened() {
        driver.runUntil { driver.current is RedEnvelopeOpenedActivity && driver.visibleTexts().contains("66 元") }
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("HR的红包", "66 元", "新年快乐")))
    }

    /** The envelope the stand-in sent the user opens from the main screen's popup and from its bill. */
    @Test
    fun thePopupAndTheBillOpenTheSentEnvelope() {
        val wallet = driver.backend.area(WalletRoutes.State::class.java)
        // single fails unless exactly one envelope in the wallet state is addressed to this user.
        val e = wallet.envelopes.values.single { it.toUserId == userId }
        // The popup takes its sender name and message from that envelope, and its refId is the
        // envelope's id, which ties the popup to the envelope.
        HomeSupport.state(driver).addPopup(userId, "redPacketsPopupVO", mutableMapOf<String, Any>("popupCode" to "RED-1",
            "sendUserName" to e.senderName, "leaveMsg" to e.leaveMsg, "count" to 0, "refId" to e.id))

        driver.start(MainActivity::class.java)
        assertTrue(driver.runUntil { driver.latestDialog() is IndexRedEnvelopeDialog })
        driver.tap("拆红包")
        assertOpened()

        // The wallet flow whose businessCode equals the envelope id is the bill entry for that
        // envelope, and its id opens the bill details.
        val flow = wallet.flows.single { it.businessCode == e.id }
        StartPageUtils.startEarmarkBillDetails(driver.app, flow.id)
        driver.runUntil { driver.visibleTexts().contains("查看") }
        driver.tap("查看")
        assertOpened()
    }
}
