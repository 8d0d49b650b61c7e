package com.alvito.baifude.run

import backend.PlumbingRoutes
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.baifude.AppDriver
import com.alvito.main.R
import com.alvito.user.LoginSupport
import com.alvito.main.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start under Robolectric (not a test: surefire skips this name). Runs the backend
 * stand-in, points the app at it, starts LaunchActivity, lets the app run, then prints the screen
 * reached and saves a screenshot. System properties: app.loggedIn=true stores a user that the
 * stand-in knows, as the login stores it; app.agree=true agrees to the privacy popup;
 * app.newVersion=<version> makes the stand-in hold that newer app version (the update files offer it)
 * and starts as a returning user whose city an earlier start settled (a first start's main page shows
 * its popups only from its next resume).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    @Test
    fun launch() {
        val driver = AppDriver()
        try {
            val newVersion = System.getProperty("app.newVersion")?.takeIf { it.isNotEmpty() }
            if (newVersion != null) {
                driver.backend.area(PlumbingRoutes.State::class.java)
                    .publishApk(newVersion, "tip_update", "新版本 $newVersion", "APK $newVersion")
                MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
            }
            if (System.getProperty("app.loggedIn") == "true") {
                LoginSupport.logIn(driver)
            }
            driver.start(LaunchActivity::class.java)
            driver.run(3000)
            if (System.getProperty("app.agree") == "true") {
                driver.latestDialog()?.let { driver.tap(it.context.getString(R.string.login_screens_agree)) }
                driver.runUntil(30000) { driver.current !is LaunchActivity }
                driver.run(3000)
                if (newVersion != null) driver.runUntil(30000) { driver.latestDialog() != null }
            }
            println("screen: ${driver.current?.javaClass?.name}")
            driver.visibleTexts().forEach { println("  text: $it") }
            val out = File(System.getProperty("app.screenshot", "target/screenshot.png"))
            driver.screenshot(out)
            println("screenshot: ${out.absolutePath}")
        } finally {
            driver.stop()
        }
    }
}

object RunApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(AppRunner::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
