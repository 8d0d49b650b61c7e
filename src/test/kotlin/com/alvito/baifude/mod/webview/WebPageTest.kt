package com.alvito.baifude.mod.webview

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.alvito.baidu.lib.filechooser.FileChooserStartup
import com.alvito.baifude.AppDriver
import com.alvito.base.consts.UrlConst
import com.alvito.baifude.lib.videocapture.SystemVideoCaptureStartup
import com.alvito.baifude.lib.webcore.client.BFDWebChromeClient
import com.alvito.baifude.mod.global.url.UrlConfig
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.baifude.mod.webview.ui.activity.AppointIndexPageWebViewActivity
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.baifude.mod.webview.ui.activity.StaticUrlWebViewActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.utils.ClickTimeUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The web containers, static documents and file upload of a page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class WebPageTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        WebSupport.endPermissionRequestFlow()
    }

    @After
    fun tearDown() {
        WebSupport.endPermissionRequestFlow()
        driver.stop()
    }

    private fun openPage(url: String, title: String): NormalWebActivity {
        // turnWeb ignores a call within a second of the last one (ClickTimeUtils), which an earlier
        // test in this JVM may have made
        ClickTimeUtils::class.java.getDeclaredField("mClickTime").apply { isAccessible = true }.setLong(null, 0L)
        TurnUtilsKt.turnWeb(driver.app, url, title)
        driver.run(1500)
        return driver.current as NormalWebActivity
    }

    /** turnWeb opens the page through the login redirect, placeholders replaced; the menu. */
    @Test
    fun turnWebOpensThePageThroughTheRedirectWithPlaceholdersReplaced() {
        WebSupport.logIn(driver)
        val page = openPage("https://corp.m.portal.example/act/index?city=\$cityId&t=\$accessToken", "春节活动")
        assertTrue(driver.visibleTexts().toString(), "春节活动" in driver.visibleTexts())

        val loaded = WebSupport.lastLoadedUrl(WebSupport.webView(page))!!
        assertTrue(loaded, loaded.startsWith(UrlConfig.HalfStatic.getBfdAppRedirectUrl() + "?"))
        val uri = Uri.parse(loaded)
        assertEquals("https://corp.m.portal.example/act/index?city=110100&t=${WebSupport.token()}",
            uri.getQueryParameter("redirectUrl"))
        assertEquals("110100", uri.getQueryParameter("city"))
        WebSupport.shot(driver, "normal-web")

        // "..." opens the menu: refresh, home, cart, customer service, feedback
        driver.tap("更多")
        WebSupport.idleUntil(3000) { driver.visibleTexts().contains("意见反馈") }
        val texts = driver.visibleTexts()
        for (item in listOf("刷新", "返回首页", "购物车", "联系客服", "意见反馈")) assertTrue("$item in $texts", item in texts)
        WebSupport.shot(driver, "menu")
        // the menu's close closes it
        driver.tap("关闭")
        assertEquals(null, driver.latestDialog())

        // customer service opens its own web page
        driver.tap("更多")
        WebSupport.idleUntil(3000) { driver.visibleTexts().contains("联系客服") }
        driver.tap("联系客服")
        driver.run(1500)
        val service = driver.current as NormalWebActivity
        val serviceUrl = Uri.parse(WebSupport.lastLoadedUrl(WebSupport.webView(service))).getQueryParameter("redirectUrl")!!
        assertTrue(serviceUrl, serviceUrl.contains("bfd-app/customer?union=demo"))
    }

    /** An empty url opens nothing. */
    @Test
    fun turnWebWithoutUrlOpensNothing() {
        WebSupport.logIn(driver)
        TurnUtilsKt.turnWeb(driver.app, "", "x")
        WebSupport.idleUntil(500) { false }
        assertEquals(null, shadowOf(driver.app).nextStartedActivity)
    }

    /** A static document page shows its title and loads its absolute url. */
    @Test
    fun staticDocumentPageLoadsItsUrl() {
        StartPageUtils.startStaticUrlWebPage(driver.app, UrlConfig.WholeStatic.privacy_agreement_url_cn, "隐私政策")
        driver.run(1000)
        val page = driver.current as StaticUrlWebViewActivity
        assertTrue(driver.visibleTexts().toString(), "隐私政策" in driver.visibleTexts())
        val web = WebSupport.find(page.window.decorView, android.webkit.WebView::class.java)!!
        assertEquals(UrlConfig.WholeStatic.privacy_agreement_url_cn, shadowOf(web).lastLoadedUrl)
        WebSupport.shot(driver, "static")
        driver.tap("返回")
        assertTrue(page.isFinishing)
    }

    /** An <input type=file> offers camera, video and files; a picked file goes back to the page. */
    @Test
    fun fileInputHandsThePickedFileToThePage() {
        WebSupport.logIn(driver)
        val page = openPage("https://corp.m.portal.example/upload", "上传")
        shadowOf(driver.app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val web = WebSupport.webView(page)
        val client = web.webChromeClient as BFDWebChromeClient
        var picked: Array<Uri>? = null
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
        }
        // what the WebView does when the page's file input is tapped
        assertTrue(client.onShowFileChooser(web, ValueCallback { picked = it }, params))
        WebSupport.idleUntil(3000) { "文件" in driver.visibleTexts() }
        val texts = driver.visibleTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("相机", "视频", "文件")))
        WebSupport.shot(driver, "media-types")

        driver.tap("文件")
        WebSupport.idleUntil(2000) { false }
        val chooser = generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.requestCode != -1 }
        assertNotNull(chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.intent.action)
        val inner = chooser!!.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, inner.action)

        val file = Uri.parse("content://media/external/file/42")
        shadowOf(page).receiveResult(chooser!!.intent, Activity.RESULT_OK, Intent().setData(file))
        WebSupport.idleUntil(1000) { picked != null }
        assertEquals(listOf(file), picked!!.toList())
    }

    /** A file picked or a video recorded while the page was rebuilt, as on a rotation, still reaches the caller. */
    @Test
    fun aFilePickedAcrossARotationStillReachesTheCaller() {
        WebSupport.logIn(driver)
        val page = openPage("https://corp.m.portal.example/upload", "上传")
        var picked: Uri? = null
        FileChooserStartup().from(page).create().forResult { _, _, uri -> picked = uri }
        val chooser = shadowOf(page).nextStartedActivityForResult
        var video: Uri? = null
        SystemVideoCaptureStartup().from(page).create().forResult { _, _, uri -> video = uri }
        val recorder = shadowOf(page).nextStartedActivityForResult
        UrlConst.reStart = 1
        val again = try {
            ReflectionHelpers.getField<List<ActivityController<*>>>(driver, "controllers").last { it.get() === page }.recreate().get()
        } finally {
            UrlConst.reStart = 0
        }
        val file = Uri.parse("content://media/external/file/42")
        shadowOf(again).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(file, picked)
        shadowOf(again).receiveResult(recorder.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(file, video)
    }

    /** The company's appointed index page, title from the company; a re-login from it reports the history. */
    @Test
    fun appointedIndexPageLoadsTheCompanyPageAndReportsARelogin() {
        WebSupport.logIn(driver)
        StartPageUtils.startWebAppointPage(driver.app, "https://corp.m.portal.example/company/home?union=\$company")
        driver.run(1500)
        val page = driver.current as AppointIndexPageWebViewActivity
        assertTrue(driver.visibleTexts().toString(), "Demo Company" in driver.visibleTexts())
        val loaded = WebSupport.lastLoadedUrl(WebSupport.webView(page))!!
        assertEquals("https://corp.m.portal.example/company/home?union=demo", Uri.parse(loaded).getQueryParameter("redirectUrl"))
        WebSupport.shot(driver, "appoint-index")

        // the page has loaded: the browser keeps it in the page history
        shadowOf(WebSupport.systemView(WebSupport.webView(page))).pushEntryToHistory(loaded)
        // the page asks for a re-login: the stand-in gets the page history and the user is logged out
        WebSupport.bridge(WebSupport.webView(page)).dispatchMethod("relogin", """{"callbackTag":"r","params":{"type":"tokenTimeout"}}""", null)
        val state = driver.backend.area(backend.WebRoutes.State::class.java)
        WebSupport.idleUntil(5000) { state.logoutReports().isNotEmpty() }
        val report = state.logoutReports().single()
        assertEquals("h5", report.reloginType)
        assertTrue(report.pageData.toString(), report.pageData.any { it.contains("company%2Fhome") })
    }

    /** A download link that no installed app can view leaves the page open, no crash. */
    @Test
    fun downloadLinkWithoutAViewerKeepsThePage() {
        WebSupport.logIn(driver)
        val page = openPage("https://corp.m.portal.example/files", "下载")
        shadowOf(driver.app).checkActivities(true)
        shadowOf(WebSupport.systemView(WebSupport.webView(page))).downloadListener
            .onDownloadStart("https://corp.m.portal.example/files/report.pdf", "", "", "application/pdf", 1024L)
        driver.run(500)
        assertTrue(driver.current === page && !page.isFinishing)
    }

    /** A page asking for the device location gets it only after the user allows it; refusing denies it. */
    @Test
    fun pageLocationRequestWaitsForTheUsersAnswer() {
        WebSupport.logIn(driver)
        val page = openPage("https://corp.m.portal.example/nearby", "附近")
        val client = WebSupport.webView(page).webChromeClient as BFDWebChromeClient
        val answers = mutableListOf<Boolean>()
        val origin = "https://corp.m.portal.example/"
        // what the WebView does when the page asks navigator.geolocation for the position
        client.onGeolocationPermissionsShowPrompt(origin) { _, allow, _ -> answers += allow }
        WebSupport.idleUntil(2000) { origin in driver.visibleTexts() }
        assertEquals(emptyList<Boolean>(), answers)
        driver.tap("确定")
        assertEquals(listOf(true), answers)

        client.onGeolocationPermissionsShowPrompt(origin) { _, allow, _ -> answers += allow }
        WebSupport.idleUntil(2000) { origin in driver.visibleTexts() }
        driver.tap("取消")
        assertEquals(listOf(true, false), answers)
    }
}
