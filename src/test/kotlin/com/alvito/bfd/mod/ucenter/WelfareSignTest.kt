/*
 * Tests the welfare signing page. The router opens the page, and the pending rows are read through
 * their name views. The test opens a row's signature popup, draws a stroke with built touch events
 * and taps save. It then checks the upload and the care's signature in the backend's UCenterRoutes
 * state. The helpers must run in this order: openList, openSignature, an optional write, then
 * save, because save reads the latest dialog.
 */
package com.alvito.bfd.mod.ucenter

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import backend.UCenterRoutes
import com.alvito.baifude.AppDriver
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.mod.ucenter.UCenterSupport.find
import com.alvito.bfd.mod.ucenter.UCenterSupport.idleUntil
import com.alvito.lib.widget.signature.PaintView
import com.alvito.user.R
import com.alvito.user.UserTestKit
import com.alvito.user.activity.WelfareToSigActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Signing for pending welfare with a handwritten signature. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class WelfareSignTest {

    private lateinit var driver: AppDriver
    private lateinit var state: UCenterRoutes.State
    /**
     * The seed user's id, set in setUp. It is the key to this user's list in state.cares and must
     * match upload.userId.
     */
    private var userId = 0L

    @Before
    fun setUp() {
        driver = AppDriver()
        UCenterSupport.storeLoggedInUser(driver)
        state = driver.backend.area(UCenterRoutes.State::class.java)
        userId = UCenterSupport.seedUser(driver).id
    }

    @After
    fun tearDown() = driver.stop()

    private fun openList(): WelfareToSigActivity {
        StartPageUtils.startWelfareSig(driver.app)
        return UCenterSupport.followStarted(driver, WelfareToSigActivity::class.java)
    }

    private fun careNames(page: WelfareToSigActivity): List<String> {
        val names = mutableListOf<String>()
        fun walk(v: android.view.View) {
            // isShown is false when any ancestor is hidden, so only rows on screen are counted.
            if (v is TextView && v.id == R.id.tv_care_name && v.isShown) names += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        return names
    }

    /** Taps "sign" on the row at [position] and returns the signature board of the popup. */
    private fun openSignature(page: WelfareToSigActivity, position: Int): PaintView {
        val buttons = mutableListOf<android.view.View>()
        fun walk(v: android.view.View) {
            // The sign buttons are collected in layout order, so position 0 is the first row. An
            // index past the last row throws.
            if (v.id == R.id.tv_sig) buttons += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(page.window.decorView)
        UCenterSupport.tap(buttons[position])
        var board: PaintView? = null
        // The board sits in a dialog, so it is searched under the latest dialog's window rather
        // than under the page.
        idleUntil(30000) { find<PaintView>(driver.latestDialog()?.window?.decorView).also { board = it } != null }
        return board!!
    }

    private fun write(board: PaintView) {
        val t = SystemClock.uptimeMillis()
        // The stroke starts with a down at (20,20). Ten moves follow, each 15 px right and 8 px
        // down, 10 ms apart, ending at (170,100). The up comes at (170,100) at 120 ms.
        board.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        for (i in 1..10) {
            board.onTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 20f + i * 15, 20f + i * 8, 0))
        }
        board.onTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 170f, 100f, 0))
    }

    private fun save(board: PaintView) {
        val dialog = driver.latestDialog()!!.window!!.decorView
        val button = dialog.findViewById<android.view.View>(R.id.tv_save)
        // Before layout the save button has no width, and tap rejects a view without a size, so
        // the test waits for layout first.
        idleUntil(5000) { button.width > 0 }
        UCenterSupport.tap(button)
    }

    @Test
    fun signingUploadsTheSignatureAndSignsTheWelfare() {
        val page = openList()
        idleUntil(30000) { careNames(page).size == 2 }
        assertEquals(listOf("Spring Festival gift", "Birthday card"), careNames(page))
        UCenterSupport.shot(driver, "welfare-to-sign")

        val board = openSignature(page, 0)
        write(board)
        UCenterSupport.shotView(driver.latestDialog()!!.window!!.decorView, "signature")
        save(board)
        // This care object is the one whose signature gets set, so it is kept to check after the
        // wait.
        val first = state.cares[userId]!![0]
        // The wait needs both the stored signature and the list fetched again with one row left.
        idleUntil(30000) { first.signature != null && careNames(page).size == 1 }

        // the uploaded image is the one the signature points to, and it is a JPEG of this user
        val upload = state.upload(first.signature)
        assertNotNull(upload)
        assertEquals(userId, upload.userId)
        assertTrue(upload.fileName.endsWith(".jpg"))
        assertTrue(upload.size > 0)
        // Only the signed care changes; the second care still has no signature.
        assertNull(state.cares[userId]!![1].signature)
        // the list is fetched again without the signed welfare, and the success popup shows
        assertEquals(listOf("Birthday card"), careNames(page))
        assertTrue(driver.visibleTexts().contains("Signed for Spring Festival gift"))
        UCenterSupport.shot(driver, "sign-success")
        // a finger on its word closes the success popup
        driver.tap(driver.app.getString(R.string.text_i_know))
        assertFalse(driver.visibleTexts().contains("Signed for Spring Festival gift"))
    }

    @Test
    fun anEmptyBoardIsNotSaved() {
        val page = openList()
        idleUntil(30000) { careNames(page).size == 2 }
        val board = openSignature(page, 1)
        save(board)
        // The looper runs for a second so that the toast can appear.
        idleUntil(1000) { false }
        assertEquals(page.getString(R.string.please_sign_name_first), UserTestKit.toast())
        // An empty board uploads nothing and leaves every care unsigned.
        assertTrue(state.uploads.isEmpty())
        assertTrue(state.cares[userId]!!.all { it.signature == null })
    }

    @Test
    fun aWelfareSignedElsewhereKeepsTheBoardForAnotherTry() {
        val page = openList()
        idleUntil(30000) { careNames(page).size == 2 }
        val board = openSignature(page, 0)
        // meanwhile the welfare was signed on another device
        state.cares[userId]!![0].signature = "signed-elsewhere"
        write(board)
        save(board)
        // The image is still uploaded, but the care already has a signature. The wait also needs
        // the board to be cleared.
        idleUntil(30000) { state.uploads.isNotEmpty() && board.isEmpty() }
        // the stand-in refused the signature: the popup stays open with a cleared board
        assertTrue(board.isEmpty())
        assertTrue(board.isShown)
        assertEquals("signed-elsewhere", state.cares[userId]!![0].signature)
    }

    @Test
    fun nothingToSignShowsTheEmptyPage() {
        // With no cares for any user, the list request returns nothing and the page shows its
        // empty text.
        synchronized(state) { state.cares.clear() }
        val page = openList()
        idleUntil(30000) { driver.visibleTexts().contains(page.getString(R.string.you_not_has_welfare_to_sign)) }
        assertTrue(driver.visibleTexts().contains(page.getString(R.string.you_not_has_welfare_to_sign)))
        assertTrue(careNames(page).isEmpty())
    }
}
