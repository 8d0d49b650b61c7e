package com.alvito.baifude

import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.main.activity.LaunchActivity
import com.alvito.main.activity.MainActivity
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A stored logged-in user starts on the main screen with the tabs of the company config. */
@RunWith(RobolectricTestRunner::class)
class MainScreenStartTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun storedUserReachesMainActivityWithTheCompanyTabs() {
        LoginSupport.logIn(driver)
        // a returning user: the privacy terms were agreed on an earlier start
        MmkvHelper.getInstance().setBoolean("has_show_privacy", true)
        driver.start(LaunchActivity::class.java)
        // the bottom bar labels each tab in the app's language (the company's name or English name)
        val tabs = driver.backend.store().company(1001L).tabs.map { listOf(it.name, it.enName) }
        val shown = driver.runUntil {
            driver.current is MainActivity && tabs.all { names -> names.any { it in driver.visibleTexts() } }
        }
        assertTrue("tabs $tabs in ${driver.visibleTexts()}", shown)
        val main = driver.current as MainActivity
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
    }

    /** A start at the me tab's position (2) goes to the me tab, the fifth of the company's, and shows no other on the way. */
    @Test
    fun startAtTheMePositionShowsOnlyTheMeTab() {
        LoginSupport.logIn(driver)
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        val main = driver.start(MainActivity::class.java, Intent(driver.app, MainActivity::class.java).putExtra("position", 2))
        val pager = { main.findViewById<ViewPager2>(com.alvito.main.R.id.vp2) }
        val shown = mutableListOf<Int>()
        pager().registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { shown += position }
        })
        assertTrue(driver.runUntil { pager().adapter?.itemCount == 5 && pager().currentItem == 4 })
        driver.run(1000)
        assertTrue("pages shown $shown", 2 !in shown && pager().currentItem == 4)
    }
}
