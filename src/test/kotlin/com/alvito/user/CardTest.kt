/*
 * Tests welfare-card login and binding against the backend's UserRoutes state, which holds cards
 * and the user each is bound to. A card screen checks the typed card. When the card is accepted,
 * it shows a ConfirmTiedCardFragment under that tag; when refused, it shows a dialog, so tests
 * wait for one or the other. confirmSheet returns the sheet and tap presses its bind button. The
 * login tests end on TiedCardBindPhoneActivity, where the SMS code and the agreement box decide
 * whether a user is created and the card bound.
 */
package com.alvito.user

import android.view.View
import androidx.fragment.app.FragmentActivity
import backend.UserRoutes
import backend.WalletRoutes
import com.alvito.base.usermanager.UserManager
import com.alvito.baifude.AppDriver
import com.alvito.bfd.mod.ucenter.UCenterSupport
import com.alvito.module.wallet.ui.activity.TiedCardActivity
import com.alvito.module.wallet.ui.activity.TiedCardBindPhoneActivity
import com.alvito.module.wallet.ui.activity.TiedCardWithNumberActivity
import com.alvito.module.wallet.ui.fragment.ConfirmTiedCardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Log in with a welfare card, then bind a phone; bind a card to the logged-in account. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CardTest {
    private lateinit var driver: AppDriver
    private val store get() = driver.backend.store()
    /**
     * This is a getter, so it reads the card state of the current test's driver.
     */
    private val cards get() = driver.backend.area(UserRoutes.State::class.java)

    @Before
    fun setUp() {
        driver = AppDriver()
        UserTestKit.noCaptcha(driver)
        LoginSupport.logOut()
    }

    @After
    fun tearDown() = driver.stop()

    /** Taps "bind" on the confirmation sheet the screen shows after a valid card. */
    private fun confirmSheet(host: FragmentActivity): ConfirmTiedCardFragment {
        // Returns the sheet found by its tag, failing with "no confirmation sheet" when none is
        // shown. Pressing bind is left to tap.
        val sheet = host.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment") as ConfirmTiedCardFragment?
        assertNotNull("no confirmation sheet", sheet)
        return sheet!!
    }

    private fun tap(sheet: ConfirmTiedCardFragment) =
        UCenterSupport.tap(sheet.requireView().findViewById<View>(com.alvito.module.wallet.R.id.tv_tied))

    @Test
    fun aWelfareCardLogsInANewPhoneAndIsBoundToIt() {
        UserTestKit.open(driver, "/login/tiedCard/withNumber/page")
        val withNumber = UserTestKit.screen<TiedCardWithNumberActivity>(driver)
        // The card is typed in lower case but found below as ABCD1234EFGH5678, so the entry is
        // matched regardless of case.
        UserTestKit.type(withNumber.mBind.etInput, "abcd1234efgh5678")
        UserTestKit.tap(withNumber.mBind.tvTied)
        driver.runUntil { withNumber.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment") != null }
        val sheet = confirmSheet(withNumber)
        UserTestKit.screenshot(driver, "card-confirm")
        assertEquals("8800000000000001", sheet.requireView()
            .findViewById<android.widget.TextView>(com.alvito.module.wallet.R.id.tv_card_num).text.toString().substringAfter(": "))
        tap(sheet)

        val bindPhone = UserTestKit.screen<TiedCardBindPhoneActivity>(driver)
        // The phone is typed with spaces, while the store is looked up by 13900000031, so the
        // spaces are removed before sending.
        UserTestKit.type(bindPhone.mBind.etPhone, "139 0000 0031")
        UserTestKit.tap(bindPhone.mBind.tvSendCode)
        // The send is asynchronous, so this waits until the code appears in the store before
        // typing it.
        driver.runUntil { store.lastSmsCode("13900000031") != null }
        UserTestKit.type(bindPhone.mBind.etVerCode, store.lastSmsCode("13900000031"))
        UserTestKit.tap(bindPhone.mBind.agreeBt)
        UserTestKit.tap(bindPhone.mBind.tvBind)
        UserTestKit.assertOnMainScreen(driver)

        // single() fails unless exactly one user now has this mobile.
        val user = store.usersByMobile("13900000031").single()
        // The new user joins 1001, the company of the card.
        assertEquals(1001L, user.companyId)
        assertEquals(user.id, cards.find("ABCD1234EFGH5678", null).boundUserId)
        // The token the app holds is the newest session the backend issued for the new user.
        assertEquals(store.sessionTokens(user.id).last(), UserManager.getManager().user.token)
    }

    @Test
    fun cardLoginRefusesAnUnknownCardAWrongCodeAndMissingAgreement() {
        UserTestKit.open(driver, "/login/tiedCard/withNumber/page")
        val withNumber = UserTestKit.screen<TiedCardWithNumberActivity>(driver)
        UserTestKit.type(withNumber.mBind.etInput, "ZZZZ1234EFGH5678")
        UserTestKit.tap(withNumber.mBind.tvTied)
        driver.runUntil { driver.latestDialog() != null }
        // An unknown card gives a refusal dialog and no confirmation sheet.
        assertNull(withNumber.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment"))
        assertNotNull("the refusal popup", driver.latestDialog())
        // The refusal popup is dismissed before the valid card is tried.
        driver.latestDialog()!!.dismiss()

        UserTestKit.type(withNumber.mBind.etInput, "ABCD1234EFGH5678")
        UserTestKit.tap(withNumber.mBind.tvTied)
        driver.runUntil { withNumber.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment") != null }
        tap(confirmSheet(withNumber))
        val bindPhone = UserTestKit.screen<TiedCardBindPhoneActivity>(driver)
        UserTestKit.type(bindPhone.mBind.etPhone, "139 0000 0032")
        UserTestKit.tap(bindPhone.mBind.tvSendCode)
        driver.runUntil { store.lastSmsCode("13900000032") != null }
        // Picks a code that cannot be the sent one: 000000, or 111111 if 000000 happens to be the
        // sent code.
        UserTestKit.type(bindPhone.mBind.etVerCode, "000000".takeIf { it != store.lastSmsCode("13900000032") } ?: "111111")
        UserTestKit.tap(bindPhone.mBind.tvBind)
        // The agreement is still unticked, so the first refusal is the local toast.
        assertEquals(driver.app.getString(R.string.text_check_xieyi_des_toast), UserTestKit.toast())
        UserTestKit.tap(bindPhone.mBind.agreeBt)
        UserTestKit.tap(bindPhone.mBind.tvBind)
        assertEquals("wrong or expired SMS code", UserTestKit.awaitToast(driver, "wrong or expired SMS code"))
        // After both refusals, no user has the phone and the card is still unbound.
        assertTrue(store.usersByMobile("13900000032").isEmpty())
        assertNull(cards.find("ABCD1234EFGH5678", null).boundUserId)
    }

    @Test
    fun aLoggedInUserBindsACardOfItsCompanyToItsWallet() {
        val user = LoginSupport.logIn(driver)
        UserTestKit.open(driver, "/wallet/tiedCard/page")
        val tied = UserTestKit.screen<TiedCardActivity>(driver)
        UserTestKit.screenshot(driver, "tied-card")
        // Sets the text and clicks directly. The spaced entry still matches the card
        // ABCD1234EFGH5678 found below.
        tied.mBind.etInput.setText("ABCD 1234 EFGH 5678")
        tied.mBind.tvTied.performClick()
        driver.runUntil { tied.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment") != null }
        UserTestKit.screenshot(driver, "tied-card-confirm")
        tap(confirmSheet(tied))
        // The screen finishes after a successful bind, so this waits for that before the asserts.
        driver.runUntil { tied.isFinishing }

        assertEquals(user.id, cards.find("ABCD1234EFGH5678", null).boundUserId)
        assertNotNull(driver.backend.lastRequest("df-gw/user/card/bindconfirm"))
        assertTrue(tied.isFinishing)
        // This area may be null, so the wallet check runs only when the backend provides it.
        driver.backend.area(WalletRoutes.State::class.java)?.let { wallet ->
            assertTrue(wallet.cards.any { it.userId == user.id && it.kindName == "Demo Welfare Card" })
        }
    }

    @Test
    fun aCardOfAnotherCompanyOrAlreadyBoundIsRefused() {
        store.addCompany(1002, "second", "Second Company")
        // This card belongs to company 1002, while the logged-in user is in 1001.
        cards.addCard(1002, "8800000000000002", "WXYZ1234EFGH5678", "DFC0000000000002", "Other Card", 50.0)
        val bound = cards.addCard(1001, "8800000000000003", "BOUND234EFGH5678", "DFC0000000000003", "Bound Card", 50.0)
        // The second card is bound to user 1 beforehand, so binding it again must be refused.
        bound.boundUserId = 1L
        LoginSupport.logIn(driver)
        UserTestKit.open(driver, "/wallet/tiedCard/page")
        val tied = UserTestKit.screen<TiedCardActivity>(driver)

        tied.mBind.etInput.setText("WXYZ1234EFGH5678")
        tied.mBind.tvTied.performClick()
        driver.runUntil { driver.latestDialog() != null }
        assertNull(tied.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment"))
        assertNotNull("the other-company popup", driver.latestDialog())
        driver.latestDialog()!!.dismiss()

        tied.mBind.etInput.setText("BOUND234EFGH5678")
        tied.mBind.tvTied.performClick()
        driver.runUntil { driver.latestDialog() != null }
        assertNull(tied.supportFragmentManager.findFragmentByTag("ConfirmTiedCardFragment"))
        // The refused bind leaves the card with its earlier owner, and the other company's card
        // stays unbound.
        assertEquals(1L, bound.boundUserId)
        assertNull(cards.find("WXYZ1234EFGH5678", null).boundUserId)
    }
}
