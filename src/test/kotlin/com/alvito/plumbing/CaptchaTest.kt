/*
 * Drives the login page's SMS request through the slider captcha popup. requestSmsCode fills and
 * taps the page, solveSlider repeats the captcha page's HTTP calls against the backend's captcha
 * routes, and sendResult passes the outcome to the popup's web view over the JS bridge. The tests
 * check three things: the SMS send request reaches the backend only after a verified captcha id is
 * returned, closing the popup drops the request, and the request is refused when the captcha is
 * switched off. Because that switch is process-wide, setUp and tearDown both turn it back on, and
 * tearDown also dismisses a popup left showing.
 */
package com.alvito.plumbing

import backend.PlumbingRoutes
import com.alvito.base.consts.UrlConst
import com.alvito.baifude.AppDriver
import com.alvito.baifude.lib.webcore.jsbridge.JSBridgeInterface
import com.alvito.baifude.lib.webcore.widget.DFWebView
import com.alvito.lib.captcha.manager.CaptchaManager
import com.alvito.lib.captcha.utils.CaptchaUtils
import com.alvito.user.UserTestKit
import com.alvito.user.activity.LoginByNumActivity
import com.alvito.user.databinding.UserLoginByNumActivityBinding
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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

/** The slider captcha that an SMS request waits for. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CaptchaTest {

    private lateinit var driver: AppDriver
    /**
     * Backend state of the plumbing routes; it records the captcha ids the SMS route has consumed.
     */
    private lateinit var state: PlumbingRoutes.State
    /**
     * A plain client for the solver's calls, which go straight to the captcha routes and not
     * through the app.
     */
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        driver = AppDriver()
        state = driver.backend.area(PlumbingRoutes.State::class.java)
        // other tests may have switched it off (the switch is process-wide)
        CaptchaUtils.enable()
    }

    @After
    fun tearDown() {
        // Turned back on because anSmsRequestWithoutACaptchaIsRefused switches it off.
        CaptchaUtils.enable()
        // Without this, a popup left by a failed assertion would still show in the next test.
        CaptchaManager.dismiss()
        driver.stop()
    }

    /** On the login page: agrees to the terms, enters the number and asks for the SMS code. */
    private fun requestSmsCode() {
        val page = driver.start(LoginByNumActivity::class.java)
        val bind = page.mBind as UserLoginByNumActivityBinding
        UserTestKit.tap(bind.agreeBt)
        // Typed with spaces; the SMS code is later looked up by MOBILE, which holds the digits
        // alone.
        UserTestKit.type(bind.numInclude.phoneEd, "138 0000 0000")
        UserTestKit.tap(bind.numInclude.sendCode)
    }

    /** What the captcha page does: fetch a challenge, slide to [offsetFromGap] px off the gap, verify. */
    private fun solveSlider(offsetFromGap: Int): String? {
        // The challenge's data holds a challengeId and a target, the gap position the slider must
        // reach.
        val challenge = http.newCall(Request.Builder().url(UrlConst.STATIC + "captcha/challenge").build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONObject("data") }
        // The sent offset is target plus offsetFromGap: a target of 120 with offsetFromGap 3 sends
        // 123.
        val body = JSONObject().put("challengeId", challenge.getString("challengeId"))
            .put("offset", challenge.getInt("target") + offsetFromGap).toString()
        val verify = http.newCall(
            Request.Builder().url(UrlConst.STATIC + "captcha/verify")
                .post(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { JSONObject(it.body!!.string()) }
        // A failed verify yields null. A successful one yields data.captchaId, which the SMS
        // request must later carry.
        return if (verify.getBoolean("success")) verify.getJSONObject("data").getString("captchaId") else null
    }

    /** What the page's script sends through the JS bridge of the captcha popup's web view. */
    private fun sendResult(result: JSONObject) {
        // The latest dialog is the captcha popup; its DFWebView is found depth first under the
        // dialog's decor view.
        val webView = PlumbingSupport.find<DFWebView>(driver.latestDialog()!!.window!!.decorView)!!
        // The result travels as a string under params, tagged captcha, the same way the page's
        // script sends it.
        val data = JSONObject().put("callbackTag", "captcha").put("params", result.toString()).toString()
        JSBridgeInterface(webView).dispatchMethod("sendCaptchaResult", data, "onCaptchaSent")
    }

    @Test
    fun smsCodeIsSentOnlyAfterTheSliderIsSolved() {
        requestSmsCode()
        // Up to 30 s of waiting for the popup to show.
        assertTrue(PlumbingSupport.idleUntil(30000) { CaptchaManager.isShowing() })
        // held: nothing reached the stand-in yet
        assertNull(driver.backend.lastRequest("df-gw/user/login/bfdappsendsms"))
        // the popup and its web view are the screen's width, so the slider fits
        PlumbingSupport.idle(300)
        PlumbingSupport.shot(driver, "captcha")
        val screen = driver.current!!.window.decorView.width
        // The popup's web view must be exactly as wide as the activity's decor view.
        assertEquals(screen, PlumbingSupport.find<DFWebView>(driver.latestDialog()!!.window!!.decorView)!!.width)

        // 40 px off the gap is refused, while 3 px is accepted on the next line.
        assertNull(solveSlider(40)) // too far off the gap
        val captchaId = solveSlider(3)
        assertNotNull(captchaId)
        sendResult(JSONObject().put("code", 0).put("captchaId", captchaId))

        // Waits until the backend has issued a code for the number, which happens only once the
        // held request goes out.
        assertTrue(PlumbingSupport.idleUntil(30000) { driver.backend.store().lastSmsCode(PlumbingSupport.MOBILE) != null })
        // Exactly one captcha id was consumed, and it is the one solved above.
        assertEquals(listOf(captchaId), state.usedCaptchaIds())
        val sent = driver.backend.lastRequest("df-gw/user/login/bfdappsendsms")!!
        // The send request carries the solved id as captchaVerifyParam.
        assertEquals(captchaId, sent.str("captchaVerifyParam"))
        assertFalse(CaptchaManager.isShowing())
    }

    @Test
    fun closingTheCaptchaDropsTheSmsRequest() {
        requestSmsCode()
        assertTrue(PlumbingSupport.idleUntil(30000) { CaptchaManager.isShowing() })
        // a result without a captcha id is refused by the handler and changes nothing
        sendResult(JSONObject().put("code", 0))
        PlumbingSupport.idle(300)
        // Still showing after 300 ms, so the result without an id was ignored.
        assertTrue(CaptchaManager.isShowing())

        // A result with code -1 closes the popup.
        sendResult(JSONObject().put("code", -1))
        PlumbingSupport.idle(1500)
        assertFalse(CaptchaManager.isShowing())
        // Neither the request nor a code exists, so the held request was dropped and not merely
        // delayed.
        assertNull(driver.backend.lastRequest("df-gw/user/login/bfdappsendsms"))
        assertNull(driver.backend.store().lastSmsCode(PlumbingSupport.MOBILE))
    }

    @Test
    fun anSmsRequestWithoutACaptchaIsRefused() {
        CaptchaUtils.disable()
        requestSmsCode()
        // The result is not asserted here, because the toast text is checked below.
        PlumbingSupport.idleUntil(30000) { ShadowToast.getTextOfLatestToast() != null }
        assertFalse(CaptchaManager.isShowing())
        assertNull(driver.backend.store().lastSmsCode(PlumbingSupport.MOBILE))
        assertEquals("please complete the captcha first", ShadowToast.getTextOfLatestToast())
    }
}
