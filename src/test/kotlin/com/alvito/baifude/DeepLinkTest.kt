/*
 * Robolectric tests that start LaunchActivity with a view intent whose deep link query is a JSON
 * body of type 2 carrying a URL, and check whether a NormalWebActivity is ever started. Each test
 * gets a fresh AppDriver and logs in; the first test points the URL at the backend's own base URL,
 * the second at another host.
 */
package com.alvito.baifude

import android.content.Intent
import android.net.Uri
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.lib.widget.utils.ClickTimeUtils
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dfflappjump://dfw link of type 2 opens its URL in the web container, if the URL is on the app's own site. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    @Test
    fun deepLinkOfType2OpensItsWebPage() {
        LoginSupport.logIn(driver)
        val query = """{"type":"2","params":{"url":"${driver.backend.baseUrl()}h5/deep"}}"""
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dfflappjump://dfw?$query"))
        driver.start(LaunchActivity::class.java, intent)
        driver.runUntil { driver.started.any { it is NormalWebActivity } }
        val web = driver.started.filterIsInstance<NormalWebActivity>().single()
        // the web container gets the link through the company's redirect page, which carries it encoded
        assertTrue(Uri.decode(web.intent.getStringExtra("url")).contains("h5/deep"))
    }

    @Test
    fun deepLinkToAnotherSiteOpensNoWebPage() {
        LoginSupport.logIn(driver)
        // Zeroes the static mClickTime of ClickTimeUtils by reflection, so a value left by an
        // earlier test in the same JVM does not carry into this one.
        ClickTimeUtils::class.java.getDeclaredField("mClickTime").apply { isAccessible = true }.setLong(null, 0L)
        val query = """{"type":"2","params":{"url":"https://other.example/h5/deep"}}"""
        driver.start(LaunchActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("dfflappjump://dfw?$query")))
        // runUntil returns false when its 5-second wait ends without the condition holding, which
        // is what this asserts.
        assertFalse(driver.runUntil(5000) { driver.started.any { it is NormalWebActivity } })
    }
}
