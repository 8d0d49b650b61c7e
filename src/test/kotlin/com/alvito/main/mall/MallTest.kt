/*
 * Robolectric tests of the main screen's mall tab. Each test gets a fresh AppDriver in setUp,
 * stopped in tearDown. openMallTab logs in, saves Shanghai as the cached city, starts MainActivity
 * and taps the mall label once. The page tests then poll visible texts with runUntil, and clearing
 * company 1001's cmsPageCode switches the CMS page for the classic mall. The chip-area tests skip
 * the app: layOut puts an adapter in a bare RecyclerView, using a callback proxy that does
 * nothing.
 */
package com.alvito.main.mall

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.cms.components.callback.CmsComponentChipAreaThreeInToOutCallBack
import com.alvito.cms.components.delegate.CmsChipAreaThreeFlashSaleProvider
import com.alvito.cms.components.delegate.CmsChipAreaThreeMultiAdapter
import com.alvito.cms.components.model.Limitedtimevenue
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.adapter.mall.ChipAreaThreeMultiAdapter
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.model.cmsmall.FrontOperateSeatMini
import com.alvito.user.LoginSupport
import java.io.File
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
        // The cached city is written before start, as MallSupport.openTab also does, so it is
        // already saved when MainActivity starts.
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        val main = driver.start(MainActivity::class.java)
        // the mall tab's label in the app's language
        val mall = listOf("商城", "Mall")
        assertTrue("main screen tabs", driver.runUntil { mall.any { it in driver.visibleTexts() } })
        // Only one tap is sent, with no retry. Each test then waits with runUntil for the page's
        // content.
        clickText(main.window.decorView, mall.first { it in driver.visibleTexts() })
        return main
    }

    /**
     * A depth-first walk that skips subtrees which are not VISIBLE and keeps the first TextView
     * whose text matches exactly. It then climbs to the nearest clickable ancestor. A missing text
     * and a text with no clickable ancestor both end in the same error.
     */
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
        // Polls until all three texts show together. The screenshot is taken before the assertion,
        // so a failing run still writes an image.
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
        // An empty page code on company 1001 makes the mall tab open MallFragment instead of
        // MallIndexFragment.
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
        // Taps only while main is still current, so no further tap lands once the cart opens. The
        // url extra is decoded twice before matching, so a path that was encoded twice still
        // matches.
        assertTrue("cart page", driver.runUntil {
            if (driver.current === main) driver.tapAt(MallSupport.findText(cart, main.getString(R.string.text_shop_cart))!!)
            driver.current !== main && android.net.Uri.decode(android.net.Uri.decode(driver.current!!.intent.getStringExtra("url") ?: "")).contains("tmall/shopping/cart")
        })
    }

    /** A chip-area list (the right half of a chip-area-three floor) holding [adapter], laid out once. */
    private fun layOut(adapter: RecyclerView.Adapter<*>): RecyclerView {
        // The themed context lets the adapters' rows resolve theme attributes when they inflate.
        val rv = RecyclerView(ContextThemeWrapper(driver.app, R.style.AppTheme))
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        // An exact 400 by 2000 measure and a layout pass create the rows' view holders. Without
        // them, findViewHolderForAdapterPosition finds nothing.
        rv.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 400, 2000)
        return rv
    }

    /**
     * Every call on this proxy does nothing and returns null.
     */
    private val chipCallBack = Proxy.newProxyInstance(javaClass.classLoader,
        arrayOf(CmsComponentChipAreaThreeInToOutCallBack::class.java)) { _, _, _ -> null } as CmsComponentChipAreaThreeInToOutCallBack

    @Test
    fun chipAreaListsShowAnEntryOfAnotherKind() {
        // Position 1 is a default entry that follows a video entry. A non-null holder there means
        // each adapter builds that second kind of row.
        fun entries() = listOf(FrontOperateSeatMini(recommendsType = "video"), FrontOperateSeatMini())
        val main = ChipAreaThreeMultiAdapter("2", 1L).apply { setList(entries()) }
        val cms = CmsChipAreaThreeMultiAdapter("2", 1L, chipCallBack).apply { setList(entries()) }
        assertNotNull(layOut(main).findViewHolderForAdapterPosition(1))
        assertNotNull(layOut(cms).findViewHolderForAdapterPosition(1))
    }

    @Test
    fun aFlashSaleRowBoundAgainStopsItsEarlierCountdown() {
        // The sale started one hour ago and ends in two. After 2 s of idling, the running sale
        // (status "6") has about 1 h 59 min left, so the hour field reads "01".
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val now = System.currentTimeMillis()
        fun sale(status: String) = FrontOperateSeatMini(recommendsType = "marketing", limitedtimevenue = Limitedtimevenue(
            status = status, startTime = at.format(now - 3_600_000), endTime = at.format(now + 7_200_000), currentServerTime = now))
        val adapter = CmsChipAreaThreeMultiAdapter("2", 1L, chipCallBack).apply { setList(listOf(sale("6"), sale("5"))) }
        val row = layOut(adapter).findViewHolderForAdapterPosition(0) as CmsChipAreaThreeFlashSaleProvider.ViewHolder
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("01", row.binding.tvHour.text.toString())
        // the row now shows a sale not yet started: the running sale's countdown writes no more
        adapter.onBindViewHolder(row, 1)
        row.binding.tvHour.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("", row.binding.tvHour.text.toString())
    }
}
