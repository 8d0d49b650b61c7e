package com.alvito.baifude

import android.content.Intent
import android.net.Uri
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.main.activity.LaunchActivity
import com.alvito.user.LoginSupport
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A dfflappjump://dfw link of type 2 opens its URL in the web container. */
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
}
