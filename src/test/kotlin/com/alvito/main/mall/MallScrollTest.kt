package com.alvito.main.mall

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvito.baifude.AppDriver
import com.alvito.main.R
import com.alvito.main.fragment.MallFragment
import com.alvito.main.fragment.MallIndexFragment
import com.alvito.main.mall.MallSupport.find
import com.alvito.main.mall.MallSupport.mall
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A finger scrolls the mall's goods grid (a list in the page's own scroller, inside the pager,
 * inside the mall's scroller) to its last goods; past two screen heights the back-to-top word
 * shows, and a finger on it brings the page back to the top.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh-rCN-w360dp-h640dp-xhdpi")
class MallScrollTest {
    private lateinit var driver: AppDriver

    @Before
    fun setUp() {
        driver = AppDriver()
    }

    @After
    fun tearDown() = driver.stop()

    private val decor get() = driver.current!!.window.decorView

    /** Whether [text] shows on the screen (not clipped away by a list or scroller). */
    private fun onScreen(text: String) =
        find(decor) { it is TextView && it.text?.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) } != null

    /** A finger swipe up the middle of the screen: down, moves, up through the window root, the app running between. */
    private fun swipeUp() {
        val root = decor
        val x = root.width / 2f
        val from = root.height * 0.7f
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float) {
            val e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            root.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        send(MotionEvent.ACTION_DOWN, from)
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, from - root.height * 0.04f * i)
        send(MotionEvent.ACTION_UP, from - root.height * 0.4f)
        driver.run(300)
    }

    /** In the mall the company has, a finger reaches the 15th goods, and back-to-top shows [top] again. */
    private fun scrollThroughAndBack(mallShows: (Fragment) -> Boolean, top: String) {
        (1..13).forEach { mall(driver).addGoods(5300L + it, 301L, "Scroll goods $it", 9.9, 5) }
        MallSupport.openTab(driver, listOf("商城", "Mall"), shows = mallShows)
        assertTrue("goods in ${driver.visibleTexts()}", driver.runUntil { MallSupport.findText(decor, "Fresh Apples 2kg") != null })
        for (i in 1..20) if (!onScreen("Scroll goods 13")) swipeUp()
        assertTrue("last goods in ${driver.visibleTexts()}", onScreen("Scroll goods 13"))
        val word = decor.resources.getString(R.string.home_screens_back_to_top)
        assertTrue("back-to-top word in ${driver.visibleTexts()}", driver.runUntil { onScreen(word) })
        driver.tap(word)
        // the page's top shows again and the grid is back at its first goods
        assertTrue("back at the top: ${driver.visibleTexts()}", driver.runUntil {
            onScreen(top) && MallSupport.findText(decor, "Fresh Apples 2kg") != null && !onScreen(word)
        })
    }

    @Test
    fun cmsMallScrollsToItsLastGoodsAndBackToTheTop() =
        scrollThroughAndBack({ it is MallIndexFragment }, "10 off 99")

    @Test
    fun classicMallScrollsToItsLastGoodsAndBackToTheTop() {
        driver.backend.store().company(1001L).cmsPageCode = ""
        // the classic mall's back-to-top brings its goods tabs to the top, over the first goods
        scrollThroughAndBack({ it is MallFragment }, "Fresh Apples 2kg")
    }
}
