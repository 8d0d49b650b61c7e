package com.alvito.baifude

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import com.alvito.base.consts.UrlConst
import com.alvito.lib.nethard.factory.RetrofitFactory
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app under Robolectric the way a phone would: runs the backend stand-in, points the app
 * at it the way the developer page switches environments, starts activities that the app starts,
 * and lets the main looper and the network threads run. Used by the tests and by [RunApp].
 */
class AppDriver {
    val backend: BackendStub = BackendStub.start(0)
    val app = RuntimeEnvironment.getApplication()
    var current: Activity? = null
    val started = mutableListOf<Activity>()
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        val url = backend.baseUrl()
        UrlConst.BASE_URL = url
        UrlConst.MALL_URL = url
        UrlConst.CMS_URL = url.removeSuffix("/")
        UrlConst.STATIC = url
        UrlConst.CDN_URL = url
        UrlConst.reset()
        RetrofitFactory.get().reSetRetrofit()
        // tracing exports to the stand-in's collector (set up once per process, at the SDK start)
        System.setProperty("otel.exporter.otlp.endpoint", collector.baseUrl())
        System.setProperty("otel.exporter.otlp.protocol", "http/protobuf")
    }

    companion object {
        /**
         * The stand-in that collects the traces: one for the process, as tracing is set up once per
         * process; an export cut off by a test's stand-in stopping would end the process.
         */
        private val collector: BackendStub by lazy { BackendStub.start(0) }
    }

    fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        val controller = Robolectric.buildActivity(cls, intent)
        controllers += controller
        val activity = controller.setup().get()
        current = activity
        started += activity
        return activity
    }

    /** Runs the main looper for [millis] of app time, following activities that the app starts. */
    fun run(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<out Activity>
                start(cls, next)
                continue
            }
            Thread.sleep(20)
        }
    }

    /**
     * Runs like [run] until [done] holds or [timeoutMillis] pass (generous: a loaded machine is slow);
     * returns whether it held. Tests wait with this rather than with fixed times.
     */
    fun runUntil(timeoutMillis: Long = 30000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            run(200)
        }
        return runCatching(done).getOrDefault(false)
    }

    /** The texts a person sees: the current activity's, then the latest dialog's. */
    fun visibleTexts(): List<String> {
        val out = mutableListOf<String>()
        current?.window?.decorView?.let { collect(it, out) }
        latestDialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    /** The latest dialog showing on the current screen (not one left by a finished screen). */
    fun latestDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && activityOf(it.context) === current }

    private fun activityOf(c: Context?): Activity? =
        if (c is Activity) c else (c as? ContextWrapper)?.let { activityOf(it.baseContext) }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /**
     * Taps [text] as a finger does: after layout, a touch down and up at the middle of the shown
     * text view that reads [text], sent to the topmost window (the latest dialog, else the screen),
     * so the touch reaches whatever view lies there; then the app runs [millis].
     */
    fun tap(text: String, millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idle()
        val root = (latestDialog()?.window ?: current!!.window).decorView
        val word = findText(root, text) ?: error("no shown \"$text\"; visible: ${visibleTexts()}")
        tapAt(word, millis)
    }

    /** Touches the middle of [view] through its window's root, as [tap] does. */
    fun tapAt(view: View, millis: Long = 500) {
        shadowOf(Looper.getMainLooper()).idle()
        val at = IntArray(2)
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        run(millis)
    }

    private fun findText(v: View, text: String): TextView? {
        if (!v.isShown) return null
        if (v is TextView && v.text?.toString() == text && v.getGlobalVisibleRect(Rect())) return v
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    fun screenshot(file: File) {
        val root = current!!.window.decorView
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        latestDialog()?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /**
     * Ends the run as a phone ends the app: the screens are destroyed, so the work their scopes
     * started stops here and can't reach the next test's app; then the backend stops.
     */
    fun stop() {
        for (c in controllers.asReversed()) {
            if (c.get().isDestroyed) continue
            runCatching { c.pause() }
            runCatching { c.stop() }
            runCatching { c.destroy() }
        }
        backend.stop()
    }
}
