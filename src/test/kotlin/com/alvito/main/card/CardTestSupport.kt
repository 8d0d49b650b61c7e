package com.alvito.main.card

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.CardRoutes
import backend.Store
import com.alvito.baifude.AppDriver
import com.alvito.user.LoginSupport
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Helpers of the welfare, thank-card and birthday tests: a logged-in user, the area's stand-in
 * state, opening a screen the way the app does, waiting, finding views, toasts and screenshots.
 */
object CardTestSupport {

    fun login(driver: AppDriver, mobile: String = "13800000000"): Store.User = LoginSupport.logIn(driver, mobile)

    fun state(driver: AppDriver): CardRoutes = driver.backend.area(CardRoutes::class.java)

    /** Calls [start] (the app's own StartPageUtils call) and opens the activity it asked for. */
    fun <T : Activity> open(driver: AppDriver, cls: Class<T>, start: (Context) -> Unit): T {
        // A launcher's context: starting a screen from outside an activity needs a new task.
        start(object : ContextWrapper(driver.app) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        })
        val next = shadowOf(driver.app).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return driver.start(cls, next)
    }

    /** Runs the looper (following started activities) until [done] holds or [millis] pass. */
    fun runUntil(driver: AppDriver, millis: Long = 30000, done: () -> Boolean): Boolean = driver.runUntil(millis, done)

    /** Runs until every text shows on the current screen; returns the visible texts. */
    fun waitForTexts(driver: AppDriver, vararg texts: String): List<String> {
        runUntil(driver) { driver.visibleTexts().let { v -> texts.all { t -> v.any { it.contains(t) } } } }
        return driver.visibleTexts()
    }

    /** Lets queued work run without following other activities. */
    fun idle(millis: Long = 300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The visible view showing [text] on the current screen (or its latest dialog). */
    fun viewWithText(driver: AppDriver, text: String): View? {
        val roots = listOfNotNull(driver.latestDialog()?.window?.decorView, driver.current?.window?.decorView)
        for (r in roots) find<TextView>(r) { it.isShown && it.text?.toString() == text && it.getGlobalVisibleRect(android.graphics.Rect()) }?.let { return it }
        return null
    }

    /** The texts of the latest toast (the app shows Toasty views). */
    fun toastTexts(): List<String> {
        val toast = ShadowToast.getLatestToast() ?: return emptyList()
        val out = mutableListOf<String>()
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) out += it }
        toast.view?.let { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** A screenshot to look at, when /work/tmp/cards exists. */
    fun shot(driver: AppDriver, name: String) {
        val dir = File("/work/tmp/cards/shots")
        if (File("/work/tmp/cards").isDirectory) {
            dir.mkdirs()
            driver.screenshot(File(dir, "$name.png"))
        }
    }

    /** The first view under [root] of type [T] that [match] accepts (depth first). */
    inline fun <reified T : View> find(root: View?, noinline match: (T) -> Boolean = { true }): T? =
        find(root, T::class.java, match)

    fun <T : View> find(root: View?, type: Class<T>, match: (T) -> Boolean): T? {
        if (root == null) return null
        if (type.isInstance(root) && match(type.cast(root)!!)) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val hit = find(root.getChildAt(i), type, match)
                if (hit != null) return hit
            }
        }
        return null
    }
}
