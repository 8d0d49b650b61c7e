package com.alvito.main.mall

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.user.LoginSupport
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The mall tab of the main screen: a company with a CMS page code gets the CMS mall page (its
 * floors and category tabs), one without gets the classic mall (king-kong grid, category tabs, goods).
 */
@RunWith(RobolectricTestRunner::class)
class MallTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    /** Logs in, starts the app and opens the mall tab of the main screen. */
    private fun openMallTab(): MainActivity {
        LoginSupport.logIn(driver)
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        val main = driver.start(MainActivity::class.java)
        // the mall tab's label in the app's language
        val mall = listOf("商城", "Mall")
        assertTrue("main screen tabs", driver.runUntil { mall.any { it in driver.visibleTexts() } })
        clickText(main.window.decorView, mall.first { it in driver.visibleTexts() })
        return main
    }

    private fun clickText(root: View, text: String) {
        var target: View? = null
        fun walk(v: View) {
            if (target != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text?.toString() == text) target = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        var v: View? = target
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: error("no '$text' to tap")).performClick()
    }

    @Test
    fun cmsMallPageShowsItsFloorsAndCategoryTabs() {
        val main = openMallTab()
        val shown = driver.runUntil {
            val texts = driver.visibleTexts()
            "Fruit" in texts && "living" in texts && "Fresh Apples 2kg" in texts
        }
        driver.screenshot(File("/work/tmp/mall/shot-cms-mall.png"))
        assertTrue("CMS tabs in ${driver.visibleTexts()}", shown)
        assertTrue(main.supportFragmentManager.fragments.any { it is MallIndexFragment })
    }

    @Test
    fun companyWithoutPageCodeGetsTheClassicMall() {
        driver.backend.store().company(1001L).cmsPageCode = ""
        val main = openMallTab()
        // the king-kong grid (first-level categories), the goods-category tabs and the goods of the first one
        val shown = driver.runUntil {
            val texts = driver.visibleTexts()
            "Food" in texts && "Living" in texts && "Fresh Apples 2kg" in texts
        }
        driver.screenshot(File("/work/tmp/mall/shot-classic-mall.png"))
        assertTrue("classic mall in ${driver.visibleTexts()}", shown)
        assertTrue(main.supportFragmentManager.fragments.any { it is MallFragment })
        // a finger on the cart button's word opens the cart page the stand-in names
        val cart = MallSupport.find(main.supportFragmentManager.fragments.first { it is MallFragment }.requireView()) { it.id == R.id.rl_mall_cart }!!
        assertTrue("cart page", driver.runUntil {
            if (driver.current === main) driver.tapAt(MallSupport.findText(cart, main.getString(R.string.text_shop_cart))!!)
            driver.current !== main && android.net.Uri.decode(android.net.Uri.decode(driver.current!!.intent.getStringExtra("url") ?: "")).contains("tmall/shopping/cart")
        })
    }
}
