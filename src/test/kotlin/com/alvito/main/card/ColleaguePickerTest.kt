/*
 * Exercises the colleague picker: picking single people and whole departments, reviewing the
 * picks, searching, paging with real touch drags, and one adapter binding check. Picks live in
 * SelectedColleagueUtils, which is static. setUp clears it after login. Tests read mColleagueMap
 * for people tapped one by one and mSelectedColleagueList for the result confirmed with the OK
 * button. To leave a screen opened on top, a test finishes it and points driver.current back at a
 * saved screen, so later taps and text reads go there.
 */
package com.alvito.main.card

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.CardRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.getcolleague.R
import com.alvito.baifude.mod.getcolleague.bean.ColleagueBean
import com.alvito.baifude.mod.getcolleague.ui.AlreadySelectedColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.ChooseColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.DepartChooseColleagueActivity
import com.alvito.baifude.mod.getcolleague.ui.SearchColleagueActivity
import com.alvito.baifude.mod.getcolleague.utils.SelectedColleagueUtils
import com.alvito.main.card.CardTestSupport.runUntil
import com.alvito.main.card.CardTestSupport.waitForTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Picking colleagues one by one or whole departments, and searching them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class ColleaguePickerTest {

    private lateinit var driver: AppDriver
    private lateinit var state: CardRoutes

    @Before
    fun setUp() {
        driver = AppDriver()
        CardTestSupport.login(driver)
        state = CardTestSupport.state(driver)
        // The selection is static: without clearing it, picks from an earlier test in the same JVM
        // would still count.
        SelectedColleagueUtils.clearAll()
    }

    @After
    fun tearDown() = driver.stop()

    /** The row (the child of its RecyclerView) that shows [text]. */
    private fun rowOf(text: String): View {
        // The error lists the visible texts, so a failed lookup shows what the screen held.
        var v: View = CardTestSupport.viewWithText(driver, text) ?: error("no \"$text\" in ${driver.visibleTexts()}")
        // Climbs from the label to the direct child of the RecyclerView; if no RecyclerView is
        // above it, the cast fails once the walk passes the root view.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun pickAColleagueAndADepartment() {
        CardTestSupport.open(driver, ChooseColleagueActivity::class.java) { ChooseColleagueActivity.startPage(it) }
        waitForTexts(driver, "研发中心", "张伟")
        CardTestSupport.shot(driver, "choose-colleague")
        // the lists are the refresh layout's content, so a pull refreshes them and paging loads more
        val refresh = driver.current!!.findViewById<View>(R.id.refresh_layout)
        var p: View? = rowOf("张伟")
        // Walks up from the row until the refresh layout or the top, proving the list sits inside
        // that layout; the height check proves the row was laid out.
        while (p != null && p !== refresh) p = p.parent as? View
        assertTrue(p === refresh && rowOf("张伟").height > 0)
        driver.tap("张伟")
        driver.tap("李娜")
        // Two taps on different people must give two entries in the map, compared by name.
        assertEquals(setOf("张伟", "李娜"), SelectedColleagueUtils.mColleagueMap.values.map { it.userName }.toSet())
        // the review page removes one of them
        driver.tap("已选")
        runUntil(driver) { driver.current is AlreadySelectedColleagueActivity }
        waitForTexts(driver, "移除")
        CardTestSupport.shot(driver, "review")
        // The row is found by its department and position line, and find searches it depth first
        // for the TextView reading the remove word.
        driver.tapAt(CardTestSupport.find<TextView>(rowOf("后台组 | 后台工程师")) { it.text == "移除" }!!)
        // The removal is waited for rather than assumed, until the map shrinks to one entry.
        runUntil(driver) { SelectedColleagueUtils.mColleagueMap.size == 1 }
        assertEquals(setOf("张伟"), SelectedColleagueUtils.mColleagueMap.values.map { it.userName }.toSet())
        driver.current!!.finish()
        // The earliest ChooseColleagueActivity started becomes current again, because the review
        // screen was finished.
        driver.current = driver.started.first { it is ChooseColleagueActivity }

        driver.tap("研发中心")
        runUntil(driver) { driver.current is DepartChooseColleagueActivity }
        // The department row's label carries a bracketed count, so the wait matches the whole
        // label.
        waitForTexts(driver, "后台组 (1)")
        CardTestSupport.shot(driver, "department")
        // the department page's search opens the search page
        val depart = driver.current!!
        driver.tap("搜索同事")
        assertTrue(runUntil(driver) { driver.current is SearchColleagueActivity })
        driver.current!!.finish()
        // The search screen is finished and the saved department screen restored, so the box tap
        // below hits the department's row.
        driver.current = depart
        // a finger on the department's box selects the whole department
        driver.tapAt(rowOf("后台组 (1)").findViewById<View>(R.id.cb_check))
        // The confirm button is tapped by the label read from its view, so the test needs no copy
        // of that text.
        driver.tap(driver.current!!.findViewById<TextView>(R.id.tv_action_ok).text.toString())
        // Only confirming fills mSelectedColleagueList, so the wait ends when the confirm has been
        // handled.
        runUntil(driver) { SelectedColleagueUtils.mSelectedColleagueList.isNotEmpty() }
        val picked = SelectedColleagueUtils.mSelectedColleagueList.map { (it as ColleagueBean).userName }
        assertEquals(setOf("张伟", "李娜"), picked.toSet())
    }

    @Test
    fun searchWithoutMatchShowsTheEmptyPage() {
        val search = CardTestSupport.open(driver, SearchColleagueActivity::class.java) { SearchColleagueActivity.startPage(it) }
        val input = search.findViewById<EditText>(R.id.et_search)
        input.setText("张")
        waitForTexts(driver, "张伟")
        input.setText("zzz")
        // Waits for a queryAllUser request whose body holds the new query, so the empty page comes
        // from this search and not from the earlier one.
        runUntil(driver) { driver.backend.lastRequest("care/front/thankCard/queryAllUser")?.body?.contains("zzz") == true }
        // The view is looked up again on each call, so a view swapped in after the search is still
        // found.
        fun empty() = search.findViewById<View>(com.alvito.lib.widget.R.id.img_empty)
        runUntil(driver) { empty()?.isShown == true && driver.visibleTexts().none { it.contains("张伟") } }
        CardTestSupport.shot(driver, "search-empty")
        assertTrue(driver.visibleTexts().toString(), driver.visibleTexts().none { it.contains("张伟") })
        assertTrue(empty() != null && empty().isShown)
    }

    /** A finger drags [view] up from near its bottom to near its top. */
    private fun dragUp(view: View) {
        val at = IntArray(2)
        // Touch events use window coordinates, so the view's position in its window is added to
        // its size.
        view.getLocationInWindow(at)
        val x = at[0] + view.width / 2f
        val down = android.os.SystemClock.uptimeMillis()
        var t = down
        fun send(action: Int, y: Float) {
            // Every event shares the down time and later events step 16 ms apart, so the sequence
            // reads as one continuous drag.
            val e = android.view.MotionEvent.obtain(down, t, action, x, y, 0)
            view.rootView.dispatchTouchEvent(e)
            e.recycle()
            t += 16
        }
        // Starts 10 px above the view's bottom and ends 10 px below its top: a 600 px tall view at
        // y 100 is dragged from 690 to 110.
        val from = at[1] + view.height - 10f
        val to = at[1] + 10f
        send(android.view.MotionEvent.ACTION_DOWN, from)
        // Twenty equal moves; move 10 is halfway between the start and the end.
        for (i in 1..20) send(android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 20)
        send(android.view.MotionEvent.ACTION_UP, to)
        // 300 ms of looper time let the scroll settle and any load it starts begin.
        driver.run(300)
    }

    @Test
    fun loadingMoreShowsEachFurtherColleagueOnce() {
        val store = driver.backend.store()
        val company = store.usersByAccount("zhangwei")[0].companyId
        for (i in 1..20) {
            // Two-digit suffixes keep each account and phone unique: i = 7 gives tongshi07 and
            // 13900000207.
            val u = store.addUser(company, "tongshi%02d".format(i), "139000002%02d".format(i), "Passw0rd!")
            u.userName = "同事%02d".format(i)
            // Each new user is added as a member with department id 3 and a position.
            state.addMember(u.id, 3, "专员", "")
        }
        val page = CardTestSupport.open(driver, ChooseColleagueActivity::class.java) { ChooseColleagueActivity.startPage(it) }
        waitForTexts(driver, "市场部", "张伟")
        // 21 people in the department: dragging past the end of its first 20 loads the last one
        driver.tap("市场部")
        runUntil(driver) { driver.current is DepartChooseColleagueActivity }
        waitForTexts(driver, "王芳")
        val rows = driver.current!!.findViewById<RecyclerView>(R.id.rv)
        // The drag sits inside the wait condition, so each retry drags again until more than 20
        // rows are loaded.
        runUntil(driver) { dragUp(rows); rows.adapter!!.itemCount > 20 }
        // A further second lets any duplicate load arrive before the exact count is checked.
        driver.run(1000)
        assertEquals(21, rows.adapter!!.itemCount)
        driver.current!!.finish()
        driver.current = page
        // 25 colleagues in all: the second page brings the other 5, each once
        val refresh = page.findViewById<View>(R.id.refresh_layout)
        val list = page.findViewById<RecyclerView>(R.id.rv_colleague)
        // The same drag on the main page's refresh layout loads its second page.
        runUntil(driver) { dragUp(refresh); list.adapter!!.itemCount > 20 }
        driver.run(1000)
        assertEquals(25, list.adapter!!.itemCount)
        // The last added colleague must be on screen, not only counted by the adapter.
        assertTrue(driver.visibleTexts().toString(), "同事20" in driver.visibleTexts())
    }

    @Test
    fun aLikerWithoutHeadImageDoesNotKeepTheEarlierPicture() {
        val adapter = com.alvito.main.adapter.card.CardLikedRecieveAdapter()
        // The adapter is tested on its own: one holder is bound to the first model and then
        // rebound to the second, as a recycled row would be.
        val holder = adapter.onCreateViewHolder(android.widget.FrameLayout(driver.app), 0)
        adapter.setNewData(arrayListOf(
            com.alvito.main.model.card.RecieveThumbModel().apply { thumbUserHeadImg = "http://127.0.0.1/a.png" },
            com.alvito.main.model.card.RecieveThumbModel().apply { isDefaultHeadImg = true; headWords = "李" }))
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        // If the first model's picture stayed on the image, the cast gives null and the assertion
        // against col_1a2c7dff fails.
        val shown = holder.B.headerView.headImg.drawable as? android.graphics.drawable.ColorDrawable
        assertEquals(driver.app.getColor(com.alvito.main.R.color.col_1a2c7dff), shown?.color)
    }
}
