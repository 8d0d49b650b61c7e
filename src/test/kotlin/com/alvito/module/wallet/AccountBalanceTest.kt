/*
 * Covers the wallet balance page, the money about to expire, one earmarked account, bill details,
 * red envelopes and the saved currency, all driven through the UI on a fixed 360x640 dp screen.
 * Each test puts its data into the backend state with WalletSupport.state, opens a page with
 * WalletSupport.open and a StartPageUtils call, and waits for shown texts with
 * WalletSupport.waitForTexts. It then checks what the screen shows and the parameters of the last
 * request the backend received. Several tests finish a child activity and set driver.current back
 * by hand, so later taps reach the page they started from.
 */
package com.alvito.module.wallet

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.WalletRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.bfd.ib.under.bean.CurrencyBean
import com.alvito.bfd.ib.under.model.BudgetCompanyInfoModel
import com.alvito.module.wallet.ui.activity.AccountBalanceActivity
import com.alvito.module.wallet.ui.activity.AccountBalanceExpireActivity
import com.alvito.module.wallet.ui.activity.EarmarkBillDetailsActivity
import com.alvito.module.wallet.ui.activity.RedEnvelopeOpenedActivity
import com.alvito.module.wallet.ui.activity.SingleEarmarkActivity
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

/**
 * The balance with its bills and filters, the money about to expire, one earmarked
 * account with its flows, and one bill in detail.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountBalanceTest {

    /**
     * Built fresh in each setUp and stopped in tearDown; each test works only through this driver
     * and its backend.
     */
    private lateinit var driver: AppDriver
    private var userId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        // The logged-in user's id owns every account, flow and envelope that the tests create
        // below.
        userId = WalletSupport.login(driver).id
        WalletSupport.clear(driver, userId)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own now. All credit, debit
     * and expiry times are offsets from it, so the pages' this-month and last-month groupings stay
     * relative to the run.
     */
    private val now: LocalDateTime = LocalDateTime.now()
    private val today: LocalDate = now.toLocalDate()

    /** One account: 100 expiring in 10 days and 50 never expiring; 30 spent this month. */
    private fun oneAccount() = WalletSupport.state(driver).run {
        // Both lots are credited first: the 100 one expires in 10 days and the 50 one never does.
        // The debit of 30 then leaves a balance of 100 + 50 − 30 = 120. The tests expect the
        // expiring lot to show 70, that is 100 − 30, on its expiry date.
        val a = addAccount(userId, "福利余额", "元")
        credit(a, 100.0, today.plusDays(10), 4, "节日赠送", null, now.minusMinutes(30))
        credit(a, 50.0, null, 4, "上月发放", null, now.minusMonths(1))
        debit(a, 30.0, 91, "商城消费", "SO1", now.minusMinutes(10))
        a
    }

    @Test
    fun balancePageShowsTotalExpiryAndBillsAndFilters() {
        oneAccount()
        // Waits for the total, the debit's title and last month's credit, so the list has loaded
        // past both months.
        WalletSupport.open(driver, AccountBalanceActivity::class.java) { StartPageUtils.startBalancePage(it) }
        var texts = WalletSupport.waitForTexts(driver, "120.00", "商城消费", "上月发放")
        WalletSupport.shot(driver, "balance")
        println("balance texts: $texts")
        // A single text must hold both the expiring amount and its date, which is the sentence the
        // next step taps.
        assertTrue(texts.toString(), texts.any { it.contains("70.00") && it.contains(today.plusDays(10).toString()) })
        assertTrue(texts.contains("-30.00") && texts.contains("+100.00"))
        // Kept so driver.current can be set back after each child page is finished.
        val balance = driver.current!!

        // a finger on the expiring-money sentence opens the money about to expire
        driver.tap(texts.first { it.contains(today.plusDays(10).toString()) })
        driver.runUntil { driver.current is AccountBalanceExpireActivity }
        assertTrue(driver.current.toString(), driver.current is AccountBalanceExpireActivity)
        driver.current!!.finish()
        driver.current = balance

        // tapping a bill opens its detail
        driver.tap("商城消费")
        driver.runUntil { driver.current is EarmarkBillDetailsActivity }
        assertTrue(driver.current.toString(), driver.current is EarmarkBillDetailsActivity)
        val detail = WalletSupport.waitForTexts(driver, "-30.00", "SO1")
        WalletSupport.shot(driver, "bill")
        println("bill detail texts: $detail")
        assertTrue(detail.toString(), detail.contains("福利余额"))
        driver.current!!.finish()
        driver.current = balance

        // expense records only; cancel leaves the filter as it was
        driver.tap(driver.app.getString(R.string.text_all_income_expenditure))
        // The filter opens a popup, so the test waits for a dialog before cancelling or picking a
        // row.
        WalletSupport.idleUntil { driver.latestDialog() != null }
        WalletSupport.shot(driver, "filter-popup")
        driver.tap(driver.app.getString(R.string.text_cancel))
        WalletSupport.idleUntil { driver.latestDialog() == null }
        // After cancel the dialog is gone and the +100.00 credit is still listed, so nothing was
        // filtered.
        assertTrue(driver.latestDialog() == null && driver.visibleTexts().contains("+100.00"))
        driver.tap(driver.app.getString(R.string.text_all_income_expenditure))
        WalletSupport.idleUntil { driver.latestDialog() != null }
        pickInPopup(driver, 2)
        WalletSupport.idleUntil { !driver.visibleTexts().contains("+100.00") }
        texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.contains("-30.00") && !texts.contains("+100.00"))
        // Row 2 of the popup is the expense-only choice, and it must reach the server as
        // recordType "2".
        assertEquals("2", driver.backend.lastRequest("capital/front/userAccount/getAccountBalanceFlowList").str("recordType"))

        // each month's bills stay under their heading after a filter and back to all
        val thisMonth = driver.app.getString(R.string.text_yue_this_month)
        // An ISO date's first seven characters are its year and month, for example "YYYY-MM" from
        // "YYYY-MM-DD". That is the form of the heading and of the monthTime parameter.
        val lastMonth = today.minusMonths(1).toString().substring(0, 7)
        assertEquals(thisMonth, headingAbove("-30.00"))
        filter(R.id.tv_select_income, 0)
        WalletSupport.waitForTexts(driver, "+100.00", "上月发放")
        // Back on all records, the debit and the +100 credit sit under this month's heading and
        // last month's credit under its own.
        assertEquals(listOf(thisMonth, thisMonth, lastMonth), listOf("-30.00", "+100.00", "上月发放").map { headingAbove(it) })
        // Row 2 of the month popup shows last month alone, so the debit of this month must vanish.
        filter(R.id.tv_select_month, 2)
        WalletSupport.idleUntil { !driver.visibleTexts().contains("-30.00") }
        WalletSupport.shot(driver, "month-filter")
        assertEquals(lastMonth, headingAbove("上月发放"))
        filter(R.id.tv_select_month, 0)
        WalletSupport.waitForTexts(driver, "-30.00", "上月发放")
        assertEquals(listOf(thisMonth, lastMonth), listOf("-30.00", "上月发放").map { headingAbove(it) })

        // a month without flows: the code's empty state
        driver.tap(driver.app.getString(R.string.text_all_month))
        WalletSupport.idleUntil { driver.latestDialog() != null }
        pickInPopup(driver, 3)
        val empty = driver.app.getString(R.string.text_empty_tips_null)
        texts = WalletSupport.waitForTexts(driver, empty)
        assertTrue(texts.toString(), texts.contains(empty) && !texts.contains("-30.00"))
        // Row 3 of the month popup asks for two months back, a month with no flows, so the page
        // falls back to its empty-state text.
        assertEquals(today.minusMonths(2).toString().substring(0, 7),
            driver.backend.lastRequest("capital/front/userAccount/getAccountBalanceFlowList").str("monthTime"))
    }

    /** Touches the filter [id] of the balance page and confirms row [row] of its popup. */
    private fun filter(id: Int, row: Int) {
        // The filter TextView is found by id and touched at its position, not clicked, so the
        // touch takes the same path as a finger.
        driver.tapAt(WalletSupport.find<TextView>(driver.current!!.window.decorView) { it.id == id }!!)
        WalletSupport.idleUntil { driver.latestDialog() != null }
        pickInPopup(driver, row)
    }

    /** The shown month heading nearest above the bill [flow] in the balance list. */
    private fun headingAbove(flow: String): String? {
        // Only views that are shown are gathered; a hidden parent cuts off its whole subtree.
        val shown = mutableListOf<TextView>()
        fun collect(v: View) {
            if (!v.isShown) return
            if (v is TextView) shown += v
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(WalletSupport.find<View>(driver.current!!.window.decorView) { it.id == R.id.rv }!!)
        // The y coordinate in the window, so rows and headings in different parents of the list
        // can be compared.
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // Throws if the bill's text is not shown. The heading is the month TextView nearest above
        // it, and the result is null when no heading lies higher.
        val row = shown.first { it.text.toString() == flow }
        return shown.filter { it.id == R.id.tv_month && top(it) < top(row) }.maxByOrNull { top(it) }?.text?.toString()
    }

    @Test
    fun multiBudgetCompanyShowsAccountsByBudget() {
        // Platform mode 2 is saved before the page opens. The test then expects accounts grouped
        // by budget, fetched through the multipleBudget request, with the total 80 + 40 = 120.
        MemberInfoManager.saveBudgetCompanyInfo(BudgetCompanyInfoModel(platformMode = 2))
        WalletSupport.state(driver).run {
            val a = addAccount(userId, "差旅专户", "元")
            a.budget = "差旅预算"
            credit(a, 80.0, null, 4, "预算发放", null, now)
            val b = addAccount(userId, "餐补专户", "元")
            b.budget = "餐补预算"
            credit(b, 40.0, null, 4, "预算发放", null, now)
        }
        WalletSupport.open(driver, AccountBalanceActivity::class.java) { StartPageUtils.startBalancePage(it) }
        val texts = WalletSupport.waitForTexts(driver, "差旅预算", "餐补预算")
        assertTrue(texts.toString(), texts.contains("120.00"))
        assertTrue(driver.backend.lastRequest("capital/front/userAccount/multipleBudget/getAccountInfos") != null)
    }

    @Test
    fun expiringMoneyListsTheAccountsLotsByDate() {
        // Adds a second account with 9 expiring in 3 days and a lot of 5 on the first account
        // dated yesterday. The page for the first account must show only its own 70 lot, which
        // expires in 10 days.
        val a = oneAccount()
        WalletSupport.state(driver).run {
            val other = addAccount(userId, "其他账户", "元")
            credit(other, 9.0, today.plusDays(3), 4, "其他", null, now)
            credit(a, 5.0, today.minusDays(1), 4, "已过期", null, now.minusDays(20))
        }
        WalletSupport.open(driver, AccountBalanceExpireActivity::class.java) { StartPageUtils.startAccountBalanceExpire(it, a.id) }
        val texts = WalletSupport.waitForTexts(driver, "70.00")
        WalletSupport.shot(driver, "expire")
        println("expiring money texts: $texts")
        assertTrue(texts.toString(), texts.any { it.contains(today.plusDays(10).toString()) })
        // Nothing from the other account may show, neither its amount nor its date.
        assertFalse(texts.toString(), texts.any { it.contains("9.00") || it.contains(today.plusDays(3).toString()) })
        assertEquals(a.id.toString(), driver.backend.lastRequest("capital/front/userAccount/getWillExpireList").q("userAccountId"))
    }

    @Test
    fun earmarkedAccountOpensFromTheBalanceGridWithItsOwnFlows() {
        val a = oneAccount()
        // A second account makes the balance page lay the accounts out as a grid.
        WalletSupport.state(driver).addAccount(userId, "餐补专户", "元")
        // with two accounts the balance page shows them in a grid; tapping one opens it
        WalletSupport.open(driver, AccountBalanceActivity::class.java) { StartPageUtils.startBalancePage(it) }
        WalletSupport.waitForTexts(driver, "福利余额", "餐补专户")
        var cell: android.view.View = WalletSupport.find<android.widget.TextView>(driver.current!!.window.decorView) { it.text == "福利余额" }!!
        // Climbs from the label to the first ancestor with a click listener. If none has one, the
        // cast fails once the parent is no longer a View.
        while (!cell.hasOnClickListeners()) cell = cell.parent as android.view.View
        cell.performClick()
        driver.runUntil { driver.current is SingleEarmarkActivity }
        assertTrue(driver.current.toString(), driver.current is SingleEarmarkActivity)
        // The earmarked page shows the same 120.00 balance and names the account with its unit in
        // brackets.
        val texts = WalletSupport.waitForTexts(driver, "120.00", "福利余额 (元)", "商城消费", "上月发放")
        // the flows of the account show as rows of the list
        driver.runUntil(30000) { WalletSupport.shownRows(driver, R.id.rv).size >= 3 }
        assertTrue(WalletSupport.shownRows(driver, R.id.rv).size >= 3)
        WalletSupport.shot(driver, "earmark")
        println("earmarked account texts: $texts")
        assertTrue(texts.toString(), texts.contains("福利余额 (元)"))
        // The flows are asked for this account only, by its id.
        assertEquals(a.id.toString(), driver.backend.lastRequest("capital/front/userAccount/getAccountBalanceFlowList").str("userAccountId"))
        // its expiring-money sentence opens the money about to expire
        driver.tap(texts.first { it.contains(today.plusDays(10).toString()) })
        driver.runUntil { driver.current is AccountBalanceExpireActivity }
        assertTrue(driver.current.toString(), driver.current is AccountBalanceExpireActivity)
    }

    @Test
    fun redEnvelopeBillLeadsToTheEnvelopeAndUnknownBillIsRefused() {
        val st = WalletSupport.state(driver)
        val e = st.sendRedEnvelope(userId, "张三", 66.0, "新年快乐", 1)
        // The credit flow that the envelope made carries the envelope's id as its business code.
        // first throws if there is none.
        val flow = st.flows.first { it.businessCode == e.id }
        WalletSupport.open(driver, EarmarkBillDetailsActivity::class.java) { StartPageUtils.startEarmarkBillDetails(it, flow.id) }
        WalletSupport.waitForTexts(driver, "+66.00")
        val link = WalletSupport.find<android.widget.TextView>(driver.current!!.window.decorView) { it.id == R.id.tv_red_bag_detail }!!
        // The link to the envelope must be on screen, laid out and labelled before the click means
        // anything.
        assertTrue(link.isShown && link.width > 0 && link.text.isNotEmpty())
        link.performClick()
        driver.runUntil { driver.current is RedEnvelopeOpenedActivity }
        assertTrue(driver.current is RedEnvelopeOpenedActivity)
        assertTrue(WalletSupport.waitForTexts(driver, "新年快乐").toString(), driver.visibleTexts().contains("新年快乐"))

        // Id 999 matches no flow, so the page is expected to show only the toast.
        WalletSupport.open(driver, EarmarkBillDetailsActivity::class.java) { StartPageUtils.startEarmarkBillDetails(it, 999L) }
        WalletSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "flow not found" }
        assertEquals("flow not found", ShadowToast.getTextOfLatestToast())
    }

    /** Opens [cls] with [start] on an account of 50.00, spends it all, pulls the page down and expects 0.00. */
    private fun <T : android.app.Activity> refreshAfterSpendingAll(cls: Class<T>, start: (android.content.Context, WalletRoutes.Account) -> Unit) {
        // A single account whose balance of 50 is made by one credit, so spending 50 brings it to
        // exactly zero.
        val a = WalletSupport.state(driver).run {
            val a = addAccount(userId, "福利余额", "元")
            credit(a, 50.0, null, 4, "节日赠送", null, now.minusMinutes(30))
            a
        }
        WalletSupport.open(driver, cls) { start(it, a) }
        WalletSupport.waitForTexts(driver, "50.00", "节日赠送")
        // The debit is made after the page has shown 50.00, so only a refresh can bring the new
        // balance.
        WalletSupport.state(driver).debit(a, 50.0, 91, "商城消费", "SO4", now)
        // the user pulls the page down to refresh it
        WalletSupport.find<com.scwang.smart.refresh.layout.SmartRefreshLayout>(driver.current!!.window.decorView)!!.autoRefresh()
        WalletSupport.waitForTexts(driver, "商城消费")
        // Several views may share this id, so only a shown one counts.
        val amount = WalletSupport.find<TextView>(driver.current!!.window.decorView) { it.id == R.id.tv_balance_amt && it.isShown }!!
        driver.runUntil(10000) { amount.text.toString() == "0.00" }
        assertEquals("0.00", amount.text.toString())
    }

    @Test
    fun pullToRefreshShowsABalanceSpentToZero() =
        refreshAfterSpendingAll(AccountBalanceActivity::class.java) { ctx, _ -> StartPageUtils.startBalancePage(ctx) }

    @Test
    fun earmarkedAccountRefreshShowsABalanceSpentToZero() =
        refreshAfterSpendingAll(SingleEarmarkActivity::class.java) { ctx, a ->
            SingleEarmarkActivity.startPage(object : android.content.ContextWrapper(ctx) {
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK. The wrapper adds it to the intent that startPage builds.
                override fun startActivity(i: android.content.Intent) = super.startActivity(i.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            }, a.id, a.customerNo)
        }

    @Test
    fun openedRedEnvelopeShowsTheCentsOfItsAmount() {
        val e = WalletSupport.state(driver).sendRedEnvelope(userId, "张三", 12.34, "恭喜发财", 1)
        WalletSupport.open(driver, RedEnvelopeOpenedActivity::class.java) { StartPageUtils.startRedEnvelopeOpened(it, e.id) }
        WalletSupport.waitForTexts(driver, "恭喜发财")
        // First waits for any text that begins with the whole part; the next line then demands the
        // cents, 12.34.
        driver.runUntil(10000) { driver.visibleTexts().any { it.startsWith("12") } }
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().any { it.startsWith("12.34") })
    }

    @Test
    fun theSavedCurrencyIsReadBack() {
        val currency = CurrencyBean(name = "元")
        // Compared with equals, so the currency read back need only hold the same values.
        MemberInfoManager.saveCurrencyInfo(currency)
        assertEquals(currency, MemberInfoManager.currencyInfo)
        // Stores null afterwards, so later tests do not start with this currency saved.
        MemberInfoManager.saveCurrencyInfo(null)
    }
}
