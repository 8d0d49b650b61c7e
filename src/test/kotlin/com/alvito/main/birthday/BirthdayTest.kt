/*
 * Drives the birthday screens against the backend's card area. Each test logs in, opens a screen
 * through the app's own start call, waits for texts to show, and then checks either the screen or
 * the state the backend recorded. setUp fills the fields the tests read, and tearDown stops the
 * driver so every test starts from a fresh app. The gift tests share openChooseGift and tapGift:
 * the first builds a one-person recipient list, and the second taps a gift's picture found by its
 * label.
 */
package com.alvito.main.birthday

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.CardRoutes
import backend.Store
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.activity.birthday.BirthdayReceiveGiftActivity
import com.alvito.main.activity.birthday.BirthdaySendGiftActivity
import com.alvito.main.activity.birthday.BirthdayWallActivity
import com.alvito.main.activity.birthday.BirthdayWallActivity2
import com.alvito.main.activity.birthday.ChooseGiftActivity
import com.alvito.main.activity.birthday.SendGiftSuccessActivity
import com.alvito.main.card.CardTestSupport
import com.alvito.main.card.CardTestSupport.runUntil
import com.alvito.main.card.CardTestSupport.waitForTexts
import com.alvito.main.model.BirthdayPersonModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The birthday wall, sending a gift, receiving one, the legacy wall. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class BirthdayTest {

    private lateinit var driver: AppDriver
    /**
     * The backend's card area: tests seed it with gifts, balances and sent gifts, and read back
     * what the app wrote.
     */
    private lateinit var state: CardRoutes
    /**
     * The logged-in user: the sender and account holder in the gift tests, and the receiver in
     * receiveAGift.
     */
    private lateinit var me: Store.User
    private lateinit var zhang: Store.User

    @Before
    fun setUp() {
        driver = AppDriver()
        me = CardTestSupport.login(driver)
        state = CardTestSupport.state(driver)
        // Looked up by its account in the card state; it is the recipient when sending and the
        // sender when receiving.
        zhang = state.colleague("zhangwei")
    }

    @After
    fun tearDown() = driver.stop()

    /** The wall opens on this month's birthdays of my department; its second page lists the company's. */
    @Test
    fun birthdayWall() {
        // open checks that the start call asks for BirthdayWallActivity before starting it, so a
        // changed route fails here rather than in a later wait.
        val wall = CardTestSupport.open(driver, BirthdayWallActivity::class.java) { StartPageUtils.startBirthdayWallPage(it) }
        // This colleague showing proves the first page has loaded; the assertion below then checks
        // that the other names are absent from it.
        var texts = waitForTexts(driver, "张伟")
        CardTestSupport.shot(driver, "birthday-wall")
        assertTrue(texts.toString(), texts.none { it.contains("王芳") || it.contains("李娜") })
        // a swipe to the company page
        wall.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_page2).setCurrentItem(1, false)
        texts = waitForTexts(driver, "张伟", "李娜")
        assertTrue(texts.toString(), texts.contains("李娜") && texts.none { it.contains("王芳") })
    }

    /** A rotation rebuilds the wall on the same page, and a person checked afterwards reaches the send button. */
    @Test
    fun birthdayWallSurvivesRecreation() {
        val wall = CardTestSupport.open(driver, BirthdayWallActivity::class.java) { StartPageUtils.startBirthdayWallPage(it) }
        waitForTexts(driver, "张伟")
        // Finds the driver's own ActivityController for this wall, read by reflection from its
        // controllers list (the last one whose activity is this wall), so recreate() runs the same
        // destroy-and-rebuild lifecycle a rotation does.
        val again = ReflectionHelpers.getField<List<ActivityController<*>>>(driver, "controllers").last { it.get() === wall }.recreate().get()
        // Without this, later taps and text reads would still go to the destroyed instance's
        // window.
        driver.current = again
        val texts = waitForTexts(driver, "张伟")
        assertTrue(texts.toString(), texts.none { it.contains("李娜") })
        driver.tap("张伟")
        // One tap must add exactly one person to the rebuilt activity's list; a list carried over
        // or filled twice by the rebuild would have another size.
        assertEquals(1, ReflectionHelpers.getField<List<*>>(again, "mBirthdayPersonList").size)
    }

    private fun openChooseGift(): ChooseGiftActivity {
        // A one-element recipient list made from zhang; it is serialized to JSON because turn
        // takes the persons as a string, and the !! throws if bean2Json gives null.
        val persons = arrayListOf(BirthdayPersonModel().apply {
            userId = zhang.id
            userName = zhang.userName
            account = zhang.account
        })
        return CardTestSupport.open(driver, ChooseGiftActivity::class.java) { ChooseGiftActivity.turn(it, LocalJsonUtils.bean2Json(persons)!!) }
    }

    /** Taps the picture of the gift whose name shows [name]. */
    private fun tapGift(name: String) {
        runUntil(driver) { CardTestSupport.viewWithText(driver, name) != null }
        val label = CardTestSupport.viewWithText(driver, name) as TextView
        val row = label.parent as View
        // A row holds up to three gifts, and the label's id picks the slot: a label with id name2
        // maps to img2, and any id other than name1 or name2 maps to img3.
        val img = when (label.id) {
            R.id.name1 -> R.id.img1
            R.id.name2 -> R.id.img2
            else -> R.id.img3
        }
        val picture = row.findViewById<ImageView>(img)
        // the gift shows its picture, the stand-in's plain placeholder
        assertTrue(runUntil(driver) { (picture.drawable?.intrinsicWidth ?: 0) > 0 })
        driver.tapAt(picture)
    }

    /** A cash gift is paid from the account and the success page follows. */
    @Test
    fun sendAGift() {
        // The same account object is read again after the send, so the check at the end sees the
        // balance after payment.
        val cash = state.accounts(me.id).first { it.type == CardRoutes.ACCOUNT_CASH }
        openChooseGift()
        CardTestSupport.shot(driver, "choose-gift")
        tapGift("福豆红包")
        runUntil(driver) { driver.current is BirthdaySendGiftActivity }
        waitForTexts(driver, "福豆红包", "张伟")
        CardTestSupport.shot(driver, "send-gift")
        driver.tap("赠送")
        runUntil(driver) { driver.current is SendGiftSuccessActivity }
        // single() fails on zero or on more than one recorded gift, so a send made twice also
        // shows up here.
        val sent = state.sentGifts().single()
        assertEquals(zhang.id, sent.receiverId)
        assertEquals(me.id, sent.senderId)
        assertEquals(50, cash.amount.toInt())
        CardTestSupport.shot(driver, "success")
    }

    /** A cash gift the account cannot pay is refused and nothing is sent. */
    @Test
    fun giftWithoutEnoughBalanceIsRefused() {
        // The cash balance is set to 10 before the screens open, so the send meets a balance the
        // test expects to be refused.
        state.accounts(me.id).first { it.type == CardRoutes.ACCOUNT_CASH }.amount = java.math.BigDecimal.TEN
        openChooseGift()
        tapGift("福豆红包")
        runUntil(driver) { driver.current is BirthdaySendGiftActivity }
        waitForTexts(driver, "福豆红包")
        // The send button is found by its string resource here; sendAGift taps the same word
        // written out.
        driver.tap(driver.app.getString(R.string.text_word_handsel))
        val refused = driver.app.getString(R.string.insufficient_account_balance_toast)
        // toastTexts collects both the toast's plain text and the TextViews of its custom view, so
        // either form of the refusal matches.
        runUntil(driver) { CardTestSupport.toastTexts().contains(refused) }
        // A refusal must leave the user on the send screen, with no gift recorded in the state.
        assertTrue(driver.current is BirthdaySendGiftActivity)
        assertTrue(state.sentGifts().isEmpty())
        assertTrue(CardTestSupport.toastTexts().toString(),
            CardTestSupport.toastTexts().contains(driver.app.getString(R.string.insufficient_account_balance_toast)))
    }

    /** A gift received opens with its name, message and sender; an unknown one shows the empty page. */
    @Test
    fun receiveAGift() {
        val cake = state.gifts().first { it.name == "生日蛋糕" }
        // Seeds a gift of the cake from zhang to me with a message; its id is what the receive
        // page is opened with.
        val got = state.addSentGift(cake.id, zhang.id, me.id, "祝你生日快乐，天天开心")
        CardTestSupport.open(driver, BirthdayReceiveGiftActivity::class.java) {
            StartPageUtils.startBirthdayReceiveGiftPage(it, "message", got.id)
        }
        val texts = waitForTexts(driver, "生日蛋糕", "祝你生日快乐，天天开心")
        CardTestSupport.shot(driver, "receive-gift")
        // The sender shows inside a longer text, so the match is on containment.
        assertTrue(texts.toString(), texts.any { it.contains("张伟") })
    }

    /** The legacy wall is a shell without a route; it opens and asks nothing of the backend. */
    @Test
    fun legacyWallShell() {
        // Clears earlier requests, so only those made by the legacy wall are counted.
        driver.backend.clearRequests()
        // Started directly with no intent, because the shell has no start route.
        driver.start(BirthdayWallActivity2::class.java)
        // Gives the screen 500 ms of looper time to make any request it would make on opening.
        driver.run(500)
        assertTrue(driver.current is BirthdayWallActivity2)
        assertTrue(driver.backend.requests().none { it.path.startsWith("care/front/gift") })
    }
}
