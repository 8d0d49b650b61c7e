/*
 * Covers the flows that follow an account login needing activation or mobile binding, plus the
 * forgotten-password reset and the binding popup. accountLogin calls the login API directly and
 * opens the next page itself. The tests then drive the screens with UserTestKit and read each code
 * from the SMS the backend store recorded. Every test starts logged out with the captcha turned
 * off. Asserts on user.active, password and mobile read the store's user objects after the app's
 * requests.
 */
package com.alvito.user

import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.user.api.UserApi
import kotlinx.coroutines.runBlocking
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.main.popup.BindPhonePopup
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.activity.NewPwdActivity
import com.alvito.user.activity.NoMobileBindCheckCodeActivity
import com.alvito.user.activity.NoMobileBindVerifyActivity
import com.alvito.user.activity.VerifyCodeActivity
import com.alvito.user.activity.VerifyNumActivity
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Activate a new account, reset a forgotten password, bind a mobile to an account without one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountRecoveryTest {
    private lateinit var driver: AppDriver
    /**
     * This is a getter, so it always reads the store of the driver that setUp created for the
     * current test.
     */
    private val store get() = driver.backend.store()

    @Before
    fun setUp() {
        driver = AppDriver()
        UserTestKit.noCaptcha(driver)
        LoginSupport.logOut()
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Logs in by account the way the login screen does before activation or mobile binding (its
     * branches are LoginTest's): the session is kept in memory only, then the screen's next page opens.
     */
    private fun accountLogin(account: String, password: String) {
        // runBlocking calls the suspending API on the test thread. The res.data!! fails the test
        // at once if the backend refuses the login.
        val res = runBlocking { UserApi.serVice.loginByAccount(hashMapOf("account" to account, "password" to password)) }
        val user = res.data!!
        // After saving the session, the branches pick the next page. An inactive account goes to
        // the code page with type 0 and its mobile, or an empty string when null. An active gray
        // account with no mobile goes to the no-mobile code page. Any other account opens nothing.
        LoginByNumActivity.loginSuccess(user, false)
        if (!user.active) StartPageUtils.startFetchCaptchaPage(driver.app, 0, user.mobile ?: "")
        else if (user.mobileGrey && user.mobile.isNullOrEmpty()) StartPageUtils.startLoginNoMobileFetchCodePage(driver.app)
    }

    @Test
    fun anInactiveAccountIsActivatedWithAnSmsCodeAndANewPassword() {
        val user = store.addUser(1001, "fresh01", "13800000011", "Init123!")
        // Marking the user inactive makes accountLogin take the activation branch.
        user.active = false
        accountLogin("fresh01", "Init123!")

        val verifyNum = UserTestKit.screen<VerifyNumActivity>(driver)
        // On the activation path the send button needs no typed phone; the code goes to the
        // account's stored mobile.
        UserTestKit.tap(verifyNum.mBind.tvSendCode)
        val verifyCode = UserTestKit.screen<VerifyCodeActivity>(driver)
        UserTestKit.screenshot(driver, "activation-code")
        // Typing the full code moves on to the password page without a separate confirm tap.
        UserTestKit.type(verifyCode.mBind!!.etCodeInput, store.lastSmsCode("13800000011"))

        val newPwd = UserTestKit.screen<NewPwdActivity>(driver)
        // checkBt ticks the agreement. Without it, confirm is refused with a toast, as the next
        // test shows.
        UserTestKit.tap(newPwd.mBind!!.checkBt)
        UserTestKit.type(newPwd.mBind!!.etInput, "Active123!")
        UserTestKit.tap(newPwd.mBind!!.tvConfirm)
        UserTestKit.assertOnMainScreen(driver)

        // Both values are read from the store's user, so they show that the backend applied the
        // activation.
        assertTrue(user.active)
        assertEquals("Active123!", user.password)
    }

    @Test
    fun activationRefusesAPasswordWithoutAgreementOrAfterAWrongCode() {
        val user = store.addUser(1001, "fresh02", "13800000012", "Init123!")
        user.active = false
        accountLogin("fresh02", "Init123!")
        UserTestKit.tap(UserTestKit.screen<VerifyNumActivity>(driver).mBind.tvSendCode)
        val verifyCode = UserTestKit.screen<VerifyCodeActivity>(driver)
        // Picks a code that cannot be the sent one: 000000, or 111111 if 000000 happens to be the
        // sent code.
        val right = store.lastSmsCode("13800000012")
        // the code screen goes on whatever the answer; the activation itself checks the code
        UserTestKit.type(verifyCode.mBind!!.etCodeInput, if (right == "000000") "111111" else "000000")
        val newPwd = UserTestKit.screen<NewPwdActivity>(driver)
        UserTestKit.type(newPwd.mBind!!.etInput, "Active123!")
        UserTestKit.tap(newPwd.mBind!!.tvConfirm)
        // The agreement is still unticked, so this first refusal is the local protocol toast.
        assertEquals(driver.app.getString(R.string.please_read_and_agree_protocol), UserTestKit.toast())

        UserTestKit.tap(newPwd.mBind!!.checkBt)
        UserTestKit.tap(newPwd.mBind!!.tvConfirm)
        // With agreement ticked, the backend rejects the wrong code. awaitToast waits for its
        // message, and the user stays inactive with the old password.
        assertEquals("verify the activation SMS code first", UserTestKit.awaitToast(driver, "verify the activation SMS code first"))
        assertFalse(user.active)
        assertEquals("Init123!", user.password)
        assertTrue(driver.current is NewPwdActivity)
    }

    @Test
    fun aForgottenPasswordIsResetAfterAnSmsCheck() {
        // Type 1 opens the code page for a password reset, where the phone is typed in rather than
        // passed in.
        UserTestKit.open(driver, "/login/fetchCaptcha/page", "type" to 1)
        val verifyNum = UserTestKit.screen<VerifyNumActivity>(driver)
        UserTestKit.type(verifyNum.mBind.etInput, "13800000000")
        UserTestKit.tap(verifyNum.mBind.tvSendCode)
        UserTestKit.type(UserTestKit.screen<VerifyCodeActivity>(driver).mBind!!.etCodeInput, store.lastSmsCode("13800000000"))

        val newPwd = UserTestKit.screen<NewPwdActivity>(driver)
        UserTestKit.screenshot(driver, "new-password")
        UserTestKit.type(newPwd.mBind!!.etInput, "Reset456!")
        UserTestKit.tap(newPwd.mBind!!.tvConfirm)
        // After a successful reset the app returns to the number login screen.
        UserTestKit.screen<LoginByNumActivity>(driver)

        assertEquals("Reset456!", store.usersByMobile("13800000000")[0].password)
        // Shows that the reset went through this endpoint and not another password call.
        assertNotNull(driver.backend.lastRequest("df-gw/user/info/batchForGetModifyPassword"))
    }

    @Test
    fun anUnknownPhoneGetsNoResetCode() {
        UserTestKit.open(driver, "/login/fetchCaptcha/page", "type" to 1)
        val verifyNum = UserTestKit.screen<VerifyNumActivity>(driver)
        UserTestKit.type(verifyNum.mBind.etInput, "13999999999")
        UserTestKit.tap(verifyNum.mBind.tvSendCode)
        // Waits for whichever request the send tap makes, then for 500 ms more, so any page change
        // would already have happened.
        driver.runUntil { driver.backend.lastRequest("df-gw/user/info/forgetpwdaccountquery") != null || driver.backend.lastRequest("df-gw/user/sms/sendByScene") != null }
        driver.run(500)
        assertTrue(driver.current is VerifyNumActivity)
        // No code was recorded for the unknown phone, so none was sent.
        assertEquals(null, store.lastSmsCode("13999999999"))
    }

    @Test
    fun aGrayAccountBindsAMobileBeforeEnteringTheApp() {
        // With no mobile and mobileGrey set, accountLogin opens the no-mobile binding page.
        val gray = store.addUser(1001, "gray01", null, "Gray123!")
        gray.mobileGrey = true
        accountLogin("gray01", "Gray123!")

        val verify = UserTestKit.screen<NoMobileBindVerifyActivity>(driver)
        UserTestKit.type(verify.mBind.etInput, "13900000021")
        UserTestKit.tap(verify.mBind.confirm)
        val check = UserTestKit.screen<NoMobileBindCheckCodeActivity>(driver)
        UserTestKit.screenshot(driver, "bind-mobile-code")
        // Typing the full code binds the mobile and enters the app.
        UserTestKit.type(check.mBind.etCodeInput, store.lastSmsCode("13900000021"))
        UserTestKit.assertOnMainScreen(driver)

        assertEquals("13900000021", gray.mobile)
    }

    @Test
    fun aMobileOfAnotherAccountCannotBeBound() {
        val gray = store.addUser(1001, "gray02", null, "Gray123!")
        gray.mobileGrey = true
        accountLogin("gray02", "Gray123!")
        val verify = UserTestKit.screen<NoMobileBindVerifyActivity>(driver)
        // 13800000000 is the seeded user's mobile, so it already belongs to another account.
        UserTestKit.type(verify.mBind.etInput, "13800000000")
        UserTestKit.tap(verify.mBind.confirm)
        // Waits for the send-code request, then for 500 ms more, so the refusal has arrived before
        // the checks.
        driver.runUntil { driver.backend.lastRequest("user/front/active/app/v1/sendModifyCaptcha") != null }
        driver.run(500)
        assertTrue(driver.current is NoMobileBindVerifyActivity)
        assertEquals(null, gray.mobile)
        // The refused bind leaves the gray account with no mobile and no member logged in.
        assertFalse(MemberInfoManager.isLogin())
    }

    @Test
    fun theMainScreenPopupOpensMobileBinding() {
        // any screen of the app can host it; the main screen shows it when needBindMobile answers true
        val host = driver.start(com.alvito.user.activity.XieYIActivity::class.java)
        // The callback is empty; the test only follows the bind button to the next page.
        val popup = BindPhonePopup(host) {}
        XPopup.Builder(host).asCustom(popup).show()
        // The 500 ms lets the popup attach, so findViewById can find tv_bind.
        driver.run(500)
        UserTestKit.tap(popup.findViewById<android.view.View>(com.alvito.main.R.id.tv_bind))
        UserTestKit.screen<NoMobileBindVerifyActivity>(driver)
    }
}
