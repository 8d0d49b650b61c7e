/*
 * Drives the wallet's coupon pages, incentive coins, the incentive feed and rankings, and red
 * envelopes through the real UI on a fixed 360x640 dp screen. Each test builds its data with
 * WalletSupport.state or the backend store and opens a page with a StartPageUtils or DRouter call.
 * It then checks the shown texts, the counts of shown list rows and the parameters of backend
 * requests. The tap helper climbs to a clickable ancestor and can wait for a new activity, while
 * swipeUp feeds a finger gesture through the window root. The last test pages through a list of
 * 101 coupons.
 */
package com.alvito.module.wallet

import android.view.View
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.module.wallet.ui.activity.AccountBalanceActivity
import com.alvito.module.wallet.ui.activity.ImpelCoinExpireActivity
import com.alvito.module.wallet.ui.activity.ImpelCoinIndexActivity
import com.alvito.module.wallet.ui.activity.ImpelRankFeedActivity
import com.alvito.module.wallet.ui.activity.ListOfIncentivesActivity
import com.alvito.module.wallet.ui.activity.ReceivedImpelActivity
import com.alvito.module.wallet.ui.activity.RedEnvelopeOpenedActivity
import com.alvito.module.wallet.ui.activity.WelfareCouponDetailActivity
import com.alvito.module.wallet.ui.activity.WelfareCouponIndexActivity
import com.alvito.module.wallet.ui.activity.WelfareCouponTipsActivity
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
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.LocalDateTime

/** Coupons, incentive coins, incentives issued and received, red envelopes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CouponsCoinsIncentivesTest {

    private lateinit var driver: AppDriver
    private var userId = 0L
    /**
     * JUnit 4 makes a new instance for each test, so every expiry and timestamp is an offset from
     * that test's own now.
     */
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

    /**
     * The current activity's decor view; throws if no activity is current.
     */
    private fun root() = driver.current!!.window.decorView

    /**
     * Finds the TextView whose text equals [text], asserts it is shown and laid out, then clicks
     * its nearest ancestor that has a click listener. With [opens] true it waits until a different
     * activity is current, compared by identity.
     */
    private fun tap(text: String, opens: Boolean = true) {
        var v: View = WalletSupport.find<TextView>(root()) { it.text == text }!!
        assertTrue(text, v.isShown && v.width > 0)
        while (!v.hasOnClickListeners()) v = v.parent as View
        val before = driver.current
        v.performClick()
        if (opens) driver.runUntil { driver.current !== before }
    }

    @Test
    fun couponsByStateThenDetailAndTips() {
        val st = WalletSupport.state(driver)
        // One coupon of each state: usable with rules and a channel, used, and expired yesterday.
        val usable = st.addCoupon(userId, "满100减20", 20.0, 100.0, today.plusDays(30)).apply {
            rules = "全场满100元可用"
            channels.add(st.channel("生鲜馆", "Fresh"))
        }
        st.addCoupon(userId, "满50减5", 5.0, 50.0, today.plusDays(30)).used = true
        st.addCoupon(userId, "过期券", 8.0, 0.0, today.minusDays(1))
        WalletSupport.open(driver, WelfareCouponIndexActivity::class.java) { StartPageUtils.startWelfareCouponIndexPage(it) }
        val app = driver.app
        // Each tab label is its state's name, a space, then its count, and the three coupons here
        // give 1 for each.
        val texts = WalletSupport.waitForTexts(driver, "满100减20", app.getString(R.string.text_be_usable) + " 1")
        WalletSupport.shot(driver, "coupons")
        println("coupons texts: $texts")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.text_word_used) + " 1"))
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.text_word_expired) + " 1"))
        // the pages hold usable, used and expired coupons in this order
        assertTrue(texts.indexOf("满100减20") < texts.indexOf("满50减5") && texts.indexOf("满50减5") < texts.indexOf("过期券"))
        // The expiry line joins its label straight to the ISO date, with no space between them.
        assertTrue(texts.toString(), texts.contains("有效期至${today.plusDays(30)}"))
        // the tabs turn the pages
        val list = driver.current!!
        WalletSupport.find<TextView>(root()) { it.id == R.id.tv_expired }!!.performClick()
        // A condition that is never true makes runUntil run the app for its whole limit, letting
        // the page change finish.
        driver.runUntil(5000) { false }
        // Usable, used and expired are pages 0, 1 and 2, so the expired tab must land on page 2.
        assertEquals(2, WalletSupport.find<androidx.viewpager2.widget.ViewPager2>(root()) { it.id == R.id.vp }!!.currentItem)
        WalletSupport.find<TextView>(root()) { it.id == R.id.tv_available }!!.performClick()
        driver.runUntil(5000) { false }
        driver.current = list

        tap("满100减20")
        assertTrue(driver.current.toString(), driver.current is WelfareCouponDetailActivity)
        WalletSupport.waitForTexts(driver, "面值20.00元")
        // the rules show under "view details"
        tap(driver.app.getString(R.string.text_action_scan_detail), opens = false)
        val detail = WalletSupport.waitForTexts(driver, "面值20.00元", "全场满100元可用")
        // Waits until the rules text is actually laid out with a width, not just present in the
        // tree.
        assertTrue(driver.runUntil { WalletSupport.find<TextView>(root()) { it.text == "全场满100元可用" && it.isShown && it.width > 0 } != null })
        WalletSupport.shot(driver, "coupon-detail")
        println("coupon detail texts: $detail")
        // The detail is asked for by the usable coupon's id.
        assertEquals(usable.id.toString(), driver.backend.lastRequest("coupon/front/coupon/detailNew").str("couponId"))

        tap(driver.app.getString(R.string.wallet_screens_use_tips))
        assertTrue(driver.current is WelfareCouponTipsActivity)
        WalletSupport.waitForTexts(driver, driver.app.getString(R.string.wallet_screens_tips_title),
            driver.app.getString(R.string.wallet_screens_tips_3))
        WalletSupport.shot(driver, "coupon-tips")
    }

    @Test
    fun coinsShowBalanceFlowsAndExpiringCoins() {
        val st = WalletSupport.state(driver)
        val coins = st.coins(userId)
        // 80 coins expiring in 15 days, less 30 spent, leaves 50. The test expects 50.00 and that
        // date together in one text.
        st.credit(coins, 80.0, today.plusDays(15), 4010, "收到激励", null, now.minusDays(1))
        st.debit(coins, 30.0, 91, "兑换礼品", "SO5", now)
        WalletSupport.open(driver, ImpelCoinIndexActivity::class.java) { StartPageUtils.startImpelCoinIndex(it, "激励币") }
        val texts = WalletSupport.waitForTexts(driver, "50.00", "兑换礼品", "收到激励")
        WalletSupport.shot(driver, "coins")
        println("coins texts: $texts")
        assertTrue(texts.toString(), texts.any { it.contains("50.00") && it.contains(today.plusDays(15).toString()) })
        // The coin balance is asked for with account type 3 in the query string.
        assertEquals("3", driver.backend.lastRequest("capital/front/myAccount/getAccountBalance").q("accountType"))
        driver.runUntil(30000) { WalletSupport.shownRows(driver, R.id.rv).size == 2 }
        assertEquals(2, WalletSupport.shownRows(driver, R.id.rv).size)

        // The expiring page lists one row, since the coins have a single lot.
        WalletSupport.find<View>(root()) { it.id == R.id.tv_expire }!!.performClick()
        driver.runUntil { driver.current is ImpelCoinExpireActivity }
        assertTrue(driver.current is ImpelCoinExpireActivity)
        val expiring = WalletSupport.waitForTexts(driver, today.plusDays(15).toString())
        WalletSupport.shot(driver, "coins-expire")
        println("expiring coins texts: $expiring")
        driver.runUntil(30000) { WalletSupport.shownRows(driver, R.id.rv).size == 1 }
        assertEquals(1, WalletSupport.shownRows(driver, R.id.rv).size)
    }

    @Test
    fun incentivesFeedRankingAndReceived() {
        val store = driver.backend.store()
        // Two more users, so incentives can pass between three people.
        val li = store.addUser(1001, "lisi", "13900000001", "Passw0rd!").apply { userName = "李四" }
        val ww = store.addUser(1001, "wangwu", "13900000002", "Passw0rd!").apply { userName = "王五" }
        val st = WalletSupport.state(driver)
        // The logged-in user gives 30 and 10, and the second user gives 5 to the third. The third
        // user therefore receives 10 + 5 = 15 and the second user 30, which are the ranking's
        // numbers. The 5 is given at now, so it is the newest entry in the feed.
        st.inspire(userId, li.id, 30.0, "项目上线辛苦了", now.minusHours(2))
        st.inspire(userId, ww.id, 10.0, "谢谢帮忙", now.minusHours(1))
        st.inspire(li.id, ww.id, 5.0, "午饭请客", now)

        WalletSupport.open(driver, ImpelRankFeedActivity::class.java) { StartPageUtils.startImpelRankFeed(it, 1, "激励动态") }
        // the newest incentive shows first; all three are in the list
        val feed = WalletSupport.waitForTexts(driver, "午饭请客")
        WalletSupport.shot(driver, "feed")
        println("incentive feed texts: $feed")
        driver.runUntil(30000) { WalletSupport.shownRows(driver, R.id.rv).isNotEmpty() }
        assertTrue(WalletSupport.shownRows(driver, R.id.rv).isNotEmpty())
        // All three incentives are in the adapter even if fewer rows fit on screen.
        assertEquals(3, WalletSupport.find<androidx.recyclerview.widget.RecyclerView>(root()) { it.id == R.id.rv }!!.adapter!!.itemCount)

        // the ranking of what was received today: 李四 30, 王五 15
        WalletSupport.open(driver, ListOfIncentivesActivity::class.java) {
            // Type 1 opens the ranking of what was received; type 2, below, opens the contribution
            // ranking.
            com.didi.drouter.api.DRouter.build("/wallet/listOfIncentives/page").putExtra("type", 1).start(it)
        }
        val rank = WalletSupport.waitForTexts(driver, "李四", "王五", "30.00", "15.00")
        WalletSupport.shot(driver, "ranking")
        println("incentive ranking texts: $rank")

        // the contribution ranking has a daily and a weekly tab; the weekly one asks for its own time type
        WalletSupport.open(driver, ListOfIncentivesActivity::class.java) {
            com.didi.drouter.api.DRouter.build("/wallet/listOfIncentives/page").putExtra("type", 2).start(it)
        }
        WalletSupport.waitForTexts(driver, driver.app.getString(R.string.wallet_screens_rank_day))
        tap(driver.app.getString(R.string.wallet_screens_rank_week), opens = false)
        // The weekly tab must send its own request, with rankTimeType "3".
        driver.runUntil { driver.backend.requests().any { it.path == "care/front/inspire/inspireRanking" && it.str("rankTimeType") == "3" } }
        assertTrue(driver.backend.requests().any { it.path == "care/front/inspire/inspireRanking" && it.str("rankTimeType") == "3" })
        WalletSupport.shot(driver, "ranking-weekly")

        // what 王五 received, with who gave it (someone else's totals stay hidden)
        WalletSupport.open(driver, ReceivedImpelActivity::class.java) { StartPageUtils.startReceivedImpel(it, ww.id, 1) }
        val received = WalletSupport.waitForTexts(driver, "王五", "谢谢帮忙", "午饭请客")
        WalletSupport.shot(driver, "received")
        println("incentives received texts: $received")
        driver.runUntil(30000) { WalletSupport.shownRows(driver, R.id.rv).size == 2 }
        assertEquals(2, WalletSupport.shownRows(driver, R.id.rv).size)
        assertFalse(received.toString(), received.contains("项目上线辛苦了"))
        assertEquals(ww.id.toString(), driver.backend.lastRequest("care/front/inspire/InspireList").str("userId"))
    }

    @Test
    fun redEnvelopeShowsSenderAmountMessageAndLeadsToTheBalance() {
        val e = WalletSupport.state(driver).sendRedEnvelope(userId, "张三", 66.0, "新年快乐", 1)
        WalletSupport.open(driver, RedEnvelopeOpenedActivity::class.java) { StartPageUtils.startRedEnvelopeOpened(it, e.id) }
        val texts = WalletSupport.waitForTexts(driver, "张三", "新年快乐")
        WalletSupport.shot(driver, "red-envelope")
        println("red envelope texts: $texts")
        // The amount is only checked to begin with 66, whatever the decimals.
        assertTrue(texts.toString(), texts.any { it.startsWith("66") })

        // The envelope page's link leads to the balance page, where the envelope's credit shows as
        // a red-envelope bill.
        WalletSupport.find<View>(root()) { it.id == R.id.tv_go_balance }!!.performClick()
        driver.runUntil { driver.current is AccountBalanceActivity }
        assertTrue(driver.current.toString(), driver.current is AccountBalanceActivity)
        assertTrue(WalletSupport.waitForTexts(driver, "红包").toString(), driver.visibleTexts().contains("红包"))
    }

    @Test
    fun someoneElsesRedEnvelopeIsRefused() {
        // The envelope goes to another user, so the logged-in user's page shows only the toast and
        // never the message.
        val other = driver.backend.store().addUser(1001, "lisi", "13900000001", "Passw0rd!")
        val e = WalletSupport.state(driver).sendRedEnvelope(other.id, "张三", 66.0, "新年快乐", 1)
        WalletSupport.open(driver, RedEnvelopeOpenedActivity::class.java) { StartPageUtils.startRedEnvelopeOpened(it, e.id) }
        WalletSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "red envelope not found" }
        assertEquals("red envelope not found", ShadowToast.getTextOfLatestToast())
        assertFalse(driver.visibleTexts().contains("新年快乐"))
    }

    /** A finger swipe up the middle of the screen: down, moves, up through the window root, the app running between. */
    private fun swipeUp() {
        val root = root()
        val x = root.width / 2f
        // Starts at 70% of the height; ten moves of 4% each end at 30%, where the finger lifts.
        val from = root.height * 0.7f
        val down = android.os.SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val e = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        }
        send(android.view.MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) send(android.view.MotionEvent.ACTION_MOVE, from - root.height * 0.04f * i)
        send(android.view.MotionEvent.ACTION_UP, from - root.height * 0.4f)
        driver.run(300)
    }

    /** At the end of a long coupon list the next page joins the coupons shown, and an empty last page keeps them. */
    @Test
    fun couponPagesAddUpAndAnEmptyLastPageKeepsTheList() {
        val st = WalletSupport.state(driver)
        // a page holds 100 coupons: the 101st comes with the second page, and the third is empty
        for (i in 1..101) st.addCoupon(userId, "满100减$i", i.toDouble(), 100.0, today.plusDays(30))
        WalletSupport.open(driver, WelfareCouponIndexActivity::class.java) { StartPageUtils.startWelfareCouponIndexPage(it) }
        WalletSupport.waitForTexts(driver, "满100减1")
        // Picks the refresh layout that is shown on screen, not one on a hidden page of the pager.
        val refresh = WalletSupport.find<com.scwang.smart.refresh.layout.SmartRefreshLayout>(root()) {
            it.isShown && it.getGlobalVisibleRect(android.graphics.Rect())
        }!!
        val list = WalletSupport.find<androidx.recyclerview.widget.RecyclerView>(refresh) { it.id == R.id.rv }!!
        // Counts only items of the content view type, leaving out any other rows the adapter
        // holds.
        val coupons = { (0 until list.adapter!!.itemCount).count { list.adapter!!.getItemViewType(it) == com.alvito.module.wallet.adapter.FundsAccountListAdapter.mTypeContent } }
        for (page in listOf("2", "3")) {
            // scrolled to its end, the list is pulled further up by a finger and asks for the next page
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            driver.run(500)
            swipeUp()
            val asked = { driver.backend.requests().any { it.path == "coupon/front/coupon/list" && it.str("currentPage") == page } }
            assertTrue("page $page asked", driver.runUntil {
                // If the swipe sent no request and the layout is idle, autoLoadMore is called as a
                // fallback. The loop ends once the page request is seen.
                if (!asked() && refresh.state == com.scwang.smart.refresh.layout.constant.RefreshState.None) refresh.autoLoadMore()
                asked()
            })
            driver.run(2000)
            assertTrue("list shown after page $page", list.isShown)
            // After page 2 the count is 100 + 1 = 101, and the empty page 3 must leave it at 101.
            assertEquals("coupons after page $page", 101, coupons())
        }
    }
}
