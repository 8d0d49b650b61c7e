// Stand-in for XPopup's BasePopupView (com.lxj.xpopup.core): the popup is a full-screen
// FrameLayout shown as the content of its own transparent Dialog. On the first show() the
// subclass's getImplLayoutId() is inflated into a content frame and onCreate() runs; show() then
// opens the dialog and calls onShow(); dismiss() closes it and calls onDismiss(), and with
// isDestroyOnDismiss also onDestroy() (a later show() builds the content again). A touch outside
// the content and the back key dismiss it when the builder allows.
package com.lxj.xpopup.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import kotlin.math.min

open class BasePopupView(context: Context) : FrameLayout(context) {

    /** Options from the XPopup.Builder that showed this popup (defaults when shown directly). */
    var popupInfo: PopupInfo = PopupInfo()

    internal val contentFrame: FrameLayout = ContentFrame(context)
    private var implView: View? = null
    private var dialog: PopupDialog? = null
    private var created = false
    private var showing = false
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The frame that holds the popup's content. */
    val contentView: View
        get() = contentFrame

    /** The view inflated from getImplLayoutId(); present from onCreate() on. */
    val popupImplView: View
        get() = implView ?: throw IllegalStateException("popup content is created on show()")

    init {
        // Touches on the content stay there; only touches on the shade reach this view.
        contentFrame.isClickable = true
        addView(contentFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    protected open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    protected open fun onShow() {}

    protected open fun onDismiss() {}

    protected open fun onDestroy() {}

    /** A value above 0 caps the content width; a match_parent content gets that width. */
    protected open fun getMaxWidth(): Int = 0

    /** A value above 0 caps the content height. */
    protected open fun getMaxHeight(): Int = 0

    /** A value above 0 fixes the content width. */
    protected open fun getPopupWidth(): Int = 0

    /** Where the content frame sits inside the full-screen popup; each popup kind sets its own. */
    internal open fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    /** Builds the content view; popups without a layout (loading, image viewer) build it in code. */
    internal open fun createImplView(parent: ViewGroup): View? {
        val layoutId = getImplLayoutId()
        return if (layoutId != 0) LayoutInflater.from(context).inflate(layoutId, parent, false) else null
    }

    internal open fun applyShadow() {
        setBackgroundColor(if (popupInfo.hasShadowBg) SHADOW_COLOR else Color.TRANSPARENT)
    }

    open fun show(): BasePopupView {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { show() }
            return this
        }
        if (showing) return this
        val activity = findActivity(context)
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return this
        if (!created) {
            implView = createImplView(contentFrame)?.also { contentFrame.addView(it) }
            created = true
            onCreate()
        }
        contentFrame.layoutParams = contentLayoutParams()
        applyShadow()
        val d = dialog ?: PopupDialog(this).also { dialog = it }
        if (popupInfo.isLightNavigationBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            d.window?.decorView?.let {
                it.systemUiVisibility = it.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
        }
        showing = true
        d.show()
        onShow()
        return this
    }

    open fun dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dismiss() }
            return
        }
        if (!showing) return
        showing = false
        try {
            dialog?.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window went away with its activity.
        }
        onDismiss()
        if (popupInfo.isDestroyOnDismiss) {
            onDestroy()
            contentFrame.removeAllViews()
            implView = null
            created = false
            dialog = null
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches here missed the content: the popup is modal, so it keeps them all.
        if (event.actionMasked == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            dismiss()
        }
        return true
    }

    /** The anchor's left and bottom edges in this view's coordinates, or null without an anchor. */
    internal fun anchorPosition(): IntArray? {
        val anchor = popupInfo.atView ?: return null
        val anchorLoc = IntArray(2)
        val ownLoc = IntArray(2)
        anchor.getLocationOnScreen(anchorLoc)
        getLocationOnScreen(ownLoc)
        return intArrayOf(anchorLoc[0] - ownLoc[0], anchorLoc[1] - ownLoc[1] + anchor.height)
    }

    /** Holds the inflated content and applies the popup's size limits to it. */
    private inner class ContentFrame(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            var widthSpec = widthMeasureSpec
            var heightSpec = heightMeasureSpec
            val popupWidth = getPopupWidth()
            val maxWidth = getMaxWidth()
            val maxHeight = getMaxHeight()
            if (popupWidth > 0) {
                widthSpec = MeasureSpec.makeMeasureSpec(popupWidth, MeasureSpec.EXACTLY)
            } else if (maxWidth > 0) {
                widthSpec = limit(widthMeasureSpec, maxWidth)
                // A content as wide as its parent takes the whole width the popup allows.
                if (implView?.layoutParams?.width == LayoutParams.MATCH_PARENT) {
                    widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthSpec), MeasureSpec.EXACTLY)
                }
            }
            if (maxHeight > 0) heightSpec = limit(heightMeasureSpec, maxHeight)
            super.onMeasure(widthSpec, heightSpec)
        }

        private fun limit(spec: Int, max: Int): Int {
            val size = MeasureSpec.getSize(spec)
            return when (MeasureSpec.getMode(spec)) {
                MeasureSpec.UNSPECIFIED -> MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                else -> MeasureSpec.makeMeasureSpec(min(size, max), MeasureSpec.getMode(spec))
            }
        }
    }

    /** Full-screen transparent window that carries the popup. */
    private class PopupDialog(private val popup: BasePopupView) :
        Dialog(popup.context, android.R.style.Theme_Translucent_NoTitleBar) {

        init {
            setCanceledOnTouchOutside(false)
            window?.let {
                it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            (popup.parent as? ViewGroup)?.removeView(popup)
            setContentView(
                popup,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        @Deprecated("Deprecated in Java")
        override fun onBackPressed() {
            if (popup.popupInfo.dismissOnBackPressed) popup.dismiss()
        }
    }

    private companion object {
        const val SHADOW_COLOR = 0x7F000000

        fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
