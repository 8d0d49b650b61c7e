/*
 * Drives the mall pages of MainActivity against backend mall state that MallSupport and
 * mall(driver) set up before the page opens. The tests cover coupons claimed and then offered for
 * use, the classic mall's cart word, badge and location bars, the search hint, the multi-tab mall,
 * lazily loaded floors, the store tab, and the native category page with its SKU popup and the
 * cart tab. A few tests instead build a single adapter, delegate or view directly and check it
 * alone. Most checks poll through driver.runUntil and pass the visible texts as the failure
 * message. tearDown clears the cached multi-tab flag and every LoadingDelegate popup before
 * stopping the driver.
 */
package com.alvito.main.mall

import android.graphics.Rect
import android.view.View
import android.webkit.WebView as SystemWebView
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.multitabmall.fragment.MultiTabMallFragment
import com.alvito.baifude.mod.webview.ui.fragment.CommonWebFragment
import com.alvito.bfd.ib.under.MemberInfoManager
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.adapter.MallGoodsTagsAdapter
import com.alvito.main.adapter.cms.MallFlashSaleAdapter
import com.alvito.main.adapter.cms.MallFlashSaleDelegate
import com.alvito.main.adapter.cms.MallKKVPAdapter
import com.alvito.main.adapter.cms.MallSeaScapeFloorDelegate
import com.alvito.cms.components.model.CmsComponentBean
import com.alvito.cms.components.model.MarketListAndGoods
import com.alvito.main.model.cmsmall.CmsGoodsList
import com.alvito.main.model.cmsmall.GoodsTag
import com.alvito.main.model.cmsmall.PromotionTag
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.fragment.MallKKSliceFragment
import com.alvito.main.fragment.category.VirtualAggregationClassificationFragment
import com.alvito.main.view.FixEnglishTextView
import com.alvito.main.mall.MallSupport.clickText
import com.alvito.main.mall.MallSupport.dialogWith
import com.alvito.main.mall.MallSupport.find
import com.alvito.main.mall.MallSupport.findText
import com.alvito.main.mall.MallSupport.mall
import com.alvito.main.mall.MallSupport.rowOf
import com.tencent.smtt.sdk.WebView
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The mall's features beyond showing the page: claiming coupons, lazily loaded floors, the health-food
 * (offline store) tab, the native category page, choosing a SKU into the cart, and the cart badge.
 */
@RunWith(RobolectricTestRunner::class)
class MallFeaturesTest {
    private lateinit var driver: AppDriver
    /**
     * Page code under which the tests add components and tabs; those tests then expect them on the
     * mall page that openMall shows.
     */
    private val pageCode = "MALL_HOME_DEMO"

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() {
        // the multi-tab flag is kept in the app's member cache: later tests start with the single-tab mall
        MemberInfoManager.saveMultiTabsFlag(false)
        // the loading popups are held by a singleton: close them while this test's windows live
        LoadingDelegate.hidePartNoIpLoading()
        LoadingDelegate.hideSuccessModelLoading()
        LoadingDelegate.hideFailureLoading()
        LoadingDelegate.hideFullWithIpLoading()
        LoadingDelegate.hide()
        driver.stop()
    }

    /**
     * Decor view of whichever activity the driver holds at the moment of the call; the !! fails if
     * there is none.
     */
    private val decor get() = driver.current!!.window.decorView
    /** The root view of the shown fragment of type [T] (the main pager keeps other tabs laid out). */
    private inline fun <reified T> screen(): View =
        (driver.current as MainActivity).supportFragmentManager.fragments.first { it is T }.requireView()
    /**
     * Collects every non-blank TextView text under v. The lambda returns false, so find never
     * reports a match and visits the whole tree.
     */
    private fun textsOf(v: View): List<String> {
        val out = mutableListOf<String>()
        find(v) { if (it is android.widget.TextView && !it.text.isNullOrBlank()) out += it.text.toString(); false }
        return out
    }
    /**
     * Writes a PNG screenshot named after the step.
     */
    private fun shot(name: String) = driver.screenshot(File("/work/tmp/mall/shot-$name.png"))

    @Test
    fun couponFloorClaimsACouponForTheUser() {
        // openMall returns the main activity and the logged-in user; only the user is needed for
        // the claim check.
        val (_, user) = MallSupport.openMall(driver)
        assertTrue("coupon floor in ${driver.visibleTexts()}",
            driver.runUntil { rowOf(decor, "10 off 99")?.let { findText(it, "立即领取") } != null })
        shot("coupons")
        // The coupon is found as the row that holds its title; clicking that row claims it.
        rowOf(decor, "10 off 99")!!.performClick()
        // The claim is checked on the backend under code MKT100 for the "10 off 99" coupon;
        // MKT200, the other coupon, must stay unclaimed.
        assertTrue("claimed", driver.runUntil { mall(driver).hasClaimed(user.id, "MKT100") })
        // the page reloads and the claimed coupon now offers to be used
        assertTrue(driver.runUntil { rowOf(decor, "10 off 99")?.let { findText(it, "去使用") } != null })
        assertTrue("the other stays unclaimed", !mall(driver).hasClaimed(user.id, "MKT200"))
    }

    @Test
    fun classicMallShowsItsCouponAndATapClaimsIt() {
        driver.backend.store().company(1001L).cmsPageCode = ""
        // The classic mall's coupon is recorded under code "301" instead of an MKT code.
        val (_, user) = MallSupport.openMall(driver)
        assertTrue("classic coupon in ${driver.visibleTexts()}",
            driver.runUntil { rowOf(decor, "15 off 100")?.let { findText(it, "立即领取") } != null })
        shot("classic-coupons")
        rowOf(decor, "15 off 100")!!.performClick()
        assertTrue("claimed", driver.runUntil { mall(driver).hasClaimed(user.id, "301") })
        assertTrue(driver.runUntil { rowOf(decor, "15 off 100")?.let { findText(it, "去使用") } != null })
    }

    @Test
    @Config(shadows = [ShadowLocatedInBeijing::class])
    fun classicMallCartWordKeepsItsBadgeAndTheCityBarLiesAboveTheLocationBar() {
        driver.backend.store().company(1001L).cmsPageCode = ""
        driver.backend.store().company(1001L).selectedCityId = null
        // goods in the cart; the user's city (Guangzhou) is not the phone's (Beijing); no location permission
        val (main, user) = MallSupport.openTab(driver, listOf("商城", "Mall"), {
            // Runs on the user before the tab opens: it sets city 440100 and puts two of goods
            // 50011 in the cart, which gives the badge something to count.
            it.currentCityId = 440100; mall(driver).putInCart(it.id, 50011L, 2)
        }) { it is MallFragment }
        val page = { screen<MallFragment>() }
        // Global visible rect of a mall-page view by id; a height of 0 means the view is not on
        // the screen.
        val rect = { id: Int -> Rect().also { page().findViewById<View>(id).getGlobalVisibleRect(it) } }
        assertTrue("badge and both bars in ${driver.visibleTexts()}", driver.runUntil {
            listOf(R.id.tv_cart_count, R.id.rl_switch_city_container, R.id.rl_open_location_container).all { rect(it).height() > 0 }
        })
        shot("classic-cart-and-bars")
        // Destructured in order: the cart word's frame, the badge, the city bar and the location
        // bar.
        val (word, badge, city, location) = listOf(R.id.fl_mall_cart, R.id.tv_cart_count, R.id.rl_switch_city_container, R.id.rl_open_location_container).map(rect)
        // The badge shares the frame's right edge and starts to the right of its left edge, and
        // fl_mall_cart and rl_mall_cart report the same rect, so both ids cover one frame.
        assertTrue("badge $badge on the cart word $word", badge.right == word.right && badge.left > word.left && rect(R.id.rl_mall_cart) == word)
        // city.bottom <= location.top puts the city bar wholly above the location bar; touching
        // edges are allowed.
        assertTrue("city bar $city above location bar $location", city.bottom <= location.top)
        // each bar's word answers a finger: the city switch, then the location bar's close word
        driver.tapAt(page().findViewById(R.id.tv_switch_city))
        // 110100 is the city that ShadowLocatedInBeijing reports for the phone, and switching
        // stores it as the user's current city.
        assertTrue("switched", driver.runUntil { driver.backend.store().user(user.id).currentCityId == 110100L })
        // The close word is looked up under the close icon's parent, so it is the location bar's
        // own close text and not another close word on the page.
        driver.tapAt(findText(page().findViewById<View>(R.id.iv_location_close_icon).parent as View, main.getString(R.string.home_screens_close))!!)
        // isShown is false once a bar or any of its ancestors is hidden.
        assertTrue("bars closed", !page().findViewById<View>(R.id.rl_switch_city_container).isShown && !page().findViewById<View>(R.id.rl_open_location_container).isShown)
        driver.tapAt(findText(page().findViewById(R.id.fl_mall_cart), main.getString(R.string.text_shop_cart))!!)
        // Decoded twice because the cart address sits encoded inside another encoded address.
        assertTrue("cart page", driver.runUntil {
            android.net.Uri.decode(android.net.Uri.decode(driver.current!!.intent.getStringExtra("url") ?: "")).contains("shopping/cart")
        })
    }

    @Test
    fun searchBarRotatesHintWordsAndOpensTheSearchPage() {
        val (main, _) = MallSupport.openMall(driver)
        // Waits until the rotating hint shows "apple" inside the mall index fragment itself, not
        // anywhere on the screen.
        assertTrue("hint words in ${driver.visibleTexts()}", driver.runUntil { "apple" in textsOf(screen<MallIndexFragment>()) })
        // web pages open at most once a second (ClickTimeUtils): a person taps again until it opens
        assertTrue("search page", driver.runUntil {
            // Taps only while the main activity is still current, so the tap repeats on each poll
            // until another page opens.
            if (driver.current === main) clickText(screen<MallIndexFragment>(), "apple")
            // the app wraps the page in its sign-in redirect, the page's address encoded as a parameter
            driver.current !== main &&
                android.net.Uri.decode(android.net.Uri.decode(driver.current!!.intent.getStringExtra("url") ?: "")).contains("shadedWords=apple")
        })
    }

    @Test
    fun multiTabMallShowsItsTabsAndLoadsTheFirstTabPage() {
        // multiTabsFlag on the company switches the mall to its multi-tab form; tearDown clears
        // the cached flag afterwards.
        driver.backend.store().company(1001L).multiTabsFlag = true
        // The multitabs component at position 0 lists each tab's title with its link.
        mall(driver).addComponent(pageCode, 0, "multitabs", mapOf("list" to listOf(
            mapOf("title" to "Daily", "linkUrl" to "https://mall.invalid/daily"),
            mapOf("title" to "Travel", "linkUrl" to "https://mall.invalid/travel"))))
        val (main, _) = MallSupport.openMall(driver)
        // Loaded means both tab titles show, a MultiTabMallFragment exists, and some WebView under
        // decor has loaded the first tab's url. The url is read from the underlying system WebView
        // through Robolectric's shadow.
        val loaded = driver.runUntil {
            val t = driver.visibleTexts()
            "Daily" in t && "Travel" in t && main.supportFragmentManager.fragments.any { it is MultiTabMallFragment } &&
                find(decor) { it is WebView && (shadowOf(it.view as SystemWebView).lastLoadedUrl ?: "").contains("daily") } != null
        }
        shot("multi-tab")
        // Asserted after the screenshot, so the picture is kept even when loading fails.
        assertTrue("multi-tab mall in ${driver.visibleTexts()}", loaded)
    }

    @Test
    fun goodsSliderFloorLoadsItsGoodsLazily() {
        val ids = listOf(5101L, 5102L, 5103L, 5104L)
        // Goods 5101 to 5104 are added to the backend first so that the slider has goods to load.
        ids.forEach { mall(driver).addGoods(it, 301L, "Slider goods $it", 9.9, 5) }
        mall(driver).addComponent(pageCode, 1, "goodsslider2",
            mapOf("goods" to ids.map { mapOf("goodsId" to it, "operationName" to "Hot $it") }))
        MallSupport.openMall(driver)
        // The slider shows each goods' operationName, not its goods name.
        assertTrue("slider in ${driver.visibleTexts()}", driver.runUntil { "Hot 5101" in driver.visibleTexts() })
        shot("goods-slider")
    }

    @Test
    @Config(shadows = [ShadowNoFixLocationClient::class])
    fun healthFoodTabListsStoresWithTheirCouponGoods() {
        mall(driver).addTab(pageCode, 3L, "Stores", 0L, 2, 32L)
        mall(driver).addStore(7, 701, "Green Kitchen", "1 Park Road", 5002L)
        // Adds the Stores tab and one store to the page before the mall opens.
        MallSupport.openMall(driver)
        assertTrue(driver.runUntil { findText(decor, "Stores") != null })
        clickText(decor, "Stores")
        // Counts as shown only when the store's own row also holds the name of its coupon goods.
        val shown = driver.runUntil {
            rowOf(decor, "Green Kitchen")?.let { findText(it, "Orange Juice 1L") } != null
        }
        shot("health-food")
        assertTrue("store card in ${driver.visibleTexts()}", shown)
    }

    /** Opens the native category page (the company turns on the shopping-guide logic). */
    private fun openCategory() = run {
        // guideLogic on the company makes the category tab open
        // VirtualAggregationClassificationFragment.
        driver.backend.store().company(1001L).guideLogic = true
        // Returns the main activity and the user, like openMall.
        MallSupport.openTab(driver, listOf("分类", "Category")) { it is VirtualAggregationClassificationFragment }
    }

    @Test
    fun nativeCategoryPageBrowsesCategoriesAndGoods() {
        val (main, _) = openCategory()
        assertTrue("category page in ${driver.visibleTexts()}", driver.runUntil {
            val t = driver.visibleTexts()
            "Food" in t && "Fresh Apples 2kg" in t
        })
        assertTrue(main.supportFragmentManager.fragments.any { it is VirtualAggregationClassificationFragment })
        val page = screen<VirtualAggregationClassificationFragment>()
        // A dialog may be open on the first visit; its close word is tapped before the category
        // tab is.
        if (driver.latestDialog() != null) driver.tap(decor.resources.getString(R.string.text_action_close))
        // Tapping Home switches the page to that top-level category.
        driver.tapAt(findText(page, "Home")!!)
        // the second level of Home (Living), its third level (Lamps) and its goods
        assertTrue("second category in ${textsOf(page)}",
            driver.runUntil { "Desk Lamp" in textsOf(page) && "Lamps" in textsOf(page) })
        shot("category")
    }

    @Test
    fun skuPopupAddsTheChosenSkuToTheCart() {
        val (_, user) = openCategory()
        // Waits for the Home row before reading the fragment's view.
        assertTrue(driver.runUntil { rowOf(screen<VirtualAggregationClassificationFragment>(), "Home") != null })
        val page = screen<VirtualAggregationClassificationFragment>()
        // the first visit opens the category panel; a finger on its close word closes it
        if (driver.latestDialog() != null) driver.tap(decor.resources.getString(R.string.text_action_close))
        // The add-to-cart word is only tapped once no dialog is left.
        assertTrue(driver.runUntil { driver.latestDialog() == null })
        // a finger on the first category's tab moves the pager to its page, where add to cart shows
        driver.tapAt(findText(page, "Home")!!)
        assertTrue(driver.runUntil { rowOf(page, "Desk Lamp") != null })
        // Taps the add-to-cart word wherever it shows on screen.
        val addToCart = { driver.tap(decor.resources.getString(R.string.mall_logic_add_to_cart)) }
        addToCart()
        // The SKU popup is recognised as the dialog that holds tv_confirm.
        assertTrue("SKU popup", driver.runUntil { dialogWith(R.id.tv_confirm) != null })
        // its close word closes it; opened again, the lamp's two SKUs: the sold-out one cannot be
        // chosen, so the white one is selected
        driver.tap(decor.resources.getString(R.string.home_screens_close))
        assertTrue("closed", driver.runUntil { dialogWith(R.id.tv_confirm) == null })
        driver.run(1000) // a second tap after the button's 800 ms repeat guard, as a person's comes
        addToCart()
        assertTrue("SKU popup again", driver.runUntil { dialogWith(R.id.tv_confirm) != null })
        val popup = dialogWith(R.id.tv_confirm)!!
        // Only the white SKU's text is checked here; the cart check below shows which SKU was
        // actually chosen.
        assertTrue(findText(popup.window!!.decorView, "white") != null)
        shot("sku-popup")
        driver.tap(decor.resources.getString(R.string.text_confirm))
        // SKU 50031 must reach a count of 1 and 50032 must be absent, so only the chosen SKU went
        // into the cart.
        assertTrue("cart ${mall(driver).cart(user.id)}", driver.runUntil { mall(driver).cart(user.id)[50031L] == 1 })
        assertEquals(null, mall(driver).cart(user.id)[50032L])
    }

    @Test
    fun cartBadgeShowsTheCountAndOpensTheCartTab() {
        // Logs in before filling the cart, so the cart is stored under this user's id.
        val user = com.alvito.user.LoginSupport.logIn(driver)
        mall(driver).putInCart(user.id, 50011L, 2)
        // Two of 50011 and one of 50021 make the badge read 3: it sums the quantities instead of
        // counting the cart lines.
        mall(driver).putInCart(user.id, 50021L, 1)
        val (main, _) = MallSupport.openMall(driver)
        // The word is looked up inside rl_mall_cart of the mall index fragment, so the bottom
        // tab's word, which reads the same, is never picked.
        val word = { findText(find(screen<MallIndexFragment>()) { it.id == R.id.rl_mall_cart }!!, decor.resources.getString(R.string.text_shop_cart))!! }
        assertTrue("badge", driver.runUntil {
            find(decor) { it.id == R.id.tv_cart_count && (it as android.widget.TextView).text.toString() == "3" } != null &&
                word().getGlobalVisibleRect(Rect())
        })
        // the word stays at the screen's end and the badge lies on the word's frame
        val (w, b) = listOf(word(), screen<MallIndexFragment>().findViewById<View>(R.id.tv_cart_count)).map { Rect().apply { it.getGlobalVisibleRect(this) } }
        shot("cart-badge")
        // w.left beyond half the decor width puts the word in the right half of the screen, and
        // intersects means the badge overlaps the word's frame.
        assertTrue("word $w badge $b", w.left > decor.width / 2 && Rect.intersects(w, b))
        // a finger on the cart button's word (the bottom tab reads the same word)
        driver.tapAt(word())
        // the cart is a bottom tab of this company: its web page opens in the main pager
        val loaded = driver.runUntil {
            // Success needs a resumed CommonWebFragment whose WebView last loaded a shoppingCart
            // url, meaning the cart opened as a tab inside MainActivity.
            main.supportFragmentManager.fragments.filterIsInstance<CommonWebFragment>().any { f ->
                f.isResumed && f.view?.let { v -> find(v) { it is WebView } as WebView? }
                    ?.let { shadowOf(it.view as SystemWebView).lastLoadedUrl?.contains("shoppingCart") } == true
            }
        }
        shot("cart-tab")
        assertTrue("cart tab page", loaded)
    }

    @Test
    fun classicMallShowsItsFailedPageWhenTheModuleRequestFails() {
        driver.backend.store().company(1001L).cmsPageCode = ""
        // moduleFails makes the backend fail the mall's module request.
        mall(driver).moduleFails = true
        // Removes the stored mallListCatch entry before the page opens.
        com.alvito.base.storage.MmkvHelper.getInstance().remove("mallListCatch")
        MallSupport.openTab(driver, listOf("商城", "Mall")) { it is MallFragment }
        assertTrue("failed page in ${driver.visibleTexts()}", driver.runUntil {
            // tv_error comes from the widget library's R and marks the failed page.
            find(screen<MallFragment>()) { it.id == com.alvito.lib.widget.R.id.tv_error } != null
        })
    }

    @Test
    fun flashSaleTagWithoutTextShowsAnEmptyTag() {
        // The tag has only mktFrontType 9003 and no text; createView gets no parent and position
        // 0.
        val tag = MallGoodsTagsAdapter(arrayListOf(GoodsTag(mktFrontType = "9003"))).createView(driver.app, null, 0)
        assertEquals("", tag.findViewById<android.widget.TextView>(R.id.tv_other).text.toString())
    }

    @Test
    fun flashSaleGoodsWithAnUnreadableDiscountPriceHidesItsDiscountRow() {
        val (main, _) = MallSupport.openMall(driver)
        val tag = PromotionTag(1L, 5101L, "9.9", "19.9", listOf(), "1", "8.5", "9.9元", 1, "1", "1", "0")
        val goods = CmsGoodsList("9.9", "1", "1", "0", 5101L, 5101L, 1L, "", 301L, "Tea", "", "19.9", false, listOf(), tag, 0)
        val rows = androidx.recyclerview.widget.RecyclerView(main).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(main)
            // The adapter receives a single goods through setNewInstance, and its list is laid
            // over the main activity's content.
            adapter = MallFlashSaleAdapter(1L, "", MarketListAndGoods(), "1").apply { setNewInstance(mutableListOf(goods)) }
        }
        main.addContentView(rows, android.view.ViewGroup.LayoutParams(-1, -1))
        // Runs the looper for one second so the list lays out and binds its row.
        driver.run(1000)
        // For this goods the discount row is GONE.
        assertEquals(View.GONE, rows.findViewById<View>(R.id.rl_discount_price).visibility)
    }

    /** The mall page's item of the floor [code], once the page holds it. */
    private fun floorItem(code: String): CmsComponentBean {
        var item: CmsComponentBean? = null
        assertTrue("$code floor", driver.runUntil {
            val rv = screen<MallIndexFragment>().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
            // Reads the MultiTypeAdapter's items and takes the first CmsComponentBean with the
            // given componentCode.
            item = (rv.adapter as com.drakeet.multitype.MultiTypeAdapter).items.filterIsInstance<CmsComponentBean>().firstOrNull { it.componentCode == code }
            item != null
        })
        // Non-null here, because the assertion above fails otherwise.
        return item!!
    }

    /** The mall with a flash-sale and a seascape floor over one goods. */
    private fun openMallWithFloors(): Pair<MainActivity, androidx.fragment.app.Fragment> {
        mall(driver).addGoods(5203L, 399L, "Sea Lamp", 20.0, 5)
        // Flash-sale times are formatted as yyyy-MM-dd HH:mm:ss in the ROOT locale.
        val at = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ROOT)
        val now = System.currentTimeMillis()
        // Sale 71 runs from one hour ago (3,600,000 ms) until two hours from now (7,200,000 ms),
        // so it is live when the page loads.
        mall(driver).addFlashSale(71, "Noon sale", at.format(now - 3_600_000), at.format(now + 7_200_000), 5203L)
        mall(driver).addComponent(pageCode, 0, "limitedtimevenue", mapOf())
        // Both floors, limitedtimevenue at position 0 and seascapefloor at position 1, show goods
        // 5203.
        mall(driver).addComponent(pageCode, 1, "seascapefloor", mapOf("frontMode" to "goods", "goods" to listOf(mapOf("goodsId" to 5203L))))
        val (main, _) = MallSupport.openMall(driver)
        // The mall index fragment is returned as the host that the delegates below are built with.
        return main to main.supportFragmentManager.fragments.first { it is MallIndexFragment }
    }

    @Test
    fun floorHoldersBoundAgainAreNotDrawnByTheirFormerFloorsLateAnswers() {
        val (main, page) = openMallWithFloors()
        val (flash, sea) = floorItem("limitedtimevenue") to floorItem("seascapefloor")
        val parent = android.widget.FrameLayout(main)
        // each holder is bound to its floor, then at once to a floor the stand-in has no content for
        val gone = CmsComponentBean(layoutId = 1L)
        // Binding twice in a row means the first floor's request is still pending when the holder
        // already belongs to the second bean.
        val flashHolder = MallFlashSaleDelegate(page).run { onCreateViewHolder(main, parent).also { onBindViewHolder(it, flash); onBindViewHolder(it, gone) } }
        val seaHolder = MallSeaScapeFloorDelegate(page).run { onCreateViewHolder(main, parent).also { onBindViewHolder(it, sea); onBindViewHolder(it, gone) } }
        // runUntil(5000) must time out and return false: neither holder's list may get an adapter
        // from the first floor's late answer.
        assertFalse("a former floor's goods drawn", driver.runUntil(5000) {
            flashHolder.B.rv.adapter != null || seaHolder.mBind.rvScapeFloor.adapter != null
        })
    }

    @Test
    fun seaScapeFloorShowsItsGoodsWhenNoGoodsHasAPromotionTag() {
        val (main, page) = openMallWithFloors()
        val sea = floorItem("seascapefloor")
        // Waits for the page itself to show the goods, then runs a second more, so the page's own
        // requests are done before clearRequests.
        assertTrue(driver.runUntil { findText(screen<MallIndexFragment>(), "Sea Lamp") != null })
        driver.run(1000)
        driver.backend.clearRequests()
        // A new holder bound to the seascape floor after the requests were cleared, so the next
        // content request for this floor is this holder's.
        val holder = MallSeaScapeFloorDelegate(page).run { onCreateViewHolder(main, android.widget.FrameLayout(main)).also { onBindViewHolder(it, sea) } }
        // once the stand-in has answered the floor's content (the main looper held), the goods leave
        // its store, so the tag request that follows gets an empty tag list
        val end = System.currentTimeMillis() + 10000
        // Polls every 20 ms for up to 10 s for a request with a user whose body holds this floor's
        // layoutId; the thread sleeps instead of running the looper.
        while (driver.backend.requests().none { "\"layoutId\":${sea.layoutId}" in (it.str("body") ?: "") && it.user != null } && System.currentTimeMillis() < end) Thread.sleep(20)
        // Holds the backend store's lock while removing goods 5203 from MallRoutes.State's private
        // goods map through reflection.
        synchronized(driver.backend.store()) {
            (backend.MallRoutes.State::class.java.getDeclaredField("goods").apply { isAccessible = true }.get(mall(driver)) as MutableMap<*, *>).remove(5203L)
        }
        // The floor still ends up showing its one goods even though the tag answer lists none.
        assertTrue("goods shown", driver.runUntil(10000) { holder.mBind.rvScapeFloor.adapter?.itemCount == 1 })
    }

    @Test
    fun kingKongTabPagerGetsANewPageEachTimeItAsksForOne() {
        val host = driver.start(androidx.fragment.app.FragmentActivity::class.java)
        // A bare Fragment, committed at once, serves as the adapter's parent.
        val parent = androidx.fragment.app.Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "host").commitNow() }
        val adapter = MallKKVPAdapter(parent, arrayListOf("Fruit"), arrayListOf(MallKKSliceFragment.newInstance("Fruit", listOf(), "1")))
        // createFragment is called twice for position 0.
        val (first, again) = adapter.createFragment(0) to adapter.createFragment(0)
        // the list that the tab bar measures holds the page last given
        assertTrue("a new page", first !== again && adapter.fragments[0] === again)
        // The page made the second time keeps the tab name "Fruit" in its arguments.
        assertEquals("Fruit", again.arguments?.getString("tabName"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun noticeTextBreaksAnEnglishWordAtTheLineEndAndKeepsItsText() {
        val notice = "欢迎光临本店Welcome"
        val view = FixEnglishTextView(driver.app).apply { text = notice }
        val spec = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        // room for the Chinese words and about three letters more
        view.measure(spec((view.paint.measureText("欢迎光临本店Wel") + view.totalPaddingLeft + view.totalPaddingRight).toInt() + 1), View.MeasureSpec.UNSPECIFIED)
        // The first line must end past the index where Welcome starts, so part of the word stays
        // on line one instead of the whole word moving down.
        assertTrue("first line ends at ${view.layout.getLineEnd(0)}", view.layout.getLineEnd(0) > notice.indexOf("Welcome"))
        // Breaking the line leaves the stored text unchanged.
        assertEquals(notice, view.text.toString())
    }
}
