package com.alvito.main.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.HomeRoutes
import backend.Store
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import com.alvito.user.LoginSupport
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Helpers of the home tests: a logged-in user (through the login helper's LoginSupport) whose city
 * is already cached, the home area's stand-in state, and view lookups.
 */
object HomeSupport {

    /** Logs the seed user in through the app's login calls and caches Shanghai as the city. */
    fun loggedInWithCity(driver: AppDriver): Store.User {
        val user = LoginSupport.logIn(driver)
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        return user
    }

    fun state(driver: AppDriver): HomeRoutes.State = driver.backend.area(HomeRoutes.State::class.java)

    /**
     * Runs the main looper for [millis] of app time and lets the network threads work, without
     * starting the activities the app starts (they stay queued for shadowOf(app).nextStartedActivity).
     */
    fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Runs until [done] holds or [millis] pass (at least 30 s: a loaded machine is slow); returns
     * whether it held.
     */
    fun idleUntil(millis: Long, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + maxOf(millis, 30000)
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** The visible texts below [root]. */
    fun texts(root: View?): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return out
    }

    /**
     * The texts of every floor of the home list, as a person sees them scrolling it floor by floor
     * (the list binds only the floors on screen); the list is back at its top afterwards.
     */
    fun floorTexts(home: View?): List<String> {
        val rv = home?.findViewById<RecyclerView>(com.alvito.main.R.id.rv) ?: return texts(home)
        val out = mutableListOf<String>()
        for (i in 0 until (rv.adapter?.itemCount ?: 0)) {
            rv.scrollToPosition(i)
            idle(200)
            out += texts(home)
        }
        rv.scrollToPosition(0)
        idle(200)
        return out
    }

    /** Scrolls the home list to its last floor. */
    fun scrollToLastFloor(home: View?) {
        val rv = home?.findViewById<RecyclerView>(com.alvito.main.R.id.rv) ?: return
        rv.scrollToPosition((rv.adapter?.itemCount ?: 1) - 1)
    }

    /** The first visible view below [root] whose text is [text]. */
    fun viewWithText(root: View?, text: String): TextView? {
        var found: TextView? = null
        fun walk(v: View) {
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text?.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        root?.let { walk(it) }
        return found
    }

    /** Clicks the nearest clickable view that holds [v] (a list row). */
    fun clickRow(v: View) {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick()
    }

    /** The activities the app started since the last call, oldest first. */
    fun startedIntents(driver: AppDriver): List<Intent> {
        val out = mutableListOf<Intent>()
        while (true) out += shadowOf(driver.app).nextStartedActivity ?: break
        return out
    }

    /** Lays the window out at the test screen size so lists bind their rows. */
    fun layOut(activity: Activity) {
        val root = activity.window.decorView
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
    }

    fun shot(driver: AppDriver, name: String) {
        if (File("/work/tmp/home").isDirectory) driver.screenshot(File("/work/tmp/home/shots/$name.png"))
    }
}
