package com.alvito.main.mall

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvito.baifude.AppDriver
import com.alvito.base.usermanager.UserManager
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.fragment.category.VirtualAggregationClassificationFragment
import com.alvito.main.mall.MallSupport.find
import com.alvito.main.mall.MallSupport.findText
import com.alvito.main.mall.MallSupport.mall
import com.alvito.main.mall.MallSupport.rowOf
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The category page's goods list inside its refresh layout, the CMS mall's offer of the
 * located city and the lazily loaded CMS floors.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class MallRefreshCityAndFloorsTest {
    private lateinit var driver: AppDriver
    private val pageCode = "MALL_HOME_DEMO"

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    private val main get() = driver.current as MainActivity
    private inline fun <reified T> screen(): View = main.supportFragmentManager.fragments.first { it is T && it.isResumed }.requireView()
    private fun shot(name: String) = driver.screenshot(File("target/shots/mall-$name.png"))

    @Test
    fun categoryPageShowsAllItsGoodsInItsRefreshLayout() {
        mall(driver).addGoods(5004L, 301L, "Pears 1kg", 19.9, 10)
        driver.backend.store().company(1001L).guideLogic = true
        MallSupport.openTab(driver, listOf("分类", "Category")) { it is VirtualAggregationClassificationFragment }
        val names = listOf("Fresh Apples 2kg", "Orange Juice 1L", "Pears 1kg")
        val page = screen<VirtualAggregationClassificationFragment>()
        // the goods list of the first category's page: the list that holds the first goods
        val list = { rowOf(page, names[0])?.parent as RecyclerView? }
        assertTrue("goods in ${driver.visibleTexts()}", driver.runUntil { names.all { n -> list()?.let { rowOf(it, n) } != null } })
        shot("category")
        val refresh = list()!!.parent as SmartRefreshLayout
        assertEquals("the goods list is the refresh layout's content", R.id.refresh_layout, refresh.id)
        // every goods row lies whole inside the list, and the refresh library has nothing to complain of
        names.forEach { assertTrue(it, rowOf(list()!!, it)!!.bottom <= list()!!.height) }
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().none { "SmartRefreshLayout" in it || "empty" in it })

        // refresh and load-more hang on the refresh layout: each asks for goods (the first page, a later one)
        val asked = { which: (String?) -> Boolean ->
            driver.backend.requests().any { "list-by-category" in it.toString() && which(it.str("pageIndex")) }
        }
        driver.backend.clearRequests()
        // each is started (again) while the layout is idle, as a person pulls again; the list also
        // loads more by itself when its end shows
        assertTrue("refresh asks for the first page again", driver.runUntil {
            asked { it == "1" } || (refresh.state == RefreshState.None && refresh.autoRefresh() && false)
        })
        driver.backend.clearRequests()
        assertTrue("load-more asks for the next page", driver.runUntil {
            asked { it != "1" } || (refresh.state == RefreshState.None && refresh.autoLoadMore() && false)
        })
    }

    @Test
    @Config(shadows = [ShadowLocatedInBeijing::class])
    fun cmsMallOffersTheLocatedCityAndTheSwitchIsTaken() {
        // the user's city at the stand-in (Guangzhou) and the one saved on the phone (Shanghai) both
        // differ from the city the phone is in (Beijing); the company fixes no city
        driver.backend.store().company(1001L).selectedCityId = null
        val (_, user) = MallSupport.openTab(driver, listOf("商城", "Mall"), { it.currentCityId = 440100 }) { it is MallIndexFragment }
        val switch = { find(screen<MallIndexFragment>()) { it.id == R.id.tv_switch_city } as TextView? }
        assertTrue("city offer in ${driver.visibleTexts()}", driver.runUntil { switch()?.text?.toString() == "切换到北京市" })
        // with no location permission the location bar shows too: the two bars lie apart
        val bars = { listOf(R.id.rl_switch_city_container, R.id.rl_open_location_container).map { screen<MallIndexFragment>().findViewById<View>(it) } }
        assertTrue("both bars", driver.runUntil { bars().all { it.isShown && it.getGlobalVisibleRect(Rect()) } })
        shot("city-offer")
        val (city, location) = bars().map { Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue("city $city location $location", !Rect.intersects(city, location))
        // the city bubble (it takes no touch outside it) is left for the bar's switch word
        driver.tap("继续浏览上海市")
        driver.tapAt(switch()!!)
        assertTrue("switched at the stand-in", driver.runUntil { driver.backend.store().user(user.id).currentCityId == 110100L })
        // the mall's header shows the new city
        assertTrue(driver.runUntil {
            main.supportFragmentManager.fragments.first { it is MallIndexFragment }.requireView()
                .findViewById<TextView>(R.id.tv_location).text.toString() == "北京市"
        })
        assertEquals(110100L, UserManager.getManager().user.currentCityId)
    }

    @Test
    fun lazyFloorsShowTheirGoods() {
        listOf(5201L to "Flash Apple", 5202L to "Flash Melon", 5203L to "Sea Lamp", 5204L to "Bar Juice",
            5205L to "Chip Pear", 5206L to "Chip Plum").forEach { (id, name) -> mall(driver).addGoods(id, 399L, name, 20.0, 5) }
        val at = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
        val now = System.currentTimeMillis()
        mall(driver).addFlashSale(71, "Noon sale", at.format(now - 3_600_000), at.format(now + 7_200_000), 5201L, 5202L)
        fun goods(vararg ids: Long) = ids.map { mapOf("goodsId" to it) }
        mall(driver).addComponent(pageCode, 0, "limitedtimevenue", mapOf())
        mall(driver).addComponent(pageCode, 1, "seascapefloor", mapOf("frontMode" to "goods", "goods" to goods(5203L)))
        mall(driver).addComponent(pageCode, 2, "goodsbar", mapOf("goods" to goods(5204L)))
        mall(driver).addComponent(pageCode, 3, "porcelainarea3", mapOf("title" to "Picks", "goods" to goods(5205L, 5206L)))
        MallSupport.openMall(driver)
        // each floor is scrolled into the page's list in turn, which loads its content
        val floors = listOf(listOf("Flash Apple"), listOf("Sea Lamp"), listOf("Bar Juice"), listOf("Chip Pear", "Chip Plum"))
        floors.forEachIndexed { i, names ->
            val shown = driver.runUntil {
                val page = screen<MallIndexFragment>()
                page.findViewById<RecyclerView>(R.id.rv).scrollToPosition(i)
                names.all { findText(page, it) != null }
            }
            assertTrue("floor $i: $names in ${driver.visibleTexts()}", shown)
        }
        shot("lazy-floors")
        // a finger on the flash-sale floor's "more" word opens the sale page
        val more = { page: View -> find(page) { it.id == R.id.arrow }?.let { findText(it.parent as View, "更多") } }
        assertTrue("sale page", driver.runUntil {
            if (driver.current is MainActivity) {
                screen<MallIndexFragment>().findViewById<RecyclerView>(R.id.rv).scrollToPosition(0)
                more(screen<MallIndexFragment>())?.let { if (it.isShown) driver.tapAt(it) }
            }
            driver.current !is MainActivity &&
                android.net.Uri.decode(android.net.Uri.decode(driver.current!!.intent.getStringExtra("url") ?: "")).contains("flashsale")
        })
    }

    @Test
    fun eachGoodsBarFloorShowsItsOwnGoods() {
        // two goods-bar floors on one page, each with its own goods: each floor loads its own content
        listOf(5211L to "Bar Apple", 5212L to "Bar Melon").forEachIndexed { i, (id, name) ->
            mall(driver).addGoods(id, 399L, name, 20.0, 5)
            mall(driver).addComponent(pageCode, i, "goodsbar", mapOf("goods" to listOf(mapOf("goodsId" to id))))
        }
        MallSupport.openMall(driver)
        listOf("Bar Apple", "Bar Melon").forEachIndexed { i, name ->
            val shown = driver.runUntil {
                val page = screen<MallIndexFragment>()
                page.findViewById<RecyclerView>(R.id.rv).scrollToPosition(i)
                findText(page, name) != null
            }
            assertTrue("floor $i: $name in ${driver.visibleTexts()}", shown)
        }
    }

    @Test
    fun cmsMallHeaderBarsCloseAtTheirWord() {
        mall(driver).setCustomNotice(pageCode, "Closed on Sunday")
        mall(driver).addComponent(pageCode, 0, "floatwindow", mapOf("imgUrl" to "", "width" to 200, "height" to 200, "linkUrl" to ""))
        MallSupport.openMall(driver)
        val page = { screen<MallIndexFragment>() }
        assertTrue("notice in ${driver.visibleTexts()}", driver.runUntil {
            findText(page(), "Closed on Sunday") != null && page().findViewById<View>(R.id.rl_float_window).isShown &&
                page().findViewById<View>(R.id.rl_open_location_container).isShown
        })
        shot("header-bars")
        // each bar's close word: the notice, the float window, the location permission bar
        for ((close, bar) in listOf(R.id.iv_customer_notice to R.id.ll_customer_notice, R.id.iv_float_close_icon to R.id.rl_float_window,
                R.id.iv_location_close_icon to R.id.rl_open_location_container)) {
            driver.tapAt(findText(page().findViewById<View>(close).parent as View, "关闭")!!)
            assertTrue("bar ${main.resources.getResourceEntryName(bar)} closed", !page().findViewById<View>(bar).isShown)
        }
    }

    @Test
    fun olderMallShowsATileWithoutPictures() {
        // the older mall's delegates (the company is not on the new CMS components); a tiles floor
        // whose one tile has a title and an empty picture list
        com.alvito.bfd.ib.under.config.CompanyConfig.isRegisterNewCmsComponent = false
        try {
            mall(driver).addComponent(pageCode, 0, "porcelainarea",
                mapOf("list" to listOf(mapOf("title" to "Weekly Picks", "subtitle" to "fresh", "datas" to listOf<Any>()))))
            MallSupport.openMall(driver)
            assertTrue("tile in ${driver.visibleTexts()}", driver.runUntil { findText(screen<MallIndexFragment>(), "Weekly Picks") != null })
        } finally {
            com.alvito.bfd.ib.under.config.CompanyConfig.isRegisterNewCmsComponent = true
        }
    }
}

/** The device's location client for a test: the phone is in Beijing, each start answers that fix. */
@Implements(com.amap.api.location.AMapLocationClient::class)
class ShadowLocatedInBeijing {
    private var listener: AMapLocationListener? = null

    @Implementation
    protected fun __constructor__(context: Context) {
    }

    @Implementation
    protected fun setLocationOption(option: AMapLocationClientOption?) {
    }

    @Implementation
    protected fun setLocationListener(l: AMapLocationListener?) {
        listener = l
    }

    @Implementation
    protected fun startLocation() {
        val l = listener ?: return
        Handler(Looper.getMainLooper()).post {
            l.onLocationChanged(AMapLocation("").apply { latitude = 39.9042; longitude = 116.4074 })
        }
    }

    @Implementation
    protected fun stopLocation() {
    }
}
