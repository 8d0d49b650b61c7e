package com.alvito.baifude.mod.webview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.Settings
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.webview.config.ApiWhiteList
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.thirdpay.unionpay.activity.UnionPayActivity
import com.alvito.base.usermanager.UserManager
import com.google.gson.JsonObject
import com.tencent.smtt.sdk.WebView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.unionpay.UPPayAssistEx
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Every /handler/ route of the JS bridge, reached as a page reaches it
 * (android.dispatchMethod) from a page of the web container, answered through the page's callback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi", shadows = [ShadowEmptyWebIconDatabase::class, ShadowEmptyGeolocationPermissions::class])
class BridgeTest {

    private lateinit var driver: AppDriver
    private lateinit var page: NormalWebActivity
    private lateinit var web: WebView

    @Before
    fun setUp() {
        driver = AppDriver()
        WebSupport.endPermissionRequestFlow()
        WebSupport.logIn(driver)
        TurnUtilsKt.turnWeb(driver.app, "https://corp.m.portal.example/h5/page", "H5")
        driver.run(1500)
        page = driver.current as NormalWebActivity
        web = WebSupport.webView(page)
    }

    @After
    fun tearDown() {
        UPPayAssistEx.setWalletInstalledForTest(false)
        UPPayAssistEx.setPayResultForTest(null, null)
        PayTask.setResultStatusForTest(null)
        ShareAction.setOutcomeForTest(null)
        WebSupport.endPermissionRequestFlow()
        driver.stop()
    }

    private fun call(name: String, params: String? = null): JsonObject? = WebSupport.callBridge(web, name, params)

    private fun code(r: JsonObject?) = r!!.get("code").asInt

    private fun started(): Intent? = shadowOf(driver.app).nextStartedActivity

    /** Open a new page, a native page by key, the appointed user centre, go back, close. */
    @Test
    fun navigate() {
        // opening a page sends no answer to the page
        WebSupport.bridge(web).dispatchMethod("openNewWeb", """{"params":{"url":"https://corp.m.portal.example/h5/next"}}""", null)
        driver.run(1500)
        val next = driver.current as NormalWebActivity
        assertTrue(Uri.parse(WebSupport.lastLoadedUrl(WebSupport.webView(next))).getQueryParameter("redirectUrl")!!
            .endsWith("/h5/next"))

        WebSupport.bridge(WebSupport.webView(next)).dispatchMethod("showPage", """{"params":{"pageName":"setting"}}""", null)
        WebSupport.idleUntil(1000) { false }
        assertEquals("com.alvito.user.activity.SettingActivity", started()?.component?.className)

        WebSupport.bridge(WebSupport.webView(next)).dispatchMethod("appointUser", "{}", null)
        WebSupport.idleUntil(1000) { false }
        assertEquals("com.alvito.bfd.mod.ucenter.ui.SingleUCenterActivity", started()?.component?.className)

        // back to the home tab: no index page is open, so the main page starts
        WebSupport.bridge(WebSupport.webView(next)).dispatchMethod("backToHome", "{}", null)
        WebSupport.idleUntil(1000) { false }
        assertEquals("com.alvito.main.activity.MainActivity", started()?.component?.className)

        // close: the top page finishes. The page below is covered, so it is stopped, as on a phone
        // (the driver leaves it started)
        android.app.Instrumentation().run { callActivityOnPause(page); callActivityOnStop(page) }
        WebSupport.bridge(WebSupport.webView(next)).dispatchMethod("finish", "{}", null)
        WebSupport.idleUntil(1000) { next.isFinishing }
        assertTrue(next.isFinishing)
        assertFalse(page.isFinishing)
    }

    /** Go back first asks the page whether it handles its own history. */
    @Test
    fun goBackAsksThePageFirst() {
        WebSupport.bridge(web).dispatchMethod("goback", "{}", null)
        WebSupport.idleUntil(1000) { false }
        val script = shadowOf(WebSupport.systemView(web)).lastEvaluatedJavascript
        assertTrue(script, script.contains("__dfwAppGobackFunc"))
    }

    /** The page forces a re-login: the user is logged out and the login page opens. */
    @Test
    fun reloginLogsOutAndOpensLogin() {
        WebSupport.bridge(web).dispatchMethod("relogin", """{"params":{"type":"otherPhone"}}""", null)
        WebSupport.idleUntil(2000) { false }
        assertTrue(UserManager.getManager().user.token.isNullOrEmpty())
        val login = generateSequence { started() }.firstOrNull { it.component?.className == "com.alvito.user.activity.LoginByNumActivity" }
        assertNotNull(login)
    }

    /** Title, toast (and its invalid form), sticky tab state, float window set and read. */
    @Test
    fun pageChrome() {
        WebSupport.bridge(web).dispatchMethod("setPageTitle", """{"params":{"title":"新标题"}}""", null)
        WebSupport.idleUntil(1000) { "新标题" in driver.visibleTexts() }
        assertTrue("新标题" in driver.visibleTexts())

        val toast = call("showToast", """{"title":"已保存","type":"success"}""")
        assertEquals(0, code(toast))
        assertEquals("t-showToast", toast!!.get("callbackTag").asString)
        assertEquals("已保存", ShadowToast.getTextOfLatestToast())
        assertEquals(202, code(call("showToast", """{"title":" "}""")))

        assertEquals(0, code(call("tabStickyStateChanged", """{"isSticky":true}""")))

        WebSupport.bridge(web).dispatchMethod("setFloatWindow", """{"params":{"floatWindow":"cart"}}""", null)
        WebSupport.idleUntil(500) { false }
        val floats = call("getFloatWindow")
        assertEquals(0, code(floats))
        assertEquals("cart", floats!!.getAsJsonArray("data")[0].asJsonObject.get("floatWindow").asString)
    }

    /** Device, app and Wi-Fi info, clearing the web cache. */
    @Test
    fun deviceAndAppInfo() {
        // a connected device has its DHCP lease
        shadowOf(driver.app.getSystemService(android.content.Context.WIFI_SERVICE) as android.net.wifi.WifiManager)
            .setDhcpInfo(android.net.DhcpInfo())
        val device = call("getDeviceInfo")
        assertEquals(0, code(device))
        assertTrue(device!!.getAsJsonObject("data").has("model"))
        val app = call("getAppInfo")
        assertEquals(driver.app.packageName, app!!.getAsJsonObject("data").get("appPackageName").asString)
        assertEquals(0, code(call("getWifiInfo")))
        assertEquals(0, code(call("clearCache")))
    }

    /** City detail from the stand-in, switching city, no GPS without permission, settings. */
    @Test
    fun locationAndCity() {
        val city = call("getCityInfo")
        assertEquals(0, code(city))
        assertEquals("北京市", city!!.getAsJsonObject("data").get("cityName").asString)

        assertEquals(0, code(call("switchCityInfo", """{"cityId":440100,"city":"广州市"}""")))
        assertEquals(440100L, UserManager.getManager().user.currentCityId)
        WebSupport.idleUntil(3000) { WebSupport.seedUserCity(driver) == 440100L }
        assertEquals(440100L, WebSupport.seedUserCity(driver))
        // the same city again is refused
        assertEquals(101, code(call("switchCityInfo", """{"cityId":440100,"city":"广州市"}""")))

        assertEquals(101, code(call("getGpsLoc")))

        // the system's app details screen
        val details = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + driver.app.packageName))
        shadowOf(driver.app.packageManager).addResolveInfoForIntent(details, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "com.android.settings.AppDetails" }
        })
        WebSupport.bridge(web).dispatchMethod("goSystemSetting", "{}", null)
        WebSupport.idleUntil(500) { false }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started()?.action)
    }

    /** Permission status of an unknown type is refused. */
    @Test
    fun authorizedStatusOfNoTypeFails() {
        assertEquals(101, code(call("getAuthorizedStatus", """{"type":""}""")))
    }

    /** Pick pictures: the picker opens and the picked files' paths go back to the page. */
    @Test
    fun choosePictures() {
        shadowOf(driver.app).grantPermissions(
            android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val before = WebSupport.lastLoadedUrl(web)
        WebSupport.bridge(web).dispatchMethod("choosePic", """{"callbackTag":"p","params":{"num":2}}""", WebSupport.CALLBACK)
        WebSupport.idleUntil(2000) { false }
        val pick = generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 }
        assertNotNull(pick)
        val data = Intent().apply {
            clipData = android.content.ClipData.newRawUri("", Uri.parse("file:///sdcard/DCIM/a.jpg")).apply {
                addItem(android.content.ClipData.Item(Uri.parse("file:///sdcard/DCIM/b.jpg")))
            }
        }
        shadowOf(page).receiveResult(pick!!.intent, android.app.Activity.RESULT_OK, data)
        WebSupport.idleUntil(2000) { WebSupport.lastLoadedUrl(web) != before }
        val r = WebSupport.lastResponse(web)
        assertEquals(0, r.get("code").asInt)
        assertEquals(listOf("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), r.getAsJsonArray("data").map { it.asString })
    }

    /** Share a link: the panel shows, WeChat is picked; the share SDK answers not shared, then shared. */
    @Test
    fun share() {
        val params = """{"title":"好物","dec":"推荐","linkUrl":"https%3A%2F%2Fcorp.m.portal.example%2Fgoods%2F1","thumbnailPic":"https://img.example/1.png","platforms":["wechat","linkCopy"]}"""
        WebSupport.bridge(web).dispatchMethod("share", """{"callbackTag":"s1","params":$params}""", WebSupport.CALLBACK)
        WebSupport.idleUntil(2000) { "微信" in driver.visibleTexts() }
        WebSupport.shot(driver, "share-panel")
        WebSupport.text(driver.latestDialog()!!.window!!.decorView, "微信")!!.performClick()
        WebSupport.idleUntil(3000) { WebSupport.lastLoadedUrl(web)!!.startsWith("javascript:") }
        val r = WebSupport.lastResponse(web)
        assertEquals(301, r.get("code").asInt)
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getLastPlatformForTest())
        assertEquals("https://corp.m.portal.example/goods/1", ShareAction.getLastSharedForTest().url)
    }

    /** Copy link in the share panel copies the link and says so; nothing is shared. */
    @Test
    fun shareCopyLinkCopiesTheLink() {
        val params = """{"title":"好物","linkUrl":"https%3A%2F%2Fcorp.m.portal.example%2Fgoods%2F2","platforms":["wechat","linkCopy"]}"""
        WebSupport.bridge(web).dispatchMethod("share", """{"callbackTag":"s2","params":$params}""", WebSupport.CALLBACK)
        WebSupport.idleUntil(2000) { "复制链接" in driver.visibleTexts() }
        WebSupport.text(driver.latestDialog()!!.window!!.decorView, "复制链接")!!.performClick()
        WebSupport.idleUntil(2000) { ShadowToast.getTextOfLatestToast() == "链接已复制" }
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast())
        val clip = driver.app.getSystemService(android.content.ClipboardManager::class.java).primaryClip
        assertEquals("https://corp.m.portal.example/goods/2", clip!!.getItemAt(0).text.toString())
        assertTrue(ShareAction.getLastSharedForTest()?.url != "https://corp.m.portal.example/goods/2")
    }

    /** Alipay answers unpaid (cancel) unless the payment is made; a bad request fails. */
    @Test
    fun alipay() {
        assertEquals(301, code(call("alipay", """{"orderInfo":"app_id=1&biz_content=x&sign=s"}""")))
        PayTask.setResultStatusForTest("9000")
        assertEquals(0, code(call("alipay", """{"orderInfo":"app_id=1&biz_content=x&sign=s"}""")))
        assertEquals(101, code(call("alipay", """{"orderInfo":""}""")))
    }

    /** WeChat Pay and the installed check fail when WeChat is not installed. */
    @Test
    fun wechatPayWithoutWeChat() {
        assertEquals(101, code(call("isWXInstalled")))
        val r = call("wxpay", """{"appid":"wx0001","partnerid":"p1","prepayid":"pre1","noncestr":"n","timestamp":1700000000,"sign":"s"}""")
        assertEquals(101, code(r))
        assertEquals("未安装微信", r!!.get("msg").asString)
    }

    /** UnionPay cloud quick pay: no wallet fails; with the wallet it is paid only when the payment succeeds. */
    @Test
    fun unionPay() {
        val tn = """{"tn":"201900001","serverMode":"01"}"""
        assertEquals(101, code(WebSupport.callBridgeFollowing(driver, web, "cloudQuickPay", tn)))
        UPPayAssistEx.setWalletInstalledForTest(true)
        assertEquals(301, code(WebSupport.callBridgeFollowing(driver, web, "cloudQuickPay", tn)))
        UPPayAssistEx.setPayResultForTest("success", "ok")
        val paid = WebSupport.callBridgeFollowing(driver, web, "cloudQuickPay", tn)
        assertEquals(0, code(paid))
        assertTrue(driver.started.any { it is UnionPayActivity && it.isFinishing })
    }

    /** A mini-program without its path is refused. */
    @Test
    fun miniProgramNeedsIdAndPath() {
        assertEquals(101, code(call("callApplets", """{"reqId":"gh_123"}""")))
    }

    /** Launch another installed app by its package. */
    @Test
    fun openThirdPackage() {
        val pkg = "com.example.partner"
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg)
        val info = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply {
                packageName = pkg
                name = "$pkg.Main"
                applicationInfo = ApplicationInfo().apply { packageName = pkg }
            }
        }
        shadowOf(driver.app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg }
        })
        shadowOf(driver.app.packageManager).addResolveInfoForIntent(launch, info)
        WebSupport.bridge(web).dispatchMethod("openThirdPkg", """{"params":{"openKey":"$pkg"}}""", null)
        WebSupport.idleUntil(500) { false }
        assertEquals(pkg, started()?.component?.packageName)
    }

    /** A business call for the page: only whitelisted urls, answered by the stand-in. */
    @Test
    fun fetchBizData() {
        assertEquals(201, code(call("fetchBizData", """{"url":"https://evil.example/steal","method":"GET"}""")))
        ApiWhiteList.addPattern(driver.backend.baseUrl() + "*")
        val r = call("fetchBizData", """{"url":"${driver.backend.baseUrl()}capital/front/myAccount/getMyAccount","method":"GET"}""")
        assertEquals(r.toString(), 0, code(r))
        assertEquals(100.0, r!!.getAsJsonObject("data").getAsJsonObject("data").get("beans").asDouble, 0.001)
        val call = driver.backend.lastRequest("capital/front/myAccount/getMyAccount")!!
        assertEquals("fetchBizData", call.header("X-Hybrid-Request"))
    }

    /** Captcha result without a waiting captcha, analytics upload, an unknown method. */
    @Test
    fun captchaAnalyticsAndUnknownMethod() {
        assertEquals(101, code(call("sendCaptchaResult", """{"code":0,"captchaId":"c1"}""")))
        assertEquals(0, code(call("uploadGrowingIoData", """{"eventName":"h5_click","jsonObject":"{\"k\":\"v\"}"}""")))
        val unknown = call("noSuchMethodAtAll", """{"a":1}""")
        assertEquals(101, code(unknown))
        assertEquals("t-noSuchMethodAtAll", unknown!!.get("callbackTag").asString)
    }

    /** A page's call without a payload is answered with a failure, not left waiting. */
    @Test
    fun callWithoutPayloadIsAnsweredWithAFailure() {
        for (name in listOf("takePhotoOnly", "alipay", "cloudQuickPay")) assertEquals(name, 101, call(name)?.get("code")?.asInt)
    }
}
