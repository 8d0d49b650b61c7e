package com.alvito.baifude.mod.webview

import android.content.Intent
import android.os.Bundle
import com.alvito.baifude.AppDriver
import com.alvito.baifude.ddshare.DDShareActivity
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.baifude.wxapi.WXPayEntryActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.thirdpay.wxpay.wxpay.WXPay
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Results handed back by other apps (WeChat pay result, DingTalk share). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PayResultTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    /** WeChat opens <app package>.wxapi.WXPayEntryActivity with the pay result; it takes it and closes. */
    @Test
    fun weChatPayResultReachesTheEntryActivity() {
        WebSupport.logIn(driver)
        TurnUtilsKt.turnWeb(driver.app, "https://corp.m.portal.example/h5/pay", "支付")
        assertTrue(driver.runUntil { driver.current is NormalWebActivity })
        val web = WebSupport.webView(driver.current as NormalWebActivity)
        // the page starts a WeChat payment: WeChat is not installed here, so the page is told it failed
        val r = WebSupport.callBridge(web, "wxpay", """{"appid":"wx0001","partnerid":"p1","prepayid":"pre1","noncestr":"n","timestamp":1700000000,"sign":"s"}""")
        assertEquals(r.toString(), 101, r!!.get("code").asInt)
        assertEquals("未安装微信", r.get("msg").asString)
        assertNotNull("the payment went through WXPay", WXPay.getInstance()!!.getWXApi())

        // WeChat's answer arrives the way WeChat sends it: at the app package's wxapi entry, with its
        // token and the SDK's own checksum of the message
        val resp = PayResp().apply { errCode = 0; prepayId = "pre1"; returnKey = "" }
        val bundle = Bundle().also { resp.toBundle(it) }
        val pkg = driver.app.packageName
        val content = "weixin://sendresp?appid=wx0001"
        val sdkVersion = 638067200
        val delivered = Intent().setClassName(pkg, "$pkg.wxapi.WXPayEntryActivity").putExtras(bundle)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        val declared = driver.app.packageManager.resolveActivity(delivered, 0)
        assertNotNull(declared)
        assertEquals(WXPayEntryActivity::class.java.name, declared!!.activityInfo.name)
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, delivered.getIntExtra("_wxapi_command_type", 0))
        val entry = driver.start(WXPayEntryActivity::class.java, delivered)
        assertTrue(entry.isFinishing)
    }

    /** DingTalk returns to the share callback activity, which closes at once. */
    @Test
    fun dingTalkShareCallbackCloses() {
        val share = driver.start(DDShareActivity::class.java, Intent(driver.app, DDShareActivity::class.java))
        assertTrue(share.isFinishing)
    }
}
