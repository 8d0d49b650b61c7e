/*
 * Exercises CrashHandler as the default uncaught exception handler. A crash thrown on a worker
 * thread must start CrashRecoveryActivity with the crash text, write a crash log, and still be
 * handed on to the handler it wraps. setUp makes sure the handler is installed, and by reflection
 * points its private application and defaultHandler fields at this test's Application and at a
 * recorder. It also clears crash_prefs so the crash count and time start empty; tearDown puts the
 * wrapped handler back. The counting tests expect two recovery pages for three quick crashes, and
 * a third page once the stored crash time is moved 31 s back.
 */
package com.alvito.plumbing

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.common.R
import com.alvito.common.activity.CrashRecoveryActivity
import com.alvito.common.crash.CrashHandler
import com.alvito.common.fragment.LoadVMFragment
import com.alvito.common.viewmodel.XViewModel
import com.alvito.user.UserTestKit
import com.google.android.material.button.MaterialButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.lang.ref.WeakReference

/** An uncaught crash leads to the recovery page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CrashTest {

    private lateinit var driver: AppDriver
    private lateinit var handler: CrashHandler
    /**
     * The handler's own defaultHandler, restored in tearDown.
     */
    private var previous: Any? = null
    /**
     * Every throwable passed on by the handler. Its size shows that each crash is handed on, even
     * when no recovery page opens.
     */
    private val handedOn = mutableListOf<Throwable>()

    @Before
    fun setUp() {
        driver = AppDriver()
        // The start installs the handler once per process (CommonUtilsInitManager); a test runner
        // sandbox of other settings may have installed its own copy since.
        if (Thread.getDefaultUncaughtExceptionHandler() !is CrashHandler) CrashHandler.init(driver.app)
        // The cast fails the test if another handler still sits in front after the init above.
        handler = Thread.getDefaultUncaughtExceptionHandler() as CrashHandler
        // Under the test runner each test has its own Application, and the crash must not reach the
        // process's previous handler, which would end the test run: both are set for this test.
        field("application").set(handler, WeakReference(driver.app))
        // Read before it is replaced, so that tearDown can restore it.
        previous = field("defaultHandler").get(handler)
        // Crashes are recorded here instead of reaching the process's handler.
        field("defaultHandler").set(handler, Thread.UncaughtExceptionHandler { _, e -> handedOn += e })
        // commit writes synchronously, so the emptied count is in place before the first crash.
        driver.app.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @After
    fun tearDown() {
        field("defaultHandler").set(handler, previous)
        driver.stop()
    }

    /**
     * A missing or renamed private field makes getDeclaredField throw NoSuchFieldException, which
     * fails setUp.
     */
    private fun field(name: String) = CrashHandler::class.java.getDeclaredField(name).apply { isAccessible = true }

    private fun crashOnAWorker(message: String) {
        val worker = Thread { throw IllegalStateException(message) }
        worker.start()
        // join lets the handler finish on the worker before the test reads the queued activity.
        worker.join()
    }

    @Test
    fun anUncaughtCrashOpensTheRecoveryPageWithItsReport() {
        crashOnAWorker("boom in worker")

        // Robolectric does not start the recovery page; its intent is only queued, and it is read
        // here.
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(CrashRecoveryActivity::class.java.name, next.component!!.className)
        assertTrue(next.getStringExtra("crash_info")!!.contains("boom in worker"))
        assertEquals(1, handedOn.size)
        // The handler also writes the report under the app's crash_logs files directory.
        val logs = driver.app.getExternalFilesDir("crash_logs")!!.listFiles()!!
        assertTrue(logs.any { it.readText().contains("boom in worker") })

        // Started with the queued intent, so the page receives crash_info.
        val page = driver.start(CrashRecoveryActivity::class.java, next)
        PlumbingSupport.shot(driver, "crash-recovery")
        // A long click on the debug info shows the report in a dialog, which is closed again
        // below.
        page.findViewById<TextView>(R.id.tv_debug_info).performLongClick()
        assertTrue(driver.visibleTexts().any { it.contains("boom in worker") })
        driver.latestDialog()?.dismiss()

        // Restart queues an activity of the app's own package and finishes the recovery page.
        UserTestKit.tap(page.findViewById<MaterialButton>(R.id.btn_restart))
        val relaunch = shadowOf(driver.app).nextStartedActivity
        assertEquals(driver.app.packageName, relaunch.component!!.packageName)
        assertTrue(page.isFinishing)
    }

    @Test
    fun afterTwoRecoveriesTheRecoveryPageIsNotOpenedAgain() {
        crashOnAWorker("first")
        crashOnAWorker("second")
        crashOnAWorker("third")
        // Drains the queue; nextStartedActivity returns null when it is empty, which ends the
        // sequence.
        val started = generateSequence { shadowOf(driver.app).nextStartedActivity }.toList()
        assertEquals(2, started.count { it.component?.className == CrashRecoveryActivity::class.java.name })
        assertEquals(3, handedOn.size)
        // crash_count stays at 2 even though three crashes were handled.
        assertEquals(2, driver.app.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE).getInt("crash_count", 0))
        assertNull(shadowOf(driver.app).nextStartedActivity)
    }

    @Test
    fun aCrashLongAfterTheLastOpensTheRecoveryPageAgain() {
        crashOnAWorker("first")
        crashOnAWorker("second")
        // the second crash as if it were 31 s ago
        val prefs = driver.app.getSharedPreferences("crash_prefs", Context.MODE_PRIVATE)
        // Moves the stored crash_time 31 000 ms earlier. The third crash is then no longer counted
        // with the first two and opens a page again.
        prefs.edit().putLong("crash_time", prefs.getLong("crash_time", 0L) - 31000).commit()
        crashOnAWorker("third")
        val started = generateSequence { shadowOf(driver.app).nextStartedActivity }.toList()
        assertEquals(3, started.count { it.component?.className == CrashRecoveryActivity::class.java.name })
    }

    /** A fragment of the common load base that asks for its loading page as it starts. */
    class LoadingAtStart : LoadVMFragment<XViewModel>() {
        /**
         * Any layout of the common module will do; the recovery page's layout is reused.
         */
        override fun getLayoutRes() = R.layout.activity_crash_recovery
        override fun afterViewCreated(view: View) = showLoading(true)
    }

    @Test
    fun aLoadFragmentShowsTheLoadingPageItAsksForAtStart() {
        val fragment = LoadingAtStart()
        driver.start(CrashRecoveryActivity::class.java).supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        // Asking for the loading page at start leaves the fragment's root view INVISIBLE.
        assertEquals(View.INVISIBLE, fragment.requireView().visibility)
    }
}
