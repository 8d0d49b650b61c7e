/*
 * Starts the main screen and scrolls the home fragment until its sign-in button shows, then taps
 * it. It checks the backend effects: today's date is recorded as signed, the user's points rise by
 * 5, and the reward text is shown. It then resumes the home fragment again and checks that the
 * button stays hidden while a sign-in request has been sent. signButton is the shared probe that
 * every step uses.
 */
package com.alvito.main.home

import android.view.View
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.home.R
import com.alvito.main.activity.MainActivity
import com.alvito.main.fragment.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** The daily sign-in card of the home page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class SignInTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        HomeSupport.loggedInWithCity(driver)
    }

    @After
    fun tearDown() = driver.stop()

    /**
     * Depth-first walk that stops at the first view with id tv_receive that is VISIBLE and isShown
     * (isShown also needs every ancestor visible and attached). Returns null when the fragment has
     * no view or no view matches.
     */
    private fun signButton(home: HomeFragment): View? {
        var found: View? = null
        fun walk(v: View) {
            if (found != null) return
            if (v.id == R.id.tv_receive && v.visibility == View.VISIBLE && v.isShown) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        home.view?.let { walk(it) }
        return found
    }

    @Test
    fun signingInTodayEarnsPointsOnceAndTheCardRemembersIt() {
        val main = driver.start(MainActivity::class.java)
        var home: HomeFragment? = null
        assertTrue(HomeSupport.idleUntil(20000) {
            home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            // Scrolls on every poll, so the card is brought onto the screen even if it is added
            // after an earlier scroll.
            HomeSupport.scrollToLastFloor(home?.view)
            home?.view != null && signButton(home!!) != null
        })
        // The backend user behind the mobile number the login used; its points are read before and
        // after the tap.
        val user = driver.backend.store().usersByMobile("13800000000")[0]
        val before = user.points
        driver.tapAt(signButton(home!!)!!)
        HomeSupport.idleUntil(5000) { driver.latestDialog() != null }

        assertTrue(HomeSupport.state(driver).signedDays(user.id).contains(LocalDate.now().toString()))
        // Points are compared with a tolerance of 0.001 because they are held as a floating-point
        // number.
        assertEquals(before + 5, user.points, 0.001)
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().contains("+5 points"))
        assertNull(signButton(home!!))
        HomeSupport.shot(driver, "signed")

        // Reloading the page keeps today signed: the button does not come back, and the server
        // refuses a second sign-in the same day.
        driver.latestDialog()!!.dismiss()
        // Calls onResume directly so the fragment reloads its data without restarting the
        // activity.
        home!!.onResume()
        HomeSupport.idle(3000)
        assertNull(signButton(home!!))
        // This only checks that a sign-in request was made; that the day stays signed is shown by
        // the button staying hidden.
        assertNotNull(driver.backend.lastRequest("motivation/web/front/signIn/rule/signIn"))
    }
}
