/*
 * Opens the wallet home by its route for the logged-in seed user and checks that its section
 * labels and an amount appear. setUp does not clear the seeded wallet, so the asserted "627.50"
 * rests on the backend's seed data.
 */
package com.alvito.module.wallet

import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.module.wallet.ui.activity.WalletIndexActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The wallet home lists the balance, the cards, the coupons and the incentive coins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WalletIndexTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        WalletSupport.login(driver)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun walletHomeShowsTheUsersParts() {
        WalletSupport.open(driver, WalletIndexActivity::class.java) { StartPageUtils.startWalletIndex(it) }
        val texts = WalletSupport.waitForTexts(driver, "余额", "福利卡", "激励币")
        WalletSupport.shot(driver, "wallet-home")
        println("wallet home texts: $texts")
        assertTrue(texts.toString(), texts.contains("627.50"))
    }
}
