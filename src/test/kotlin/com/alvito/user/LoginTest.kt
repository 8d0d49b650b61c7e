/*
 * Drives the login screen end to end under Robolectric through AppDriver and UserTestKit, checking
 * both the UI and the driver's backend, which records requests and keeps users, companies,
 * sessions and SMS codes in its store. Each test gets a new driver with captcha turned off and
 * starts logged out, opens the login route, taps and types into bound views, then waits with
 * runUntil before asserting on UserManager, MemberInfoManager, stored sessions and recorded
 * requests. loginChoosingTheSecondCompany builds the case of one phone bound in two companies for
 * three tests. tearDown clears the injected carrier answer and a remembered event so they do not
 * reach the next test.
 */
package com.alvito.user

import backend.Store
import cn.jiguang.verifysdk.api.JVerificationInterface
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.AlvitoUser
import com.alvito.base.usermanager.UserManager
import com.alvito.baifude.AppDriver
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.user.activity.ChooseCompanyActivity
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.activity.NoMobileBindVerifyActivity
import com.alvito.user.activity.VerifyNumActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Log in with an SMS code, with account and password, one-tap, and choosing a company. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LoginTest {
    /**
     * Created anew in setUp and stopped in tearDown; lateinit, so any use before setUp throws.
     */
    private lateinit var driver: AppDriver
    /**
     * A getter rather than a stored value, so each access reads the backend of the current test's
     * driver.
     */
    private val store get() = driver.backend.store()

    @Before
    fun setUp() {
        // Must come first, because noCaptcha and every later step take the driver.
        driver = AppDriver()
        UserTestKit.noCaptcha(driver)
        // Ensures each test starts logged out, whatever an earlier test left behind.
        LoginSupport.logOut()
    }

    @After
    fun tearDown() {
        // Clears the carrier answer set by the one-tap tests, so the first half of the one-tap
        // test always sees a phone without one.
        JVerificationInterface.setCarrierAnswerForTest(null, null)
        // Forgets the "USERcompanyId" event that the company-choosing tests can leave behind.
        UserTestKit.forgetEvent("USERcompanyId")
        driver.stop()
    }

    private fun openLogin(): LoginByNumActivity {
        UserTestKit.open(driver, "/login/index/page")
        // The type argument of screen is inferred from this method's return type.
        return UserTestKit.screen(driver)
    }

    /**
     * Resolves resource text through the running app, so assertions compare against the same
     * strings the app shows.
     */
    private fun string(id: Int) = driver.app.getString(id)

    @Test
    fun smsCodeLoginReachesTheMainScreen() {
        val login = openLogin()
        UserTestKit.screenshot(driver, "login")
        val num = login.mBind!!.numInclude
        // The agreement must be ticked before sending a code; without it the send is refused with
        // a toast, as the next test shows.
        UserTestKit.tap(login.mBind!!.agreeBt)
        UserTestKit.type(num.phoneEd, "13800000000")
        UserTestKit.tap(num.sendCode)
        // Sending is asynchronous; lastSmsCode stays null until the request reaches the backend,
        // so the test reads the code only after it exists.
        driver.runUntil { store.lastSmsCode("13800000000") != null }
        val code = store.lastSmsCode("13800000000")
        assertNotNull(code)
        UserTestKit.type(num.verifyEd, code)
        UserTestKit.tap(num.userLoginBtNum)
        UserTestKit.assertOnMainScreen(driver)

        val token = UserManager.getManager().user.token
        // The app's token must be the last token in the store's session list for the first user
        // holding that phone.
        assertEquals(store.sessionTokens(store.usersByMobile("13800000000")[0].id).last(), token)
        assertTrue(MemberInfoManager.isLogin())
        // Both requests are made by the app after a successful login; their presence shows that
        // step ran.
        assertNotNull(driver.backend.lastRequest("df-gw/user/info/getAppUserInfo"))
        assertNotNull(driver.backend.lastRequest("companydata/front/company/business_time/is_open"))
    }

    @Test
    fun smsCodeLoginRefusesMissingAgreementEmptyOrMalformedPhoneAndWrongCode() {
        val login = openLogin()
        val num = login.mBind!!.numInclude
        // Checks run in a fixed order, each assertion showing the first one that fails: agreement,
        // then empty phone, then phone format.
        UserTestKit.tap(num.sendCode)
        assertEquals(string(R.string.text_check_xieyi_des_toast), UserTestKit.toast())

        UserTestKit.tap(login.mBind!!.agreeBt)
        UserTestKit.tap(num.sendCode)
        assertEquals(string(R.string.text_input_phone_num), UserTestKit.toast())

        // Ten digits starting with 2 are refused as malformed, and no send-SMS request leaves the
        // app.
        UserTestKit.type(num.phoneEd, "2380000000")
        UserTestKit.tap(num.sendCode)
        assertEquals(string(R.string.text_phone_number_format_incorrect), UserTestKit.toast())
        assertNull(driver.backend.lastRequest("df-gw/user/login/bfdappsendsms"))

        UserTestKit.type(num.phoneEd, "13800000000")
        // Fixing the next code makes "654321" certainly wrong.
        store.setNextSmsCode("123456")
        UserTestKit.tap(num.sendCode)
        driver.runUntil { driver.backend.lastRequest("df-gw/user/login/bfdappsendsms") != null }
        UserTestKit.type(num.verifyEd, "654321")
        UserTestKit.tap(num.userLoginBtNum)
        // The toast text is the backend's error message; afterwards the user stays on the login
        // screen and is not logged in.
        assertEquals("wrong or expired SMS code", UserTestKit.awaitToast(driver, "wrong or expired SMS code"))
        assertTrue(driver.current is LoginByNumActivity)
        assertFalse(MemberInfoManager.isLogin())
    }

    @Test
    fun accountLoginEncryptsThePasswordAndReachesTheMainScreen() {
        val login = openLogin()
        val account = login.mBind!!.accountInclude
        UserTestKit.tap(login.mBind!!.agreeBt)
        UserTestKit.type(account.accountEd, "demo01")
        UserTestKit.type(account.pwdEd, "Passw0rd!")
        UserTestKit.tap(account.userLoginBtAccount)
        UserTestKit.assertOnMainScreen(driver)

        // The sent password is not plain text; decryptPassword recovering "Passw0rd!" shows the
        // app encrypted it.
        val sent = driver.backend.lastRequest("df-gw/user/login/bfdappaccountlogin")!!.str("password")
        assertEquals("Passw0rd!", store.decryptPassword(sent))
        assertEquals("demo01", UserManager.getManager().user.loginName)
        for (key in listOf("user_account_key", "companyInfo"))
            // Both stored entries must exist (the !! fails otherwise) and neither may keep the
            // password.
            assertNull(MmkvHelper.getInstance().getObject(key, AlvitoUser::class.java)!!.pwd)
    }

    @Test
    fun accountLoginBranches() {
        // wrong password three times: the third answer asks the app for the "forgot password" dialog
        var login = openLogin()
        UserTestKit.tap(login.mBind!!.agreeBt)
        UserTestKit.type(login.mBind!!.accountInclude.accountEd, "demo01")
        UserTestKit.type(login.mBind!!.accountInclude.pwdEd, "nope")
        // With n = 0, 1, 2 each tap waits for one more toast (count above 0, then 1, then 2); the
        // third may instead show a dialog, which also ends the wait.
        repeat(3) { n ->
            UserTestKit.tap(login.mBind!!.accountInclude.userLoginBtAccount)
            driver.runUntil { ShadowToast.shownToastCount() > n || n == 2 && driver.latestDialog() != null }
        }
        driver.runUntil { driver.visibleTexts().contains(string(R.string.password_consecutively_entered_incorrectly)) }
        assertTrue(driver.visibleTexts().contains(string(R.string.password_consecutively_entered_incorrectly)))
        // Dismissing the dialog lets later taps reach the login screen again.
        driver.latestDialog()?.dismiss()

        // an inactive account goes to activation with its mobile
        val inactive = store.addUser(1001, "fresh01", "13800000011", "Init123!")
        // Marking the user inactive makes this login take the activation branch.
        inactive.active = false
        UserTestKit.type(login.mBind!!.accountInclude.accountEd, "fresh01")
        UserTestKit.type(login.mBind!!.accountInclude.pwdEd, "Init123!")
        UserTestKit.tap(login.mBind!!.accountInclude.userLoginBtAccount)
        val activation = UserTestKit.screen<VerifyNumActivity>(driver)
        assertEquals(0, activation.type)
        // The mobile is shown grouped 3-4-4: "13800000011" becomes "138 0000 0011".
        assertEquals("138 0000 0011", activation.mBind.etInput.text.toString())

        // a gray account without a mobile goes to binding one
        login = openLogin()
        UserTestKit.tap(login.mBind!!.agreeBt)
        // No mobile plus mobileGrey sends this login to the bind screen instead of the main
        // screen.
        val gray = store.addUser(1001, "gray01", null, "Gray123!")
        gray.mobileGrey = true
        UserTestKit.type(login.mBind!!.accountInclude.accountEd, "gray01")
        UserTestKit.type(login.mBind!!.accountInclude.pwdEd, "Gray123!")
        UserTestKit.tap(login.mBind!!.accountInclude.userLoginBtAccount)
        UserTestKit.screen<NoMobileBindVerifyActivity>(driver)
    }

    @Test
    fun oneTapLoginUsesTheCarrierTokenOnlyWhenThePhoneSupportsIt() {
        var login = openLogin()
        UserTestKit.tap(login.mBind!!.numInclude.tvOneKeyLogin)
        // With no carrier answer the one-tap login is refused before any request is sent.
        assertEquals(string(R.string.network_env_not_support_auth), UserTestKit.toast())
        assertNull(driver.backend.lastRequest("df-gw/user/login/bfdappfastlogin"))

        // Injects what the verification SDK answers; the store then maps the same token to a phone
        // so the backend can resolve it.
        JVerificationInterface.setCarrierAnswerForTest("CM", "carrier-token-1")
        store.addFastLoginToken("carrier-token-1", "13800000000")
        login = openLogin()
        UserTestKit.tap(login.mBind!!.numInclude.tvOneKeyLogin)
        UserTestKit.assertOnMainScreen(driver)
        // The carrier token reaches the backend unchanged as "jToken".
        assertEquals("carrier-token-1", driver.backend.lastRequest("df-gw/user/login/bfdappfastlogin")!!.str("jToken"))
        assertTrue(MemberInfoManager.isLogin())
    }

    @Test
    fun aPhoneInSeveralCompaniesChoosesTheCompanyToEnter() {
        val (choose, second) = loginChoosingTheSecondCompany()
        UserTestKit.screenshot(driver, "choose-company")
        // Two entries: the demo user's company 1001 and company 1002 added by the helper.
        assertEquals(2, choose.list!!.size)
        // The row is found by company id, so the test does not depend on list order.
        val row = choose.list!!.indexOfFirst { it.companyId == "1002" }
        UserTestKit.tapRow(choose.mBind!!.rvAttentionView, row)
        UserTestKit.assertOnMainScreen(driver)

        assertNotNull(driver.backend.lastRequest("df-gw/user/login/bfdappfinallylogin"))
        // The token now belongs to the second company's user, so the login entered company 1002.
        assertEquals(store.sessionTokens(second.id).last(), UserManager.getManager().user.token)
    }

    /** Logs in by SMS with a phone bound in two companies; returns the company screen and the second company's user. */
    private fun loginChoosingTheSecondCompany(): Pair<ChooseCompanyActivity, Store.User> {
        // the second company fixes its users' city, as the first does, so the main screen needs no city picker
        store.addCompany(1002, "second", "Second Company").apply { selectedCityId = 310100L }.addTab("home", "首页", "Home", "")
        // Same mobile as the demo user in company 1001, so one phone is bound in two companies.
        val second = store.addUser(1002, "second01", "13800000000", "Second1!")
        val login = openLogin()
        driver.tapAt(login.mBind!!.agreeBt)
        UserTestKit.type(login.mBind!!.numInclude.phoneEd, "13800000000")
        driver.tapAt(login.mBind!!.numInclude.sendCode)
        driver.runUntil { store.lastSmsCode("13800000000") != null }
        UserTestKit.type(login.mBind!!.numInclude.verifyEd, store.lastSmsCode("13800000000"))
        driver.tapAt(login.mBind!!.numInclude.userLoginBtNum)
        // Logging in with such a phone stops on the company chooser instead of the main screen.
        return UserTestKit.screen<ChooseCompanyActivity>(driver) to second
    }

    @Test
    fun aCompanyChosenBeforeIsNotLoggedInAgainWhenTheLoginScreenOpensLater() {
        val (choose) = loginChoosingTheSecondCompany()
        val row = choose.list!!.indexOfFirst { it.companyId == "1002" }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, which the
        // !! turns into a failure.
        driver.tapAt(choose.mBind!!.rvAttentionView.findViewHolderForAdapterPosition(row)!!.itemView)
        driver.runUntil { MemberInfoManager.isLogin() }
        assertTrue(MemberInfoManager.isLogin())

        LoginSupport.logOut()
        // Clearing recorded requests means the check below sees only requests made after the login
        // screen reopens.
        driver.backend.clearRequests()
        openLogin()
        // Gives the reopened screen 1.5 s in which any automatic company login would fire; none
        // may.
        driver.run(1500)
        assertTrue(driver.current is LoginByNumActivity)
        assertNull(driver.backend.lastRequest("df-gw/user/login/bfdappfinallylogin"))
        assertFalse(MemberInfoManager.isLogin())
    }

    @Test
    fun clearingTheCompanySearchShowsTheBoundCountAgain() {
        val (choose) = loginChoosingTheSecondCompany()
        // Expected label: the two resource texts around the count "2".
        val bound = string(R.string.text_current_phone_has_bind) + "2" + string(R.string.text_jia_enterprise)
        assertEquals(bound, choose.mBind!!.companyNum.text.toString())
        UserTestKit.type(choose.mBind!!.searchEd, "Second")
        // Searching "Second" keeps only company 1002; clearing the search restores both rows and
        // the bound-count label.
        assertEquals(1, choose.adapter!!.itemCount)
        UserTestKit.type(choose.mBind!!.searchEd, "")
        assertEquals(2, choose.adapter!!.itemCount)
        assertEquals(bound, choose.mBind!!.companyNum.text.toString())
    }

    @Test
    fun theOneTapPageStartsAgreedWhenTheLoginScreenWasAgreed() {
        JVerificationInterface.setCarrierAnswerForTest("CM", "carrier-token-2")
        store.addFastLoginToken("carrier-token-2", "13800000000")
        val login = openLogin()
        driver.tapAt(login.mBind!!.agreeBt)
        // uiConfig is a static field, read and written with a null receiver; setting it to null
        // lets the wait below detect the config built by this tap.
        val field = JVerificationInterface::class.java.getDeclaredField("uiConfig")
        field.isAccessible = true
        field.set(null, null)
        driver.tapAt(login.mBind!!.numInclude.tvOneKeyLogin)
        driver.runUntil { field.get(null) != null }
        val config = field.get(null) as cn.jiguang.verifysdk.api.JVerifyUIConfig
        // The agreement ticked on the login screen must carry over as privacyState true.
        assertEquals(true, config.settings["privacyState"])
    }
}
