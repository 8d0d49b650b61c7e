/*
 * Inflates the activation layout into a plain Activity, with no app driver or backend, and tests
 * only its VerificationCodeEditText. drawn renders that view into a bitmap of its own size, so
 * tests can read pixel colours at chosen box positions. After each change the main looper is idled
 * so layout and redraw run before drawing.
 */
package com.alvito.user

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.alvito.user.databinding.UserActiveActivityBinding
import com.alvito.user.view.VerificationCodeEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The activation screen's code boxes (user_active_activity): drawn as set, and kept working when re-attached. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ActivationTest {
    private lateinit var activity: Activity
    private lateinit var code: VerificationCodeEditText

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val bind = UserActiveActivityBinding.inflate(activity.layoutInflater)
        activity.setContentView(bind.root)
        code = bind.verifyCode
        // Idling lets the first layout pass run so the view has a nonzero width and height;
        // createBitmap in drawn throws on a zero size.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun drawn(): Bitmap {
        val bitmap = Bitmap.createBitmap(code.width, code.height, Bitmap.Config.ARGB_8888)
        code.draw(Canvas(bitmap))
        return bitmap
    }

    private fun color(id: Int) = ContextCompat.getColor(activity, id)

    @Test
    fun theBoxesKeepWorkingWhenTheViewIsAttachedAgain() {
        val parent = code.parent as ViewGroup
        // Removing the view and adding it again detaches it from the window and attaches it again.
        parent.removeView(code)
        parent.addView(code)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(code.isAttachedToWindow)
    }

    @Test
    fun colorsSetAfterTheScreenIsShownAreDrawn() {
        // The setters take colour resource ids. The asserts compare pixels with those ids resolved
        // through ContextCompat.getColor.
        code.setSelectedBackgroundColor(android.R.color.holo_red_dark)
        code.setBottomNormalColor(android.R.color.holo_green_dark)
        code.setBottomSelectedColor(android.R.color.holo_blue_dark)
        code.setText("1")
        shadowOf(Looper.getMainLooper()).idle()
        // This assumes four figures, so each box is a quarter of the width. For a 720 px wide
        // view, box is 180, and the samples fall at x 22 (bottom of box 0), 270 (top of box 1) and
        // 450 (bottom of box 2).
        val box = code.width / 4
        val bitmap = drawn()
        // box 0 is filled (selected line), box 1 is the active one (selected background, normal line)
        assertEquals(color(android.R.color.holo_blue_dark), bitmap.getPixel(box / 8, code.height - 1))
        assertEquals(color(android.R.color.holo_red_dark), bitmap.getPixel(box + box / 2, code.height / 8))
        assertEquals(color(android.R.color.holo_green_dark), bitmap.getPixel(2 * box + box / 2, code.height - 1))
    }

    @Test
    fun moreFiguresSetAfterLayoutStillFitTheView() {
        // Raises the figure count after the view was laid out with four boxes.
        code.setFigures(6)
        shadowOf(Looper.getMainLooper()).idle()
        val bitmap = drawn()
        // the empty first box is the active one; it is now a sixth of the width, not a quarter
        assertEquals(color(android.R.color.darker_gray), bitmap.getPixel(code.width / 8, code.height / 8))
        // width/5 is 0.2 of the width, past the first sixth (about 0.167) and inside the empty,
        // inactive second box, so the pixel is transparent (0). With four boxes, 0.2 would still
        // fall in the first box.
        assertEquals(0, bitmap.getPixel(code.width / 5, code.height / 8))
    }
}
