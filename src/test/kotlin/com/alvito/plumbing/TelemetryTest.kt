/*
 * Checks that the app's tracing exports spans over OTLP/HTTP to the in-process test backend, whose
 * State keeps each received trace export as text so the tests can search it. setUp points the
 * exporter at the backend through system properties. It then clears the global OpenTelemetry and
 * the app's one-time initialized flag so that each test's start registers a fresh SDK. tearDown
 * undoes all three before stopping the driver. The 200 ms batch delay keeps the idle waits short.
 */
package com.alvito.plumbing

import android.content.Context
import backend.PlumbingRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.opentelemetry.AliOpenTelemetry
import com.alvito.baifude.mod.opentelemetry.DailyActiveTracker
import com.alvito.common.ThirdSdkInitManager
import com.alvito.lib.nethard.factory.OKHttpFactory
import com.alvito.base.usermanager.UserManager
import com.blankj.utilcode.util.AppUtils
import io.opentelemetry.api.GlobalOpenTelemetry
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Telemetry. The OTLP exporter is pointed at the backend stand-in by its setting
 * (otel.exporter.otlp.endpoint), so nothing leaves the machine.
 */
@RunWith(RobolectricTestRunner::class)
class TelemetryTest {

    private lateinit var driver: AppDriver
    private lateinit var state: PlumbingRoutes.State

    @Before
    fun setUp() {
        driver = AppDriver()
        state = driver.backend.area(PlumbingRoutes.State::class.java)
        // The exporter reads these properties when tracing is initialized, so they must be set
        // before any test calls initAllSdk or startInitialize.
        System.setProperty("otel.exporter.otlp.endpoint", driver.backend.baseUrl())
        System.setProperty("otel.exporter.otlp.protocol", "http/protobuf")
        // This is the batch span processor's delay in milliseconds, so queued spans leave about
        // every 200 ms rather than after the default wait.
        System.setProperty("otel.bsp.schedule.delay", "200")
        // A network call before tracing is set up leaves the no-op tracer registered.
        GlobalOpenTelemetry.resetForTest()
        // tracing is set up once per process: an earlier test's set-up (another collector) is dropped
        forgetTracingSetUp()
    }

    /**
     * The field is read through a null receiver, so initialized must be a static field of
     * AliOpenTelemetry; if it is renamed or made non-static, getDeclaredField or setBoolean throws
     * and every test fails in setUp.
     */
    private fun forgetTracingSetUp() =
        AliOpenTelemetry::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)

    @After
    fun tearDown() {
        System.clearProperty("otel.exporter.otlp.endpoint")
        System.clearProperty("otel.exporter.otlp.protocol")
        System.clearProperty("otel.bsp.schedule.delay")
        GlobalOpenTelemetry.resetForTest()
        forgetTracingSetUp()
        driver.stop()
    }

    /**
     * This counts export payloads, not spans: two matching spans in one export count once, and any
     * payload text containing the name matches.
     */
    private fun exportsWith(name: String) = state.traceExports().count { it.contains(name) }

    @Test
    fun dailyActiveIsReportedOnceADayToTheConfiguredCollector() {
        // the start sets tracing up with the SDKs (once per process)
        ThirdSdkInitManager.initAllSdk(driver.app)
        // Starts tracing only if initAllSdk did not already do so, so the set-up runs once per
        // test.
        if (!AliOpenTelemetry.isInitialized()) AliOpenTelemetry.startInitialize(AppUtils.getAppVersionName())
        assertTrue(AliOpenTelemetry.isInitialized())
        // Clearing this preferences file removes any record of an earlier report, so the first
        // reportDailyActive below has to report.
        driver.app.getSharedPreferences("daily_active_prefs", Context.MODE_PRIVATE).edit().clear().commit()

        DailyActiveTracker.reportDailyActive(driver.app)
        // Waits up to 30 s for the batch export. The next assert checks that some export carries
        // the service name bfd-app-android.
        assertTrue(PlumbingSupport.idleUntil(30000) { exportsWith("app.daily_active") > 0 })
        assertTrue(state.traceExports().any { it.contains("bfd-app-android") })

        // A second report on the same day must not export. The 1 s idle is five batch delays, so a
        // second span would have arrived and the count would read 2.
        DailyActiveTracker.reportDailyActive(driver.app)
        PlumbingSupport.idle(1000)
        assertEquals(1, exportsWith("app.daily_active"))
    }

    @Test
    fun aSignedInRequestIsTracedWithoutTheUsersToken() {
        PlumbingSupport.storeLoggedInUser(driver)
        val token = UserManager.getManager().user.token!!
        ThirdSdkInitManager.initAllSdk(driver.app)
        if (!AliOpenTelemetry.isInitialized()) AliOpenTelemetry.startInitialize(AppUtils.getAppVersionName())

        OKHttpFactory.singleOkHttpClient.newCall(
            Request.Builder().url(driver.backend.baseUrl() + "user/info").build()
        ).execute().close()
        assertTrue(PlumbingSupport.idleUntil(30000) { exportsWith("user/info") > 0 })
        // The backend saw the token in the User-Token header, yet no export text contains it, so
        // the request span was recorded without that header value.
        assertTrue(driver.backend.requests().any { it.header("User-Token") == token })
        assertFalse(state.traceExports().any { it.contains(token) })
    }
}
