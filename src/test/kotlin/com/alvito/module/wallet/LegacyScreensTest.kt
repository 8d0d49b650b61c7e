/*
 * Checks the user package's older wallet screens in Robolectric: the old card list with its row
 * actions, the old card detail with one card's flows, and the expiring-balance list. Setup follows
 * the other wallet tests. Each test logs in, clears the user's seeded wallet, builds what it needs
 * in WalletSupport.state, and stops the driver afterwards.
 */
package com.alvito.module.wallet

import android.content.Intent
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * The older screens of the user package: the old card list, the old card detail with its statement
 * (its route is live) and the legacy "about to expire" list (no live route: started by its class).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LegacyScreensTest {

    private lateinit var driver: AppDriver
    private var userId = 0L
    private val now: LocalDateTime = LocalDateTime.now()
    private val today: LocalDate = now.toLocalDate()

    @Before
    fun setUp() {
        driver = AppDriver()
        userId = WalletSupport.login(driver).id
        WalletSupport.clear(driver, userId)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun oldCardListShowsTheUsableCards() {
        val st = WalletSupport.state(driver)
        st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        // This card expired two days ago, so the usable label must read " 1" and count only the
        // first card.
        st.addCard(userId, "旧年卡", 50.0, today.minusDays(2))
        WalletSupport.open(driver, com.alvito.user.activity.WelfareCardActivity::class.java) {
            // With the flag true, this route starts the old list class, and open asserts that
            // class before starting it.
            StartPageUtils.startWelfareCardIndexPage(it, true)
        }
        val usable = driver.app.getString(R.string.text_be_usable) + " 1"
        val texts = WalletSupport.waitForTexts(driver, usable, "春节福利卡")
        WalletSupport.shot(driver, "old-cards")
        println("old card list texts: $texts")
        assertTrue(texts.toString(), texts.contains(usable))
        // a card's "view details" opens its old detail page
        val detail = WalletSupport.find<android.widget.TextView>(driver.current!!.window.decorView) {
            it.id == R.id.tv_action_detail && it.isShown && it.width > 0 && it.getGlobalVisibleRect(android.graphics.Rect())
        }!!
        assertEquals(driver.app.getString(R.string.text_action_scan_detail), detail.text.toString())
        // the row's arrow opens the card's bottom panel
        val row = detail.parent as android.view.View
        driver.tapAt(row.findViewById(R.id.iv_detail_arrow))
        // Tapping the arrow must have expanded the row's ll_bottom_container.
        assertTrue(row.findViewById<android.view.View>(R.id.ll_bottom_container).isShown)
        driver.tapAt(detail)
        driver.runUntil { driver.current is com.alvito.user.activity.WelfareCardDetailActivity }
        assertTrue(driver.current.toString(), driver.current is com.alvito.user.activity.WelfareCardDetailActivity)
    }

    @Test
    fun oldCardDetailListsTheCardsFlows() {
        val st = WalletSupport.state(driver)
        val card = st.addCard(userId, "春节福利卡", 500.0, today.plusMonths(3))
        st.spendCard(card, 120.0, "超市消费", "SO2", now)
        // A second card with its own spend. Its "蛋糕" flow must not show, and the flow-list request
        // must name the first card's id.
        val other = st.addCard(userId, "生日卡", 200.0, today.plusMonths(3))
        st.spendCard(other, 20.0, "蛋糕", "SO3", now)
        WalletSupport.open(driver, com.alvito.user.activity.WelfareCardDetailActivity::class.java) {
            StartPageUtils.startOldWelfareCardDetailPage(it, card.id, "春节福利卡")
        }
        val texts = WalletSupport.waitForTexts(driver, "超市消费", "-120.00")
        WalletSupport.shot(driver, "old-card-detail")
        println("old card detail texts: $texts")
        assertFalse(texts.toString(), texts.contains("蛋糕"))
        assertEquals(card.id.toString(), driver.backend.lastRequest("capital/front/myAccount/getCardBalanceFlowList").str("cardId"))
    }

    @Test
    fun legacyExpireListShowsTheBalanceAboutToExpire() {
        val st = WalletSupport.state(driver)
        val a = st.addAccount(userId, "福利余额", "元")
        // 45.0 expiring in seven days must be listed with its date. 99.0 expiring in two years
        // must not be listed.
        st.credit(a, 45.0, today.plusDays(7), 4, "节日赠送", null, now)
        st.credit(a, 99.0, today.plusYears(2), 4, "长期", null, now)
        // Built by hand with the "unit" extra, because this screen is started by its class rather
        // than through StartPageUtils.
        val intent = Intent(driver.app, com.alvito.user.activity.AccountBalanceExpireActivity::class.java).putExtra("unit", "元")
        driver.start(com.alvito.user.activity.AccountBalanceExpireActivity::class.java, intent)
        val texts = WalletSupport.waitForTexts(driver, "45.00")
        WalletSupport.shot(driver, "legacy-expire")
        println("legacy expire list texts: $texts")
        assertTrue(texts.toString(), texts.any { it.contains(today.plusDays(7).toString()) })
        assertFalse(texts.toString(), texts.any { it.contains("99.00") })
    }
}
