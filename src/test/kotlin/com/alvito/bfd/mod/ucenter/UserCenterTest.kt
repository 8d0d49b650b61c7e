/*
 * Tests the user centre with the seed user logged in, against the backend that AppDriver runs.
 * Some tests edit that backend's UCenterRoutes state before opening a page, to produce the empty
 * cases. Other tests read the state afterwards to check what the app sent or stored. Most tests
 * open the standalone page through openSinglePage, which follows the router's intent and waits for
 * the page data. The local texts() points the driver at a given activity before reading, so
 * driver.current must be set back after a tap moves it to another page.
 */
package com.alvito.bfd.mod.ucenter

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.UCenterRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.UCenterSupport.idleUntil
import com.alvito.bfd.mod.ucenter.ui.SingleUCenterActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.user.activity.PersonalInfoDynamicActivity
import com.alvito.user.activity.WelfareToSigActivity
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The user centre (profile, VIP, rights, wallet, orders, functions, welfare-sign
 * card) as the "me" tab and as the standalone page, and the recommended goods below it. The screen
 * is tall so that the whole module list is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp-xhdpi")
class UserCenterTest {

    private lateinit var driver: AppDriver
    /**
     * The tests that clear collections in this state do so under synchronized(state).
     */
    private lateinit var state: UCenterRoutes.State

    @Before
    fun setUp() {
        driver = AppDriver()
        UCenterSupport.storeLoggedInUser(driver)
        state = driver.backend.area(UCenterRoutes.State::class.java)
    }

    @After
    fun tearDown() = driver.stop()

    private fun texts(activity: Activity): List<String> {
        // visibleTexts reads from driver.current, so this switches the driver to the given
        // activity first. The switch lasts after the call returns.
        driver.current = activity
        return driver.visibleTexts()
    }

    private fun openSinglePage(): SingleUCenterActivity {
        StartPageUtils.startCenterSingleIndex(driver.app)
        val page = UCenterSupport.followStarted(driver, SingleUCenterActivity::class.java)
        // The wait needs both the header name and the functions entry. After 30 seconds it returns
        // anyway, and the assertions that follow then list the texts that were actually shown.
        idleUntil(30000) { texts(page).contains("Demo User") && texts(page).contains("Help centre") }
        return page
    }

    @Test
    fun meTabShowsTheUserCentre() {
        // named, not imported: the main screen joins the build separately from the user centre
        @Suppress("UNCHECKED_CAST")
        val main = driver.start(Class.forName("com.alvito.main.activity.MainActivity") as Class<out Activity>)
        // The condition never holds, so this simply runs the looper for the full 5 seconds and
        // lets the main screen settle before the tab switch.
        idleUntil(5000) { false }
        TurnUtilsKt.disPatchTurn("user", main)
        // the user centre is the page on screen, not only laid out beside the home page
        fun onScreen(text: String) = UCenterSupport.find<TextView>(main.window.decorView) { it.text.toString() == text }
            ?.getGlobalVisibleRect(Rect()) == true
        // A text can be laid out without being on screen; getGlobalVisibleRect returns true only
        // when some part of the view is visible.
        idleUntil(30000) { texts(main).contains("Demo User") && onScreen("Welfare cards") }
        UCenterSupport.shot(driver, "me-tab")
        val shown = texts(main)
        // The message of a failed assertion is the whole list of shown texts.
        assertTrue(shown.toString(), shown.containsAll(listOf("Demo User", "627.50", "Welfare cards", "To receive")))
        assertTrue(onScreen("Welfare cards"))
        // the page was asked for the user's current city
        assertEquals("310100", driver.backend.lastRequest("cms/front/userCenter/getPersonalPage").q("city"))
    }

    @Test
    fun standalonePageShowsProfileWalletOrdersAndWelfareCard() {
        val page = openSinglePage()
        UCenterSupport.shot(driver, "single-ucenter")
        val shown = texts(page)
        // header, VIP until, rights, wallet, orders with their counts, functions with the local settings entry
        assertTrue(shown.toString(), shown.containsAll(listOf("Demo User", "My rights", "627.50",
            "Welfare cards", "1", "To pay", "To receive", "2", "Help centre",
            page.getString(R.string.text_word_setting))))
        // The VIP date appears inside a longer text, so it is matched with contains.
        assertTrue(shown.any { it.contains("2099-12-31") })
        // a finger on the user's name in the header opens the personal info page (tap starts what it opens)
        driver.tap("Demo User")
        // driver.tap starts whatever the tap opens, so driver.current is now the new page.
        assertTrue(driver.current.toString(), driver.current is PersonalInfoDynamicActivity)
        // the welfare-sign card counts the pending items and opens the signing page
        driver.current = page
        // The card shows how many welfare items are still pending for this user in the backend
        // state, so the test expects "2".
        val card = page.findViewById<View>(R.id.tv_wel_sig_count)
        assertEquals("2", (card as android.widget.TextView).text.toString())
        driver.tap(page.getString(R.string.us_text_welfare_to_sign))
        assertTrue(driver.current.toString(), driver.current is WelfareToSigActivity)
        // the back arrow closes the standalone page
        driver.current = page
        driver.tapAt(page.findViewById(R.id.iv_back))
        // isFinishing is checked because finish only marks the activity as finishing; it is not
        // destroyed yet.
        assertTrue(page.isFinishing)
    }

    @Test
    fun recommendedGoodsShowUnderTheCentre() {
        val page = openSinglePage()
        idleUntil(30000) { texts(page).containsAll(listOf("Fruit", "Home", "Fresh Apples 2kg")) }
        UCenterSupport.shot(driver, "recommended-goods")
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Fruit", "Home", "Fresh Apples 2kg", "Orange Juice 1L")))
        // the selected tab's page (the pager also lays out its neighbour, off screen) holds its own goods only
        val pager = page.findViewById<ConsecutiveViewPager2>(R.id.vp2).viewPager2
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child. The view holder
        // at currentItem is the selected tab's page, whereas the activity's texts also include the
        // neighbouring page.
        val pages = pager.getChildAt(0) as RecyclerView
        val current = UCenterSupport.texts(pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView)
        assertEquals(0, pager.currentItem)
        assertTrue(current.toString(), current.containsAll(listOf("Fresh Apples 2kg", "Orange Juice 1L")))
        assertFalse(current.contains("Desk Lamp"))
        // the CMS calls carry their fields as a JSON text under "body"
        val sent = driver.backend.lastRequest("mall/bff/bfd/cms/v1/page/getCategoryTabsInfo").json.get("body").asString
        assertEquals("UCENTER_RECOMMEND_DEMO", JsonParser.parseString(sent).asJsonObject.get("pageCode").asString)
    }

    @Test
    fun withoutARecommendationPageTheGoodsAreaStaysHidden() {
        // With no recommendation page code in the state, the page has nothing to fetch for the
        // goods area.
        synchronized(state) { state.recommendPageCode.clear() }
        val page = openSinglePage()
        // There is nothing to wait for, so the looper runs for a fixed 2 seconds before the hidden
        // tab area is checked.
        idleUntil(2000) { false }
        assertEquals(View.GONE, page.findViewById<View>(R.id.tab_container).visibility)
        assertFalse(texts(page).contains("Fruit"))
    }

    @Test
    fun closingTheAvatarBubbleIsRemembered() {
        val page = openSinglePage()
        val bubble = page.findViewById<View>(R.id.rl_avatar_Tips)
        assertEquals(View.VISIBLE, bubble.visibility)
        // performClick is used here instead of tap: the close icon shows no word, and tap would
        // reject it.
        page.findViewById<View>(R.id.iv_close_user_tips).performClick()
        val userId = UCenterSupport.seedUser(driver).id
        // The wait needs both the backend record and the hidden bubble, because the close request
        // and the view change may complete at different times.
        idleUntil(30000) { state.headTipClosed.contains(userId) && page.findViewById<View>(R.id.rl_avatar_Tips).visibility == View.GONE }
        assertTrue(state.headTipClosed.contains(userId))
        assertEquals(View.GONE, page.findViewById<View>(R.id.rl_avatar_Tips).visibility)
    }

    @Test
    fun nothingToSignHidesTheWelfareCard() {
        // With no cares the card is not in the layout at all, so findViewById returns null rather
        // than a hidden view.
        synchronized(state) { state.cares.clear() }
        val page = openSinglePage()
        assertEquals(null, page.findViewById<View>(R.id.tv_wel_sig_count))
    }

    @Test
    fun turningTheStandalonePageShowsTheCentreOnce() {
        StartPageUtils.startCenterSingleIndex(driver.app)
        // A Robolectric controller is built from the router's intent, instead of using the driver,
        // so the activity can be recreated as on a configuration change.
        val controller = Robolectric.buildActivity(SingleUCenterActivity::class.java, shadowOf(driver.app).nextStartedActivity).setup()
        try {
            idleUntil(30000) { texts(controller.get()).contains("Help centre") }
            val before = texts(controller.get()).count { it == "Help centre" }
            controller.recreate()
            // The condition normally stays false, so the wait runs the full 3 seconds. Afterwards
            // the count must equal the count before the recreate, meaning no second copy of the
            // centre was added.
            idleUntil(3000) { texts(controller.get()).count { it == "Help centre" } > before }
            assertEquals(before, texts(controller.get()).count { it == "Help centre" })
        } finally {
            // The driver did not start this activity, so the test itself moves it through pause,
            // stop and destroy.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun theSuccessPopupShowsItsTips() {
        val page = openSinglePage()
        LoadingDelegate.showSuccessModelLoading(page, "Added to cart")
        try {
            // The success popup's text must appear within 1.5 seconds.
            assertTrue(idleUntil(1500) { texts(page).contains("Added to cart") })
        } finally {
            // The popup is hidden in finally, so it is hidden even when the assertion fails.
            LoadingDelegate.hideSuccessModelLoading()
        }
    }

    @Test
    fun theCityListFetchRepliesWithTheCities() {
        // The view model is built directly, with no page. observeForever needs no lifecycle owner,
        // so the effect arrives without any activity.
        val vm = com.alvito.main.viewmodel.UserCenterVM()
        var reply: com.alvito.main.effect.UserCenterEffect? = null
        vm.uiEffects.observeForever { reply = it }
        vm.process(com.alvito.main.effect.UserCenterEvent.GetAllCity("0", "0"))
        idleUntil(10000) { reply != null }
        // The first effect received is kept. The message of a failed assertion shows it when it is
        // not a ReplyCityList or has no hot cities.
        assertTrue(reply.toString(), (reply as? com.alvito.main.effect.UserCenterEffect.ReplyCityList)?.result?.hotCities?.isNotEmpty() == true)
    }
}
