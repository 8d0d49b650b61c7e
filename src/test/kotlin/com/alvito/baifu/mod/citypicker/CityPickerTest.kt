/*
 * Robolectric tests of the city pickers: each starts a picker through its route, waits for the
 * city grid, then taps a city or types a search and checks the result at the backend, in
 * UserManager and in the picker finishing. setUp builds a fresh AppDriver and logs in before every
 * test, and tearDown stops it, so each test gets a new backend and its screens are destroyed. open
 * asserts that the route launched the expected activity class and then starts it from that
 * recorded intent. Views are found by id and text through a depth-first walk of the window.
 */
package com.alvito.baifu.mod.citypicker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alvito.baifu.mod.citypicker.ui.CityPickerActivity
import com.alvito.baifu.mod.citypicker.ui.CityPickerSimpleActivity
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Choosing a city in the picker and on first launch when location fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CityPickerTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * The logged-in user as the backend holds it; indexing [0] throws if the lookup by mobile
     * finds nobody.
     */
    private fun seedUser() = driver.backend.store().usersByMobile("13800000000")[0]

    /** Opens a picker through its route, as the app's pages do. */
    private fun open(start: (android.content.Context) -> Unit, cls: Class<out Activity>): Activity {
        start(driver.app)
        // The route only records the start in the shadow application; the test takes that intent
        // and starts the activity itself, so the intent's extras reach it.
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        val picker = driver.start(cls, next)
        // Waits until the grid has bound the 北京市 cell; if the wait times out, open still returns
        // and a later lookup of that cell fails instead.
        driver.runUntil { cityCell(picker, "北京市") != null }
        return picker
    }

    private fun cityCell(activity: Activity, name: String): TextView? =
        find<TextView>(activity.window.decorView) { it.id == R.id.cp_gird_item_name && it.text.toString() == name }

    private fun click(cell: TextView) {
        // the grid cell's container carries the click
        (cell.parent as View).performClick()
    }

    @Test
    fun choosingAHotCityMakesItTheCurrentCity() {
        val picker = open({ StartPageUtils.startCityPickerPage(it) }, CityPickerActivity::class.java)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().containsAll(listOf("北京市", "上海市", "广州市")))
        driver.screenshot(File("/work/tmp/home/shots/city-picker.png"))

        click(cityCell(picker, "北京市")!!)
        // The change is saved over the network, so the test waits until the backend's record of
        // the user carries 110100 before asserting.
        driver.runUntil { seedUser().currentCityId == 110100L }

        assertEquals(110100L, seedUser().currentCityId)
        assertEquals(listOf(110100L), driver.backend.area(backend.CityRoutes.State::class.java).recentCities(seedUser().id))
        assertEquals("北京市", UserManager.getManager().user.currentCityName)
        assertEquals(110100L, UserManager.getManager().user.currentCityId)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun searchMatchesNamesAndPinyinAndShowsTheEmptyStateOtherwise() {
        val picker = open({ StartPageUtils.startCityPickerPage(it) }, CityPickerActivity::class.java)
        val input = find<EditText>(picker.window.decorView) { it.id == R.id.et_input }!!
        val results = picker.findViewById<View>(R.id.search_result_container)
        val empty = picker.findViewById<View>(R.id.search_empty_container)
        val count = picker.findViewById<TextView>(R.id.tv_search_count)

        // the searchable list is the stand-in's city list of the user (上海市)
        input.setText("sh")
        // 300 ms of looper time lets the text change take effect before the lists are checked.
        driver.run(300)
        assertEquals(View.VISIBLE, results.visibility)
        assertEquals(View.GONE, empty.visibility)
        // The count line is the two string resources around the number of matches, here 1 for
        // "sh".
        assertEquals(picker.getString(R.string.current_matched_append) + 1 + picker.getString(R.string.append_with_unit_city), count.text.toString())

        input.setText("上海")
        driver.run(300)
        assertEquals(View.GONE, empty.visibility)

        input.setText("beijingxx")
        driver.run(300)
        assertEquals(View.VISIBLE, empty.visibility)
        driver.screenshot(File("/work/tmp/home/shots/city-search-empty.png"))

        input.setText("")
        driver.run(300)
        assertEquals(View.GONE, results.visibility)
    }

    @Test
    fun firstLaunchPickerKeepsTheUserUntilACityIsChosenThenOpensTheMainPage() {
        val picker = open({ StartPageUtils.startCityPickerSimplePage(it) }, CityPickerSimpleActivity::class.java)
        driver.screenshot(File("/work/tmp/home/shots/city-picker-simple.png"))

        picker.onBackPressed()
        driver.run(300)
        assertFalse(picker.isFinishing)
        assertTrue(driver.visibleTexts().contains("为保证功能正常使用，请先选择所在城市"))
        driver.latestDialog()?.dismiss()

        click(cityCell(picker, "广州市")!!)
        // the main page it starts stays queued (not followed) so the test can look at it
        idleUntil { seedUser().currentCityId == 440100L }
        assertEquals(440100L, seedUser().currentCityId)
        // driver.run would have taken this intent off the queue and started the activity;
        // idleUntil never reads the queue, so the intent is still next here.
        val next = shadowOf(driver.app).nextStartedActivity
        assertNotNull(next)
        assertEquals("com.alvito.main.activity.MainActivity", next.component!!.className)
        assertTrue(picker.isFinishing)
    }

    /** The first view under [root] of type [T] that [match] accepts (depth first). */
    private inline fun <reified T : View> find(root: View?, noinline match: (T) -> Boolean): T? =
        findView(root, T::class.java, match)

    private fun <T : View> findView(root: View?, type: Class<T>, match: (T) -> Boolean): T? {
        if (root == null) return null
        // type.cast lets match take a T; a root that fails the match still has its children
        // searched.
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        // Children are tried in order and the first hit at any depth returns, so the earliest
        // match in layout order wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), type, match)?.let { return it }
        return null
    }

    /** Runs the main looper until [done] holds, leaving started activities queued. */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 30 seconds without failing; the assertions that follow then report the
        // condition that never held.
        val end = System.currentTimeMillis() + 30000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // The short real sleep lets the network threads answer between looper runs.
            Thread.sleep(20)
        }
    }

    @Test
    fun choosingASearchResultSwitchesTheCityAtTheServer() {
        val picker = open({ StartPageUtils.startCityPickerPage(it) }, CityPickerActivity::class.java)
        find<EditText>(picker.window.decorView) { it.id == R.id.et_input }!!.setText("sh")
        driver.run(300)
        val row = find<TextView>(picker.findViewById(R.id.rv_search)) { it.id == R.id.cp_list_item_name && it.text.toString() == "上海市" }!!

        // tapAt sends a down and up at the row's middle from the window root, so whichever view
        // lies there gets the touch, not only this text view.
        driver.tapAt(row)
        // A lambda, so each check reads the backend afresh.
        val recent = { driver.backend.area(backend.CityRoutes.State::class.java).recentCities(seedUser().id) }
        driver.runUntil(5000) { recent().isNotEmpty() }

        assertEquals(listOf(310100L), recent())
        assertTrue(picker.isFinishing)
    }
}
