package com.alvito.main.home

import backend.WalletRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.activity.MainActivity
import com.alvito.main.dialog.remind.IndexRedEnvelopeDialog
import com.alvito.module.wallet.ui.activity.RedEnvelopeOpenedActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Row 94: the envelope the stand-in sent the user opens from the main screen's popup and from its bill. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class RedEnvelopeTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    private fun assertOpened() {
        driver.runUntil { driver.current is RedEnvelopeOpenedActivity && driver.visibleTexts().contains("66 元") }
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("HR的红包", "66 元", "新年快乐")))
    }

    @Test
    fun thePopupAndTheBillOpenTheSentEnvelope() {
        val userId = HomeSupport.loggedInWithCity(driver).id
        val wallet = driver.backend.area(WalletRoutes.State::class.java)
        val e = wallet.envelopes.values.single { it.toUserId == userId }
        HomeSupport.state(driver).addPopup(userId, "redPacketsPopupVO", mutableMapOf<String, Any>("popupCode" to "RED-1",
            "sendUserName" to e.senderName, "leaveMsg" to e.leaveMsg, "count" to 0, "refId" to e.id))

        driver.start(MainActivity::class.java)
        assertTrue(driver.runUntil { driver.latestDialog() is IndexRedEnvelopeDialog })
        driver.tap("拆红包")
        assertOpened()

        val flow = wallet.flows.single { it.businessCode == e.id }
        StartPageUtils.startEarmarkBillDetails(driver.app, flow.id)
        driver.runUntil { driver.visibleTexts().contains("查看") }
        driver.tap("查看")
        assertOpened()
    }
}
