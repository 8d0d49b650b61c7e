/*
 * Shows a web page in a bottom sheet that is built entirely in onCreateDialog, with inputs kept in
 * plain fields set by newInstance. A sheet callback answers the start of any drag by collapsing
 * the sheet. onStart expands it each time, and onDismiss reports the close to the caller. onStart
 * reads mBehavior, so it depends on onCreateDialog having run first.
 */
package com.alvito.webshow.main.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.alvito.common.ext.dp
import com.alvito.webshow.R
import com.alvito.webshow.webview.BaseWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * WebView bottom sheet sized by sheetHeight in dp. viewDismiss runs whenever the dialog is
 * dismissed. A sheet the system restores has no inputs or callback, so it closes itself.
 */
open class BottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Stays 0 unless set through newInstance, which is the case for an instance the system
     * restores.
     */
    private var sheetHeight = 0
    private var url = ""
    /**
     * Called after the dialog closes for any reason; when null, nothing is called.
     */
    var viewDismiss: (() -> Unit)? = null

    companion object {
        fun newInstance(sheetHeight: Int, url: String, viewDismiss: () -> Unit) =
            BottomSheetFragment().apply { this.sheetHeight = sheetHeight; this.url = url; this.viewDismiss = viewDismiss }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields above are not saved, so a restored instance dismisses itself at once instead
        // of showing an empty page.
        if (savedInstanceState != null) dismiss()
    }

    private lateinit var mBehavior: BottomSheetBehavior<View>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Here the dialog itself holds the content and is returned, instead of a view returned
        // from onCreateView.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.web_bottom_sheet_dialog, null)
        contentView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            sheetHeight.toFloat().dp.toInt()
        )
        val webBottom = contentView.findViewById<BaseWebView>(R.id.web_bottom)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setContentView(contentView)
        // After setContentView the parent is the sheet container that carries the behavior.
        val parent = contentView.parent as View
        mBehavior = BottomSheetBehavior.from(parent)
        mBehavior.skipCollapsed = true

        mBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {  //监听是拖拽动作，改为折叠状态
                    // This runs on every STATE_DRAGGING, so a drag does not move the sheet freely;
                    // the sheet is sent to collapsed instead, and only the next onStart expands it
                    // again.
                    mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })

        webBottom.loadUrl(url)
        Log.e("--------",url)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment creates the dialog before onStart, so the lateinit mBehavior is set by
        // now.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after super, so the dialog is already closed when the caller is told.
        viewDismiss?.invoke()
    }

}
