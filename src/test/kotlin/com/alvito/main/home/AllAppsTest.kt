/*
 * Checks the all-apps page opened by its route. A route call only queues an intent on the
 * application, so the test drains that intent and starts the activity from it through the driver,
 * then waits for the grid to show. One test checks the category texts, the style parameter sent to
 * the backend and a tap that opens a web page. The other removes the company's apps from backend
 * state and expects an empty list. setUp logs in with a cached city before each test.
 */
package com.alvito.main.home

import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.home.ui.AllAppsListActivity
import com.alvito.baifude.mod.routers.StartPageUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The full app grid, opened by its route. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class AllAppsTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        HomeSupport.loggedInWithCity(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * The grid is ready once "Thank cards" shows, or after idleUntil's 30 s floor. The result of
     * that wait is not checked, so in the empty case the page is returned after the full wait.
     */
    private fun openAllApps(): AllAppsListActivity {
        StartPageUtils.startAllAppsListPage(driver.app, 0)
        HomeSupport.idle(300)
        // single() fails unless the route queued exactly one start. Starting that intent gives the
        // page the route's own extras.
        val intent = HomeSupport.startedIntents(driver).single()
        val page = driver.start(AllAppsListActivity::class.java, intent)
        HomeSupport.idleUntil(8000) { HomeSupport.texts(page.window.decorView).contains("Thank cards") }
        return page
    }

    @Test
    fun allAppsShowsEachCategoryWithItsApps() {
        val page = openAllApps()
        val texts = HomeSupport.texts(page.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Welfare", "Thank cards", "Birthdays", "Company", "Company news", "Q&A")))
        // The 0 given to startAllAppsListPage is expected back as the request's style parameter.
        assertEquals("0", driver.backend.lastRequest("cms/front/ecms/getKingKongList")!!.q("style"))
        HomeSupport.shot(driver, "all-apps")

        // an app opens its page
        driver.tapAt(HomeSupport.viewWithText(page.window.decorView, "Company news")!!, 0)
        HomeSupport.idle(1500)
        // The earlier drain in openAllApps emptied the queue, so this list holds only what the tap
        // started. The url extra is decoded before it is matched.
        val web = HomeSupport.startedIntents(driver)
        assertTrue(web.toString(), web.any { android.net.Uri.decode(it.getStringExtra("url") ?: "").contains("h5/news") == true })
    }

    @Test
    fun aCompanyWithoutAppsSeesTheEmptyPage() {
        // Without the 1001 entry in apps, the backend has no apps to return.
        HomeSupport.state(driver).apps.remove(1001L)
        val page = openAllApps()
        HomeSupport.idle(2000)
        assertTrue(HomeSupport.texts(page.window.decorView).none { it == "Thank cards" })
        // The adapter has no rows at all, not even category headers.
        assertEquals(0, page.findViewById<androidx.recyclerview.widget.RecyclerView>(com.alvito.baifude.mod.home.R.id.rv).adapter!!.itemCount)
    }
}
