/*
 * Shows a web page in a bottom-sheet dialog that opens fully expanded at a fixed height.
 * onCreateView inflates the layout, sizes it, starts loading the URL and returns the layout as the
 * fragment's view. onStart runs after the dialog has that view. It then finds the sheet container,
 * resizes it, expands it and wires the close button, so the sizing in onCreateView is replaced
 * there.
 */
package com.alvito.webshow.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.alvito.common.ext.dp
import com.alvito.webshow.R
import com.alvito.webshow.webview.BaseWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Shows url in a WebView inside a bottom sheet. The content view is sized from sheetHeight in dp,
 * but onStart then fixes the sheet root at getHeight(). Both inputs are kept in arguments, so a
 * sheet the system restores shows the same page.
 */
class BottomBuyFragment2 : BottomSheetDialogFragment() {

    /**
     * Read from arguments on every access, so use before newInstance has set them throws from
     * requireArguments; a missing key reads as 0.
     */
    private val sheetHeight get() = requireArguments().getInt("sheetHeight")
    /**
     * A missing or null url falls back to the empty string instead of null.
     */
    private val url get() = requireArguments().getString("url") ?: ""

    companion object {
        /**
         * The only path here that fills the arguments both getters above read.
         */
        fun newInstance(sheetHeight: Int, url: String) = BottomBuyFragment2().apply {
            arguments = Bundle().apply { putInt("sheetHeight", sheetHeight); putString("url", url) }
        }
    }

    /**
     * Set in onStart from the sheet container; stays null until then, or if that container is not
     * found.
     */
    var behavior: BottomSheetBehavior<FrameLayout>? = null
    private var bottomSheet: FrameLayout? = null

    /**
     * Used for both the container height and the peek height, so neither depends on sheetHeight.
     */
    fun getHeight(): Int {
        return 280f.dp.toInt()
    }

    private lateinit var mBehavior: BottomSheetBehavior<View>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // DialogFragment creates the dialog before onCreateView, so the cast finds it already
        // built.
        val dialog = dialog as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.web_bottom_sheet_dialog, null)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            sheetHeight.toFloat().dp.toInt()
        )
        val webBottom = contentView.findViewById<BaseWebView>(R.id.web_bottom)
        dialog.setCancelable(true)
        // Outside touches are refused here, but onStart turns them on again, and that later call
        // is the one that stays.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(contentView)
        // setContentView has wrapped the view in the sheet container, so its parent here is the
        // view carrying the BottomSheetBehavior; the view is then detached so it can be returned
        // as the fragment's own view.
        val parent = contentView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        mBehavior.skipCollapsed = true
        (contentView.parent as ViewGroup).removeView(contentView)

        webBottom.loadUrl(url)
        return contentView
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog

        // Because this runs after onCreateView, a touch outside the sheet does dismiss it.
        dialog.setCanceledOnTouchOutside(true)

        // When the container is not found, none of the sizing, expanding or close-button wiring
        // below happens.
        bottomSheet =
            dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)//底部sheet根节点
        if (bottomSheet != null) {
            bottomSheet!!.setBackgroundResource(R.color.base_transparent)
            //修改高度
            val layoutParams: CoordinatorLayout.LayoutParams = bottomSheet?.layoutParams as CoordinatorLayout.LayoutParams
            // Height and peek height share getHeight, so the peeked and the expanded positions
            // coincide.
            layoutParams.height = getHeight()
            bottomSheet!!.layoutParams = layoutParams

            behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior!!.peekHeight = getHeight()
            // Set on every start, so a sheet coming back from the background opens expanded again.
            behavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)

            // The close button is in the fragment's own view, which is attached only by this
            // point.
            val closeBt: ImageView = view?.findViewById(R.id.close_bt) as ImageView
            closeBt.setOnClickListener {
                dismiss()
            }
        }
    }
}
