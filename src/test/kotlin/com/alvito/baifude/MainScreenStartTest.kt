package com.alvito.baifude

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
        driver.start(LaunchActivity::class.java)
        val tabs = driver.backend.store().company(1001L).tabs.map { it.name }
        val shown = driver.runUntil { driver.current is MainActivity && tabs.all { it in driver.visibleTexts() } }
        assertTrue("tabs $tabs in ${driver.visibleTexts()}", shown)
        val main = driver.current as MainActivity
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
    }
}
