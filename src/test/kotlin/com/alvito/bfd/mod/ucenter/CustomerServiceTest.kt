/*
 * Checks the customer service page. The app's own router starts the page, and the test follows
 * that started intent into a real activity. It then taps the hotline row and the online service
 * row and checks the intent each tap hands to Android. Before each test the seed user is logged
 * in, and afterwards the driver is stopped.
 */
package com.alvito.bfd.mod.ucenter

import android.content.Intent
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.UCenterSupport.idleUntil
import com.alvito.main.R
import com.alvito.main.activity.CustomerActivity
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

/** Contact customer service, by phone or through the online service page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CustomerServiceTest {

    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
        // The page is opened only after this login, so it runs as it would for a logged-in user.
        UCenterSupport.storeLoggedInUser(driver)
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun hotlineDialsAndOnlineServiceOpensTheServicePage() {
        StartPageUtils.startCustomerService(driver.app, false)
        // followStarted takes the intent the router queued and fails unless that intent names
        // CustomerActivity, so the page is built from the app's own intent.
        val page = UCenterSupport.followStarted(driver, CustomerActivity::class.java)
        UCenterSupport.shot(driver, "customer-service")

        // Before clicking, tap asserts that the row is shown, has a size and shows some text, so a
        // hidden or empty row fails here and is never clicked silently.
        UCenterSupport.tap(page.findViewById<android.view.View>(R.id.ll_phone_container))
        // nextStartedActivity removes the intent from the queue, so the polling below sees only
        // what the second tap starts.
        val dial = shadowOf(driver.app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected number comes from the page's own string resource, so a change to the
        // hotline text changes both sides.
        assertEquals("tel:" + page.getString(R.string.text_consumer_hotline), dial.data.toString())

        UCenterSupport.tap(page.findViewById<android.view.View>(R.id.rl_customer_container))
        var web: Intent? = null
        // The web page is started only after the looper has run, so the test polls for it. The
        // also keeps the intent, because reading nextStartedActivity consumes it. If nothing
        // starts within 30 seconds, web stays null and the next assertion fails.
        idleUntil(30000) { shadowOf(driver.app).nextStartedActivity?.also { web = it } != null }
        assertNotNull("the online service page opens", web)
        assertEquals("com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity", web!!.component!!.className)
        // the service page's address, inside the app's redirect link to the web page
        assertTrue(android.net.Uri.decode(web!!.getStringExtra("url")!!).contains("info/service.html"))
        // the menu switch the caller passed reaches the web page
        assertFalse(web!!.getBooleanExtra("bool", true))
    }
}
