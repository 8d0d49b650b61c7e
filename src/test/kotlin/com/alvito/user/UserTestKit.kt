package com.alvito.user

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.PlumbingRoutes
import com.alvito.baifude.AppDriver
import com.alvito.lib.captcha.config.CaptchaConfig
import com.didi.drouter.api.DRouter
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import org.junit.Assert
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Small helpers of the user area's tests: open a route, read toasts, tap list rows, screenshots. */
object UserTestKit {

    /** Opens a DRouter route the way the app does and lets the app run. */
    fun open(driver: AppDriver, path: String, vararg extras: Pair<String, Any>, millis: Long = 1500) {
        val request = DRouter.build(path)
        for ((k, v) in extras) {
            when (v) {
                is Int -> request.putExtra(k, v)
                is Boolean -> request.putExtra(k, v)
                else -> request.putExtra(k, v.toString())
            }
        }
        request.start(driver.app)
        driver.run(millis)
    }

    /** The current screen, once it is a [T] (waits for it: a loaded machine is slow). */
    inline fun <reified T : Activity> screen(driver: AppDriver): T {
        driver.runUntil { driver.current is T }
        val current = driver.current
        check(current is T) { "expected ${T::class.java.simpleName}, on ${current?.javaClass?.name}" }
        return current
    }

    /** The login's result: the app's main screen (com.alvito.main.activity.MainActivity) is showing. */
    fun assertOnMainScreen(driver: AppDriver) {
        driver.runUntil { driver.current?.javaClass?.name == "com.alvito.main.activity.MainActivity" }
        Assert.assertEquals("com.alvito.main.activity.MainActivity", driver.current?.javaClass?.name)
    }

    /** Waits until the latest toast reads [text], then returns the latest toast's text. */
    fun awaitToast(driver: AppDriver, text: String): String? {
        driver.runUntil { toast() == text }
        return toast()
    }

    /** The text of the latest toast, whether set as text or drawn by a custom view. */
    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        @Suppress("DEPRECATION")
        val texts = mutableListOf<String>()
        toast.view?.let { collect(it, texts) }
        return texts.joinToString(" ").ifEmpty { null }
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Taps [view] as a person does: it must be shown with a size that can be tapped, then it is clicked. */
    fun tap(view: View) {
        assertShown(view)
        view.performClick()
    }

    /** Types [text] into [field], which must be shown. */
    fun type(field: TextView, text: CharSequence?) {
        assertShown(field)
        field.text = text
    }

    private fun assertShown(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val name = if (view.id == View.NO_ID) "view" else view.resources.getResourceEntryName(view.id)
        check(view.isShown && view.width > 0 && view.height > 0) { "$name is not shown (${view.width}x${view.height})" }
    }

    /** Taps row [position] of a list, laying it out first when it has not been drawn yet. */
    fun tapRow(list: RecyclerView, position: Int) {
        if (list.childCount == 0 || list.width == 0) {
            list.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            list.layout(0, 0, 1080, 1920)
        }
        val holder = list.findViewHolderForAdapterPosition(position) ?: error("row $position not shown")
        holder.itemView.performClick()
    }

    /** SMS calls without the slider captcha (CaptchaTest checks it): the app asks none, the stand-in wants none. */
    fun noCaptcha(driver: AppDriver) {
        CaptchaConfig.disable()
        driver.backend.area(PlumbingRoutes.State::class.java)?.setCaptchaRequired(false)
    }

    /** Drops a sticky LiveEventBus event, so a later screen does not receive it again. */
    fun forgetEvent(key: String) {
        val field = LiveEventBusCore::class.java.getDeclaredField("bus")
        field.isAccessible = true
        (field.get(LiveEventBusCore.get()) as MutableMap<*, *>).remove(key)
    }

    /** Saves the screen under /work/tmp/login/shots when that folder's parent exists (not in CI). */
    fun screenshot(driver: AppDriver, name: String) {
        if (File("/work/tmp/login").isDirectory) driver.screenshot(File("/work/tmp/login/shots/$name.png"))
    }
}
