/*
 * Drives the funds-account and welfare-card screens in Robolectric against the wallet state the
 * in-process backend serves. setUp logs in the seed user and then clears that user's seeded
 * wallet. Each test therefore builds its own accounts, cards and flows through
 * WalletSupport.state, opens a screen by its StartPageUtils route via WalletSupport.open, and
 * waits for texts. It then checks visible texts, pager positions and the requests the backend
 * recorded. tapTab is the shared step for turning a tabbed pager, and tearDown stops the driver
 * after each test.
 */
package com.alvito.module.wallet

import android.view.View
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.module.wallet.ui.activity.FundsAccountDetailActivity
import com.alvito.module.wallet.ui.activity.FundsAccountListActivity
import com.alvito.module.wallet.ui.activity.WelfareCardDetailActivity
import com.alvito.module.wallet.ui.activity.WelfareCardFlowDetailsActivity
import com.alvito.module.wallet.ui.activity.WelfareCardIndexActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.LocalDateTime

/** Funds accounts and one account's detail; welfare cards, one card and its flows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class FundsAndCardsTest {

    private lateinit var driver: AppDriver
    private var userId = 0L
    /**
     * Taken once per test instance, because JUnit builds a new instance for each test; every date
     * in a test is relative to it, so expiries do not depend on a fixed calendar day.
     */
    private val now: LocalDateTime = LocalDateTime.now()
    private val today: LocalDate = now.toLocalDate()

    @Before
    fun setUp() {
        driver = AppDriver()
        userId = WalletSupport.login(driver).id
        // Must run after login because it needs the user's id. It drops the user's seeded
        // accounts, cards, coupons, flows and envelopes, so the amounts and counts asserted below
        // come only from what each test adds.
        WalletSupport.clear(driver, userId)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * The !! fails the test when no activity is current.
     */
    private fun root() = driver.current!!.window.decorView

    @Test
    fun fundsAccountsListTheirMoneyAndOneOpensWithChannels() {
        val st = WalletSupport.state(driver)
        // Turning allChannel off and adding one channel is what puts the channel name "航旅商城" on
        // the list row and on the detail.
        val travel = st.addAccount(userId, "差旅账户", "元").apply {
            allChannel = false
            channels.add(st.channel("航旅商城", "Travel"))
        }
        // A credit of 300.0 expiring five days from today; the list shows it as "300.00" beside
        // that date.
        st.credit(travel, 300.0, today.plusDays(5), 4, "差旅发放", null, now)
        st.addAccount(userId, "空账户", "元")
        WalletSupport.open(driver, FundsAccountListActivity::class.java) { StartPageUtils.startFundsAccountList(it) }
        val texts = WalletSupport.waitForTexts(driver, "差旅账户 (元) ", "300.00")
        WalletSupport.shot(driver, "funds-list")
        println("funds accounts texts: $texts")
        // LocalDate.toString gives the ISO form yyyy-MM-dd, so the row must show the expiry in
        // that form inside the same text as the amount.
        assertTrue(texts.toString(), texts.any { it.contains("300.00") && it.contains(today.plusDays(5).toString()) })
        assertTrue(texts.toString(), texts.contains("航旅商城"))

        // The label is matched exactly, trailing space included. The label itself takes no taps,
        // so the loop climbs to the first ancestor that has a click listener.
        var row: View = WalletSupport.find<TextView>(root()) { it.text == "差旅账户 (元) " }!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        driver.runUntil { driver.current is FundsAccountDetailActivity }
        assertTrue(driver.current.toString(), driver.current is FundsAccountDetailActivity)
        val detail = WalletSupport.waitForTexts(driver, "300.00", "航旅商城")
        WalletSupport.shot(driver, "funds-detail")
        println("funds account detail texts: $detail")
        // The last detail request must carry the tapped account's id, which ties the detail screen
        // to the row that opened it.
        assertEquals(travel.id.toString(), driver.backend.lastRequest("capital/front/userAccount/getAccountDetail").str("accountId"))

        // swiping is off: the particulars tab turns to the account's flows
        tapTab(driver.app.getString(R.string.wallet_screens_tab_particulars))
        // The credit's description appears as a flow once the particulars page has loaded.
        WalletSupport.waitForTexts(driver, "差旅发放")
        // Index 1 is the second page, so the tab click alone turned the pager.
        assertEquals(1, WalletSupport.find<androidx.viewpager2.widget.ViewPager2>(root())!!.currentItem)
        WalletSupport.shot(driver, "funds-particulars")
    }

    /** Taps the tab showing [text] as a person would and lets the page turn. */
    private fun tapTab(text: String) {
        val tab = WalletSupport.find<TextView>(root()) { it.text.toString() == text }!!
        // Fails when the tab exists but is hidden or not laid out, since a person could not tap
        // it.
        assertTrue(text, tab.isShown && tab.width > 0)
        tab.performClick()
        // The condition is never true, so this just runs the main loop for the full 5000 ms and
        // lets the page change finish.
        driver.runUntil(5000) { false }
    }

    @Test
    fun cardListShowsCountsAndCardsByState() {
        val st = WalletSupport.state(driver)
        // Three cards, one per state. This one keeps its 500.0 and is usable, the next is spent
        // from 100.0 to 0 and counts as used, and the third expired two days ago, so each tab
        // label ends in " 1".
        st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        val used = st.addCard(userId, "体检卡", 100.0, today.plusMonths(3))
        st.spendCard(used, 100.0, "体检", "SO9", now)
        st.addCard(userId, "旧年卡", 50.0, today.minusDays(2))
        WalletSupport.open(driver, WelfareCardIndexActivity::class.java) { StartPageUtils.startWelfareCardIndexPage(it, false) }
        val app = driver.app
        val texts = WalletSupport.waitForTexts(driver, app.getString(R.string.text_be_usable) + " 1",
            app.getString(R.string.text_word_used) + " 1", app.getString(R.string.text_word_expired) + " 1", "春节福利卡", "体检卡")
        WalletSupport.shot(driver, "cards")
        println("card list texts: $texts")
        assertTrue(texts.toString(), texts.contains("500.00"))
        // the pages hold usable, then used cards (the expired page is built but not laid out)
        assertTrue(texts.toString(), texts.indexOf("春节福利卡") < texts.indexOf("体检卡"))
        // The list asked for card balances with status 1 and with status 2; containsAll still lets
        // other statuses appear.
        assertTrue(driver.backend.requests().filter { it.path == "capital/front/myAccount/getCardBalance" }
            .map { it.q("status") }.containsAll(listOf("1", "2")))
        tapTab(app.getString(R.string.text_word_used) + " 1")
        // The pager with id vp, not just any pager on the screen, must have moved to its second
        // page.
        assertEquals(1, WalletSupport.find<androidx.viewpager2.widget.ViewPager2>(root()) { it.id == R.id.vp }!!.currentItem)
    }

    @Test
    fun expiredTabIsHiddenWhenTheCompanyHidesIt() {
        val st = WalletSupport.state(driver)
        // The index reads this state flag, and with it off lays out tv_expired as GONE, which is
        // checked below.
        st.expiredVisible = false
        st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        WalletSupport.open(driver, WelfareCardIndexActivity::class.java) { StartPageUtils.startWelfareCardIndexPage(it, false) }
        WalletSupport.waitForTexts(driver, "春节福利卡")
        val expired = WalletSupport.find<TextView>(root()) { it.id == R.id.tv_expired }!!
        assertEquals(View.GONE, expired.visibility)
    }

    /** A card without usable channels opens on its statement alone. */
    @Test
    fun cardWithoutChannelsOpensOnItsStatement() {
        val st = WalletSupport.state(driver)
        val card = st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        // 500.0 less 120.0 leaves 380.0, shown as "380.00". With no channel on the card, the
        // statement text appears without tapping any tab.
        st.spendCard(card, 120.0, "超市消费", "SO2", now)
        WalletSupport.open(driver, WelfareCardDetailActivity::class.java) {
            StartPageUtils.startWelfareCardDetailPage(it, card.id, 0, card.cardType)
        }
        val texts = WalletSupport.waitForTexts(driver, "380.00", "超市消费")
        assertTrue(texts.toString(), texts.contains("超市消费"))
    }

    @Test
    fun cardDetailShowsBalanceStatementAndAFlowOpens() {
        val st = WalletSupport.state(driver)
        val card = st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        // Adding a channel puts a channels page first, so the statement is reached only through
        // its tab and sits at pager index 1.
        card.channels.add(st.channel("超市", "Supermarket"))
        st.spendCard(card, 120.0, "超市消费", "SO2", now)
        WalletSupport.open(driver, WelfareCardDetailActivity::class.java) {
            StartPageUtils.startWelfareCardDetailPage(it, card.id, 0, card.cardType)
        }
        val texts = WalletSupport.waitForTexts(driver, "春节福利卡", "380.00")
        WalletSupport.shot(driver, "card-detail")
        println("card detail texts: $texts")
        // The card number line is the resource label followed directly by the card id.
        assertTrue(texts.toString(), texts.contains(driver.app.getString(R.string.text_card_number) + card.id))
        tapTab(driver.app.getString(R.string.wallet_screens_tab_statement))
        WalletSupport.waitForTexts(driver, "超市消费")
        assertEquals(1, WalletSupport.find<androidx.viewpager2.widget.ViewPager2>(root())!!.currentItem)

        // The card's flow with incomeType 2. Its detail below shows "-120.00" and order "SO2",
        // which makes it the spend added above.
        val flow = st.flows.first { it.cardId == card.id && it.incomeType == 2 }
        WalletSupport.open(driver, WelfareCardFlowDetailsActivity::class.java) {
            // Opened straight by its route rather than by tapping a statement row.
            StartPageUtils.startCardFlowDetails(it, flow.id, card.id, card.cardType)
        }
        val detail = WalletSupport.waitForTexts(driver, "-120.00", "SO2")
        WalletSupport.shot(driver, "card-flow")
        println("card flow texts: $detail")
        assertTrue(detail.toString(), detail.contains("春节福利卡") && detail.contains(card.id.toString()))
    }
}
