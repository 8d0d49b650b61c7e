package com.alvito.lib.mlscanner

import android.Manifest
import android.content.Intent
import android.hardware.Camera
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.webview.WebSupport
import com.alvito.baifude.mod.webview.ui.activity.NormalWebActivity
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.module_zxing.CaptureActivity
import com.alvito.lib.mlscanner.scan.MNScanManager
import com.tencent.smtt.sdk.WebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A page asks the app to scan a code (JS `openAppScan`); the scanner screen opens and the
 * code it reads goes back to the page. The camera is a device: the scanner's result stands in for it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ScanTest {

    private lateinit var driver: AppDriver
    private lateinit var web: WebView

    @Before
    fun setUp() {
        driver = AppDriver()
        WebSupport.logIn(driver)
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA)
        // turnWeb ignores a call within a second of the last one (ClickTimeUtils, shared by all
        // tests in the JVM): ask again until the page opens
        assertTrue(driver.runUntil {
            driver.current is NormalWebActivity ||
                TurnUtilsKt.turnWeb(driver.app, "https://corp.m.portal.example/h5/page", "H5").let { false }
        })
        web = WebSupport.webView(driver.current!!)
    }

    @After
    fun tearDown() = driver.stop()

    /** Asks for a scan as a page does and returns the scanner screen the app started. */
    private fun askForScan(): Intent {
        shadowOf(driver.app).clearNextStartedActivities()
        WebSupport.bridge(web).dispatchMethod("openAppScan", """{"callbackTag":"t-scan"}""", WebSupport.CALLBACK)
        var scanner: Intent? = null
        WebSupport.idleUntil(30000) {
            scanner = scanner ?: shadowOf(driver.app).nextStartedActivity
            scanner != null
        }
        return scanner!!
    }

    private fun awaitResponse(before: String?) =
        WebSupport.idleUntil(30000) { WebSupport.lastLoadedUrl(web) != before }.let { WebSupport.lastResponse(web) }

    @Test
    fun theScannedCodeGoesBackToThePage() {
        val scanner = askForScan()
        assertEquals("com.alvito.module_zxing.CaptureActivity", scanner.component!!.className)

        val before = WebSupport.lastLoadedUrl(web)
        val read = Intent().putStringArrayListExtra(MNScanManager.INTENT_KEY_RESULT_SUCCESS, arrayListOf("DFC8800123"))
        MNScanManager.deliverResult(MNScanManager.RESULT_SUCCESS, read)
        val r = awaitResponse(before)
        assertEquals("t-scan", r.get("callbackTag").asString)
        assertEquals(0, r.get("code").asInt)
        assertEquals("DFC8800123", r.getAsJsonObject("data").get("resultUrl").asString)
    }

    /** On the scanner screen a finger on the torch and album words works; its back cancels the scan. */
    @Test
    fun theScannersTorchAndAlbumWorkAndItsBackAnswersThePageWithAFailure() {
        val scanner = driver.start(CaptureActivity::class.java, askForScan())
        driver.tap("Torch")
        WebSupport.shot(driver, "scanner")
        val camera = CaptureActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(scanner) as Camera
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.parameters.flashMode)
        driver.tap("Album")
        assertEquals(Intent.ACTION_PICK, shadowOf(scanner).nextStartedActivityForResult.intent.action)

        val before = WebSupport.lastLoadedUrl(web)
        driver.tap("Back")
        assertTrue(scanner.isFinishing)
        val r = awaitResponse(before)
        assertEquals("t-scan", r.get("callbackTag").asString)
        assertNotEquals(0, r.get("code").asInt)
    }
}
