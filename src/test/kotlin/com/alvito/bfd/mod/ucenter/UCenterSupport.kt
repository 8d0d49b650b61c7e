package com.alvito.bfd.mod.ucenter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvito.baifude.AppDriver
import com.alvito.user.LoginSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Helpers of the user centre tests: the seed user logged in, looper runs, view lookups, screenshots.
 */
object UCenterSupport {

    const val MOBILE = "13800000000"

    fun seedUser(driver: AppDriver) = driver.backend.store().usersByMobile(MOBILE)[0]

    /** The seed user logged in through the app's own login calls (the login area's LoginSupport). */
    fun storeLoggedInUser(driver: AppDriver) {
        LoginSupport.logIn(driver, MOBILE)
    }

    /** Runs the main looper and the network threads until [done] holds or [millis] pass. */
    fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            if (done()) return true
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return done()
    }

    /** Starts what the app asked to start last, checking it is [cls]. */
    fun <T : Activity> followStarted(driver: AppDriver, cls: Class<T>): T {
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(cls.name, next?.component?.className)
        return driver.start(cls, next)
    }

    inline fun <reified T : View> find(root: View?, noinline match: (T) -> Boolean = { true }): T? =
        find(root, T::class.java, match)

    fun <T : View> find(root: View?, type: Class<T>, match: (T) -> Boolean): T? {
        if (root == null) return null
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), type, match)?.let { return it }
        }
        return null
    }

    /** The texts of the visible text views under [root], in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        return out
    }

    /** Taps [view] as a person would: it is shown, has a size and shows a word (its own text or its children's). */
    fun tap(view: View) {
        val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
        assertTrue("$name shows no word", texts(view).isNotEmpty())
        assertTrue("$name has no size: ${view.width}x${view.height}", view.isShown && view.width > 0 && view.height > 0)
        view.performClick()
    }

    fun shot(driver: AppDriver, name: String) {
        driver.screenshot(File("/work/tmp/ucenter-shots/$name.png"))
    }

    /**
     * A picture of one view (a popup's window), laid out at the screen's size when it has none yet.
     * A window that cannot be drawn here (no view root under Robolectric) gives no picture.
     */
    fun shotView(view: View, name: String) {
        runCatching { drawView(view, name) }
    }

    private fun drawView(view: View, name: String) {
        if (view.width == 0 || view.height == 0) {
            val dm = view.resources.displayMetrics
            view.measure(
                View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.LTGRAY)
        view.draw(canvas)
        val file = File("/work/tmp/ucenter-shots/$name.png")
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
