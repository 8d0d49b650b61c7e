/*
 * Checks the wallet entries reached from the user centre and from home in Robolectric, on a tall
 * screen so the centre's lists are fully laid out. The seeded wallet is not cleared here, so
 * expected figures are read from WalletSupport.state. balance() formats the user's balance the way
 * the screens show it, and openCentre starts the centre and waits for given texts. tap clicks on a
 * given screen and returns whatever screen opens. Which layout the centre shows, new tiles or old
 * rows, depends on whether the company is listed in oldWallet.
 */
package com.alvito.module.wallet

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.bfd.mod.ucenter.ui.SingleUCenterActivity
import com.alvito.main.activity.MainActivity
import com.alvito.main.home.HomeSupport
import com.alvito.module.wallet.ui.activity.AccountBalanceActivity
import com.alvito.module.wallet.ui.activity.FundsAccountListActivity
import com.alvito.module.wallet.ui.activity.ImpelCoinIndexActivity
import com.alvito.module.wallet.ui.activity.WalletIndexActivity
import com.alvito.module.wallet.ui.activity.WelfareCardIndexActivity
import com.alvito.module.wallet.ui.activity.WelfareCouponIndexActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.util.Locale

/**
 * From "Me" and home: the user centre's wallet (the new one's tiles, or the old one's rows, as the
 * company chooses) and the home's balance floor show the stand-in's wallet, and each entry opens its wallet screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
class WalletFromMeTest {

    private lateinit var driver: AppDriver
    private var userId = 0L
    /**
     * Read from the logged-in user; the old-wallet test lists this company in the state.
     */
    private var companyId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        val user = WalletSupport.login(driver)
        userId = user.id
        companyId = user.companyId
        // the user centre and home show the profile a login through the app's own calls stores
        HomeSupport.loggedInWithCity(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * US grouping with two decimals, e.g. 1234.5 becomes "1,234.50". It is recomputed from the
     * state for today on each call.
     */
    private fun balance(): String =
        String.format(Locale.US, "%,.2f", WalletSupport.state(driver).balance(userId, LocalDate.now()))

    private fun openCentre(vararg texts: String): Activity {
        val centre = WalletSupport.open(driver, SingleUCenterActivity::class.java) { StartPageUtils.startCenterSingleIndex(it) }
        WalletSupport.waitForTexts(driver, *texts)
        return centre
    }

    /** Taps [view] (or the first parent that takes taps) on [from] and returns the screen it opens. */
    private fun tap(from: Activity, view: View): Activity {
        // An earlier tap left another screen current, so the driver is pointed back at the centre;
        // the wait below compares against it.
        driver.current = from
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        // Waits for any other activity to become current. The caller's type check then tells
        // whether it was the right one.
        driver.runUntil { driver.current !== from }
        return driver.current!!
    }

    private fun text(from: Activity, text: String): View =
        WalletSupport.find<TextView>(from.window.decorView) { it.text.toString() == text }!!

    @Test
    fun newWalletTilesShowTheWalletAndOpenItsScreens() {
        val st = WalletSupport.state(driver)
        val today = LocalDate.now()
        val centre = openCentre(balance(), "Welfare cards", "Welfare coupons", "Incentive coins")
        WalletSupport.shot(driver, "me-new-wallet")
        val texts = driver.visibleTexts()
        println("me new wallet texts: $texts")
        // Usable card and coupon counts appear as plain numbers. The coins tile shows the first
        // COINS account's balance in the same format as balance().
        assertTrue(texts.toString(), texts.contains(st.usableCards(userId, today).toString()))
        assertTrue(texts.toString(), texts.contains(st.usableCoupons(userId, today).toString()))
        assertTrue(texts.toString(), texts.contains(String.format(Locale.US, "%,.2f", st.accounts(userId, backend.WalletRoutes.COINS)[0].balance(today))))

        assertTrue(tap(centre, text(centre, balance())) is FundsAccountListActivity)
        assertTrue(tap(centre, text(centre, "Welfare cards")) is WelfareCardIndexActivity)
        assertTrue(tap(centre, text(centre, "Welfare coupons")) is WelfareCouponIndexActivity)
        assertTrue(tap(centre, text(centre, "Incentive coins")) is ImpelCoinIndexActivity)
        // The coupons tile opens a web page. Its url extra is URL-encoded, so it is decoded before
        // checking that it points at the backend's bfd-app/coupons.
        val web = tap(centre, text(centre, "Coupons"))
        assertTrue(web.toString(), web is NormalWebActivity)
        val url = java.net.URLDecoder.decode(web.intent.getStringExtra("url")!!, "UTF-8")
        assertTrue(url, url.contains(driver.backend.baseUrl() + "bfd-app/coupons"))
    }

    @Test
    fun oldWalletRowsShowTheWalletAndOpenItsScreens() {
        val st = WalletSupport.state(driver)
        // Changed under the state's lock, as clear does. Listing the company in oldWallet makes
        // the centre show the old rows.
        synchronized(st) { st.oldWallet.add(companyId) }
        val centre = openCentre(driver.app.getString(R.string.wallet_screens_my_wallet), "Balance", balance(), "Incentive coins")
        WalletSupport.shot(driver, "me-old-wallet")
        println("me old wallet texts: ${driver.visibleTexts()}")
        assertTrue(tap(centre, centre.findViewById(R.id.click_bg)) is WalletIndexActivity)
        // The wallet index must show the same formatted balance.
        WalletSupport.waitForTexts(driver, balance())
        assertTrue(tap(centre, text(centre, "Balance")) is AccountBalanceActivity)
        // the rows lie side by side: scrolled to its end, the row shows the incentive coins
        var rows: View = text(centre, "Balance")
        // Climbs from the label to the side-by-side RecyclerView and scrolls to its last item, so
        // the coins row is attached before it is looked up.
        while (rows !is androidx.recyclerview.widget.RecyclerView) rows = rows.parent as View
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        // waitForTexts reads the current screen, which the last tap had moved away from the
        // centre.
        driver.current = centre
        WalletSupport.waitForTexts(driver, "Incentive coins")
        assertTrue(tap(centre, text(centre, "Incentive coins")) is ImpelCoinIndexActivity)
    }

    @Test
    fun homeBalanceFloorShowsTheWallet() {
        val main = driver.start(MainActivity::class.java)
        // The eye icon toggles whether amounts are shown. It is tapped once to show them, and
        // again after the screenshot.
        driver.runUntil { main.findViewById<View>(R.id.iv_open_eye)?.isShown == true }
        main.findViewById<View>(R.id.iv_open_eye).performClick()
        val cards = WalletSupport.state(driver).usableCards(userId, LocalDate.now()).toString()
        // Home shows the balance without grouping, e.g. "1,234.50" as "1234.50".
        val texts = WalletSupport.waitForTexts(driver, balance().replace(",", ""))
        // Requires the balance text to be shown and inside the window, not merely present in the
        // view tree.
        val shown = driver.runUntil {
            WalletSupport.find<TextView>(main.window.decorView) {
                it.text.toString() == balance().replace(",", "") && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect())
            } != null
        }
        WalletSupport.shot(driver, "home-balance-floor")
        main.findViewById<View>(R.id.iv_open_eye).performClick()
        assertTrue(texts.toString(), shown && texts.contains(cards))
    }
}
