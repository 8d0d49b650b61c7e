package com.alvito.baifu.mod.citypicker

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alvito.baifu.mod.citypicker.ui.CityPickerActivity
import com.alvito.baifu.mod.citypicker.ui.CityPickerSimpleActivity
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.main.activity.MainActivity
import com.alvito.plumbing.PlumbingSupport
import com.alvito.plumbing.PlumbingSupport.find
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

/** Rows 44 and 45: choosing a city in the picker and on first launch when location fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CityPickerTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        PlumbingSupport.storeLoggedInUser(driver)
    }

    @After
    fun tearDown() = driver.stop()

    private fun seedUser() = driver.backend.store().usersByMobile(PlumbingSupport.MOBILE)[0]

    /** Opens a picker through its route, as the app's pages do. */
    private fun open(start: (android.content.Context) -> Unit, cls: Class<out Activity>): Activity {
        start(driver.app)
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        val picker = driver.start(cls, next)
        PlumbingSupport.idleUntil(5000) { cityCell(picker, "北京市") != null }
        return picker
    }

    private fun cityCell(activity: Activity, name: String): TextView? =
        find<TextView>(activity.window.decorView) { it.id == R.id.cp_gird_item_name && it.text == name }

    private fun click(cell: TextView) {
        // the grid cell's container carries the click
        (cell.parent as View).performClick()
    }

    @Test
    fun choosingAHotCityMakesItTheCurrentCity() {
        val picker = open({ StartPageUtils.startCityPickerPage(it) }, CityPickerActivity::class.java)
        assertTrue(driver.visibleTexts().containsAll(listOf("北京市", "上海市", "广州市")))
        PlumbingSupport.shot(driver, "row44-city-picker")

        click(cityCell(picker, "北京市")!!)
        PlumbingSupport.idleUntil(5000) { seedUser().currentCityId == 110100L }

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
        PlumbingSupport.idle(300)
        assertEquals(View.VISIBLE, results.visibility)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(picker.getString(R.string.current_matched_append) + 1 + picker.getString(R.string.append_with_unit_city), count.text.toString())

        input.setText("上海")
        PlumbingSupport.idle(300)
        assertEquals(View.GONE, empty.visibility)

        input.setText("beijingxx")
        PlumbingSupport.idle(300)
        assertEquals(View.VISIBLE, empty.visibility)
        PlumbingSupport.shot(driver, "row44-city-search-empty")

        input.setText("")
        PlumbingSupport.idle(300)
        assertEquals(View.GONE, results.visibility)
    }

    @Test
    fun firstLaunchPickerKeepsTheUserUntilACityIsChosenThenOpensTheMainPage() {
        val picker = open({ StartPageUtils.startCityPickerSimplePage(it) }, CityPickerSimpleActivity::class.java)
        PlumbingSupport.shot(driver, "row45-city-picker-simple")

        picker.onBackPressed()
        PlumbingSupport.idle(300)
        assertFalse(picker.isFinishing)
        assertTrue(driver.visibleTexts().contains("为保证功能正常使用，请先选择所在城市"))
        driver.latestDialog()?.dismiss()

        click(cityCell(picker, "广州市")!!)
        PlumbingSupport.idleUntil(5000) { seedUser().currentCityId == 440100L }
        assertEquals(440100L, seedUser().currentCityId)
        val next = shadowOf(driver.app).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(picker.isFinishing)
    }
}
