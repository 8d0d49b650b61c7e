package com.alvito.main.mall

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.MallRoutes
import backend.Store
import com.alvito.baifude.AppDriver
import com.alvito.base.storage.MmkvHelper
import com.alvito.bfd.ib.under.model.CacheCityModel
import androidx.fragment.app.Fragment
import com.alvito.baifude.mod.multitabmall.fragment.MultiTabMallFragment
import com.alvito.main.activity.MainActivity
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.user.LoginSupport
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

/** Steps the mall tests share: log in, open a bottom tab of the main screen, find and tap views. */
object MallSupport {

    fun mall(driver: AppDriver): MallRoutes.State = driver.backend.area(MallRoutes.State::class.java)

    /**
     * Logs in, starts the app and taps the bottom tab with one of [labels] (the app's language decides)
     * until the tab's page [shows] (a tap the app drops, as it drops quick repeated taps, is tapped again).
     * [prepare] changes the logged-in user at the stand-in before the app starts.
     */
    fun openTab(driver: AppDriver, labels: List<String>, prepare: (Store.User) -> Unit = {},
                shows: (Fragment) -> Boolean): Pair<MainActivity, Store.User> {
        val user = LoginSupport.logIn(driver)
        prepare(user)
        MmkvHelper.getInstance().putObject("key_location_city", CacheCityModel("上海市", 310100))
        val main = driver.start(MainActivity::class.java)
        assertTrue("main screen tabs", driver.runUntil { labels.any { it in driver.visibleTexts() } })
        val shown = driver.runUntil {
            if (main.supportFragmentManager.fragments.none { shows(it) && it.isResumed }) {
                clickText(main.window.decorView, labels.first { it in driver.visibleTexts() })
            }
            main.supportFragmentManager.fragments.any { shows(it) && it.isResumed }
        }
        assertTrue("tab $labels in ${main.supportFragmentManager.fragments.map { it.javaClass.simpleName + ":" + it.isResumed }}", shown)
        return main to user
    }

    /** The mall tab: the classic, CMS or multi-tab mall as the company is set up. */
    fun openMall(driver: AppDriver) = openTab(driver, listOf("商城", "Mall")) {
        it is MallFragment || it is MallIndexFragment || it is MultiTabMallFragment
    }

    /** The first visible view under [root] that [match] accepts. */
    fun find(root: View, match: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), match)?.let { return it }
        return null
    }

    fun findText(root: View, text: String): View? = find(root) { it is TextView && it.text?.toString() == text }

    /** Taps the clickable view that holds [text] (the text itself or its nearest clickable parent). */
    fun clickText(root: View, text: String) {
        var v: View? = findText(root, text) ?: error("no '$text' to tap")
        while (v != null && !v.isClickable) v = v.parent as? View
        (v ?: error("'$text' is in nothing clickable")).performClick()
    }

    /** The list row (a direct child of a RecyclerView) that shows [text]. */
    fun rowOf(root: View, text: String): View? {
        var row: View? = null
        find(root) { v ->
            if (v !is TextView || v.text?.toString() != text) return@find false
            var p: View? = v
            while (p != null && p.parent !is RecyclerView) p = p.parent as? View
            row = p
            p != null
        }
        return row
    }

    /** The showing dialog whose window holds a view with id [id] (popups are dialogs here). */
    fun dialogWith(id: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(id) != null }
}
