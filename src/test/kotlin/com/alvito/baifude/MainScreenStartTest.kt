package com.alvito.baifude

import com.alvito.base.storage.MmkvHelper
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
}
