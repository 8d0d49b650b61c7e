/*
 * Checks how the main screen settles the user's city. Unlike the home tests, login here caches no
 * city, so the main screen must find one itself. Without a location it asks the backend's
 * positioning call, saves the answer in MMKV and on the user, and stays open. A company with no
 * selected city sends the user to a city picker, and the main screen then finishes. The index view
 * model answers a city-list fetch with hot cities.
 */
package com.alvito.main.home

import com.alvito.baifude.AppDriver
import com.alvito.baifude.effect.IndexPageEffect
import com.alvito.baifude.effect.IndexPageEvent
import com.alvito.baifude.vm.IndexPageVM
import com.alvito.base.storage.MmkvHelper
import com.alvito.base.usermanager.UserManager
import com.alvito.main.activity.MainActivity
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main screen finds the user's city before it opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class CityTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        LoginSupport.logIn(driver)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun withoutLocationTheCompanysCityIsTakenAndSaved() {
        val main = driver.start(MainActivity::class.java)
        // The wait ends once the city object is saved under key_location_city. By then the request
        // log and UserManager's user should hold the result.
        HomeSupport.idleUntil(10000) { MmkvHelper.getInstance().getObject("key_location_city", com.alvito.bfd.ib.under.model.CacheCityModel::class.java) != null }
        val asked = driver.backend.lastRequest("df-gw/location/lbs/citypositioning")
        assertNotNull(asked)
        // An empty latitude shows that the request went out without a device location.
        assertEquals("", asked!!.str("latitude"))
        // The reply sets the user's current city as well as the cached one.
        assertEquals(310100L, UserManager.getManager().user.currentCityId)
        assertEquals("上海市", UserManager.getManager().user.currentCityName)
        assertTrue(!main.isFinishing)
    }

    @Test
    fun aCompanyWithoutAFixedCitySendsTheUserToTheCityPicker() {
        // Clearing selectedCityId leaves the company without a fixed city.
        driver.backend.store().company(1001).selectedCityId = null
        val main = driver.start(MainActivity::class.java)
        val started = mutableListOf<android.content.Intent>()
        // startedIntents drains the queue on every call, so each poll adds to started. A picker
        // start seen in an early poll would otherwise be gone by the final check.
        HomeSupport.idleUntil(30000) {
            started += HomeSupport.startedIntents(driver)
            started.any { it.component?.className?.contains("CityPicker") == true }
        }
        assertTrue(started.toString(), started.any { it.component?.className?.contains("CityPicker") == true })
        // the main screen closes a second after it opened the picker
        assertTrue(HomeSupport.idleUntil(5000) { main.isFinishing })
    }

    @Test
    fun theCityListFetchRepliesWithTheCities() {
        // The view model is built with no activity. observeForever takes effects without a
        // lifecycle owner, and reply keeps the latest one.
        val vm = IndexPageVM()
        var reply: IndexPageEffect? = null
        vm.uiEffects.observeForever { reply = it }
        vm.process(IndexPageEvent.FetchCityList("", ""))
        HomeSupport.idleUntil(10000) { reply != null }
        // The as? cast makes any other effect type fail the assertion instead of throwing.
        assertTrue(reply.toString(), (reply as? IndexPageEffect.ReplyCityList)?.result?.hotCities?.isNotEmpty() == true)
    }
}
