/*
 * Switches the app between Chinese and English on the main screen under Robolectric, for a user
 * who is logged in and has a city. After each switch the test checks what was stored, which screen
 * launches next, and which strings and requests follow. The order of calls matters:
 * UseUtils.switchLanguage only stores the new language, and restart() then applies it as a fresh
 * start would, so resource strings change only after restart(). tearDown resets the static
 * language and stops the driver, so the next test starts in the configured Chinese locale.
 */
package com.alvito.main.home

import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.base.storage.MmkvHelper
import com.alvito.common.utils.UseUtils
import com.alvito.main.R
import com.alvito.main.activity.MainActivity
import com.renronor.ane.lib.localstore.LocalStore
import com.renronor.ane.lib.localstore.StoreTypes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Switching the app language between Chinese and English. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class LanguageTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        HomeSupport.loggedInWithCity(driver)
    }

    @After
    fun tearDown() {
        // Resets the static language to the value passed here after every test, whichever language
        // the test ended in.
        LanguageUtil.setStaticLanguage("zn")
        driver.stop()
    }

    /** What the application does on its next start. */
    private fun restart() {
        // Reads back the language the switch saved and applies it to the application, so later
        // getString calls resolve in that language.
        LanguageUtil.setAppLanguage(driver.app, LanguageUtil.getStoreLanguage())
    }

    @Test
    fun switchingToEnglishRestartsInEnglishAndRefetchesTheCityName() {
        val main = driver.start(MainActivity::class.java)
        HomeSupport.idle(2000)
        UseUtils.switchLanguage(main)
        // Waits up to 30 s for the switch to finish the main activity; the asserts below depend on
        // that handover having happened.
        HomeSupport.idleUntil(30000) { main.isFinishing }
        val mmkv = LocalStore.get(StoreTypes.MMKV)
        assertEquals("en", mmkv.getString("app_local_language"))
        // key_change_language is 1 until the next main screen has refetched; the second half of
        // the test waits for it to return to 0.
        assertEquals(1, MmkvHelper.getInstance().getInt("key_change_language"))
        assertTrue(main.isFinishing)
        // The switch starts an activity whose class name ends in LaunchActivity, so the app starts
        // over from its launch screen.
        assertTrue(HomeSupport.startedIntents(driver).any { it.component?.className?.endsWith("LaunchActivity") == true })

        restart()
        assertTrue(LanguageUtil.isEN())
        assertEquals("Home", driver.app.getString(R.string.text_home))

        // The next main screen refetches the city list to take the city's name in the new language.
        driver.backend.clearRequests()
        // The requests were cleared just before this start, so the city-list request checked below
        // can only come from this second main screen.
        driver.start(MainActivity::class.java)
        HomeSupport.idleUntil(10000) { MmkvHelper.getInstance().getInt("key_change_language") == 0 }
        // The !! fails the test if no city-list request was made; the refetch is recognised by its
        // latitude parameter being the string 0.
        assertEquals("0", driver.backend.lastRequest("df-gw/location/area/getcitylist")!!.str("latitude"))
        assertEquals(0, MmkvHelper.getInstance().getInt("key_change_language"))
        HomeSupport.shot(driver, "english")
    }

    @Test
    fun switchingAgainGoesBackToChinese() {
        val main = driver.start(MainActivity::class.java)
        UseUtils.switchLanguage(main)
        // restart() follows each switch so that isEN reflects the stored language. Two switches in
        // a row return to Chinese, so the switch toggles the language rather than always choosing
        // English.
        restart()
        assertTrue(LanguageUtil.isEN())
        UseUtils.switchLanguage(main)
        restart()
        assertFalse(LanguageUtil.isEN())
        assertEquals("首页", driver.app.getString(R.string.text_home))
    }
}
