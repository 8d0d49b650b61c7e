/*
 * Drives the main screen's home tab against the backend's home state, whose pages map holds each
 * company's floors under key 1001. The tests cover the floors shown, leaving out empty floors,
 * keeping the cached page after a failed load, shortcuts that start wallet pages, refetching the
 * company configuration on return to the foreground, and floors changed between loads. Each test
 * edits state.pages either before openHome or inside reload, then reads texts or started intents.
 * setUp fetches the state before logging in, so tests can edit it before the first load.
 */
package com.alvito.main.home

import backend.HomeRoutes
import com.alvito.baifude.AppDriver
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The home tab's floors, and its balance and card shortcuts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class HomePageTest {

    private lateinit var driver: AppDriver
    /**
     * Edits to this area's pages decide what the next getHomePage request returns.
     */
    private lateinit var state: HomeRoutes.State

    @Before
    fun setUp() {
        driver = AppDriver()
        state = HomeSupport.state(driver)
        HomeSupport.loggedInWithCity(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /** Starts the main screen and waits until the home tab shows the text [until]. */
    private fun openHome(until: String = "Today's menu"): HomeFragment {
        val main = driver.start(MainActivity::class.java)
        var home: HomeFragment? = null
        // The fragment is looked up again on each poll, because MainActivity may attach
        // HomeFragment only after some looper time. Until then home stays null and texts sees
        // nothing.
        val shown = HomeSupport.idleUntil(20000) {
            home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            HomeSupport.texts(home?.view).contains(until)
        }
        assertTrue("home tab shows \"$until\": ${HomeSupport.texts(home?.view)}", shown)
        // The assertion above fails with the seen texts before the !! could throw.
        return home!!
    }

    @Test
    fun homeTabShowsTheFloorsTheCompanyConfigures() {
        val home = openHome()
        // floorTexts scrolls floor by floor because the list binds only the floors on screen. It
        // leaves the list at its top.
        val texts = HomeSupport.floorTexts(home.view)
        assertTrue(texts.contains("Welcome to the welfare platform"))
        assertTrue(texts.contains("Canteen opens at 11:30 this week"))
        assertTrue(texts.contains("Spring outing registration is open"))
        assertTrue(texts.contains("Health check"))
        assertTrue(texts.contains("Thank cards"))
        // unread messages and one welfare card to sign
        HomeSupport.idleUntil(3000) { home.view!!.findViewById<android.view.View>(R.id.tv_message_red_point).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, home.view!!.findViewById<android.view.View>(R.id.tv_message_red_point).visibility)
        assertTrue(texts.any { it.contains("您有 1 个福利待签收") })
        assertNotNull(driver.backend.lastRequest("cms/front/ecms/getHomePage"))
        HomeSupport.shot(driver, "home")
    }

    @Test
    fun emptyFloorsAreLeftOutAndAFailedPageShowsTheLastGoodOne() {
        // This map holds the floors of company 1001. Giving the "news" floor an empty newsList
        // should drop it from the tab.
        val news = state.pages[1001L]!!
        news["news"] = mapOf("title" to "News", "newsList" to emptyList<Any>())
        val home = openHome()
        assertFalse(HomeSupport.floorTexts(home.view).contains("Spring outing registration is open"))

        // The next load fails at the server: the cached page stays on screen.
        state.pages.remove(1001L)
        home.onResume()
        HomeSupport.idle(2000)
        assertTrue(HomeSupport.texts(home.view).contains("Today's menu"))
    }

    @Test
    fun balanceAndCardShortcutsOpenTheirWalletPages() {
        val home = openHome()
        // This drains the starts made while the tab loaded, so each later list holds only what one
        // tap started.
        HomeSupport.startedIntents(driver)
        driver.tapAt(HomeSupport.viewWithText(home.view, "账户余额")!!, 0)
        HomeSupport.idle(500)
        val balance = HomeSupport.startedIntents(driver)
        assertTrue(balance.toString(), balance.any { it.component?.className?.endsWith("AccountBalanceActivity") == true })

        driver.tapAt(HomeSupport.viewWithText(home.view, "福利卡")!!, 0)
        HomeSupport.idle(500)
        // The balance drain emptied the queue, so this list holds only the card tap's start.
        val card = HomeSupport.startedIntents(driver)
        assertTrue(card.toString(), card.any { it.component?.className?.contains("WelfareCard") == true })
    }

    /** The main screen: coming back to the foreground refetches the company configuration. */
    @Test
    fun returningToTheForegroundRefetchesTheCompanyConfiguration() {
        val config = "user/front/status/app/queryCurrentUserCompanyInfo"
        val main = driver.start(MainActivity::class.java)
        // The first configuration fetch must land before the log is cleared. The extra second lets
        // late requests arrive, so they are not mistaken for the refetch.
        assertTrue(HomeSupport.idleUntil(20000) { driver.backend.lastRequest(config) != null })
        HomeSupport.idle(1000)
        driver.backend.clearRequests()
        // the app's only screen goes to the background and comes back
        android.app.Instrumentation().run {
            callActivityOnPause(main); callActivityOnStop(main)
            callActivityOnRestart(main); callActivityOnStart(main); callActivityOnResume(main)
        }
        assertTrue("company configuration refetched", HomeSupport.idleUntil(10000) { driver.backend.lastRequest(config) != null })
    }

    /** Reloads the home page from the stand-in after [change] and waits for the new answer. */
    private fun reload(home: HomeFragment, change: () -> Unit) {
        // The order matters: change the state, clear the log, trigger the load, then wait for a
        // fresh getHomePage request. The last second lets the reply bind before callers read the
        // views.
        change()
        driver.backend.clearRequests()
        home.onResume()
        assertTrue(HomeSupport.idleUntil(10000) { driver.backend.lastRequest("cms/front/ecms/getHomePage") != null })
        HomeSupport.idle(1000)
    }

    /** A floor refreshed without its link no longer opens the link it had before. */
    @Test
    fun aFloorRefreshedWithoutItsLinkOpensNothing() {
        val home = openHome()
        HomeSupport.startedIntents(driver)
        driver.tapAt(HomeSupport.viewWithText(home.view, "Today's menu")!!, 0)
        HomeSupport.idle(500)
        assertTrue("the menu opens its link", HomeSupport.startedIntents(driver).isNotEmpty())

        reload(home) {
            // moreLink and menuBanner are empty, so the floor keeps its title and carries no link.
            state.pages[1001L]!!["canteen-menu"] = mapOf("title" to "Today's menu", "subtitle" to "Rice, noodles and soup", "menuBanner" to "", "moreLink" to "")
        }
        driver.tapAt(HomeSupport.viewWithText(home.view, "Today's menu")!!, 0)
        HomeSupport.idle(500)
        // Comparing with an empty list prints any unexpected intents when it fails.
        assertEquals(emptyList<android.content.Intent>(), HomeSupport.startedIntents(driver))
    }

    /** The interaction floor switched from birthdays only to thank cards only hides the birthday list. */
    @Test
    fun interactionFloorSwitchedToThankCardsHidesTheBirthdayList() {
        // Both loads carry one birthday and one ranking entry, so the flag is the only field that
        // differs.
        fun floor(flag: Double) = mapOf("title" to "Colleagues", "subtitle" to "", "thankCardBirth" to mapOf(
            "thankCardBirthFlag" to flag, "thankCardName" to "Thank cards", "thankCardNumber" to "1", "birthNumber" to "1",
            "birthListVO" to listOf(mapOf("userName" to "Li Lei", "birthdayStr" to "05.01", "headWords" to "LL", "isDefaultHeadImg" to true)),
            "thankCardRankingListVO" to listOf(mapOf("userName" to "Han Mei", "headWords" to "HM", "isDefaultHeadImg" to true, "receiveNum" to "1"))))
        state.pages[1001L]!!["employee-interaction"] = floor(3.0)
        val home = openHome()
        val rv = home.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)
        // The list binds the interaction floor only while it is on screen, so each call scrolls to
        // the last floor first. It returns the first bound row that has ll_birthday_list, or null.
        fun birthdayList(): android.view.View? {
            HomeSupport.scrollToLastFloor(home.view)
            HomeSupport.idle(300)
            return (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstNotNullOfOrNull { it.findViewById<android.view.View>(R.id.ll_birthday_list) }
        }
        // A missing list gives null, which also fails this check.
        assertEquals(android.view.View.VISIBLE, birthdayList()?.visibility)

        reload(home) { state.pages[1001L]!!["employee-interaction"] = floor(2.0) }
        assertEquals(android.view.View.GONE, birthdayList()?.visibility)
    }
}
