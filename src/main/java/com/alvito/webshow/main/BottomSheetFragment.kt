/*
 * Bottom sheet dialog that shows a BaseWebView loading a given URL at a given height.
 * onCreateDialog inflates the layout, sizes it, sets it as the dialog content, then takes the
 * BottomSheetBehavior from the container the dialog wrapped it in. onStart, which runs after
 * onCreateDialog has set mBehavior, forces the sheet fully expanded.
 */
package com.alvito.webshow.main

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AdaptScreenUtils
import com.alvito.webshow.R
import com.alvito.webshow.webview.BaseWebView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 *BottomSheetPopDialog
 */

class BottomSheetFragment constructor(
    private val sheetHeight: Int,
    private val url: String
) : BottomSheetDialogFragment() {


    /**
     * Set in onCreateDialog; onStart reads it, so it must stay assigned there.
     */
    private lateinit var mBehavior: BottomSheetBehavior<View>


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view = View.inflate(context, R.layout.web_bottom_sheet_dialog, null)


        // sheetHeight is treated as pixels and converted with AdaptScreenUtils.px2Pt before it is
        // used as the layout height.
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AdaptScreenUtils.px2Pt(sheetHeight.toFloat()))

        val web = view.findViewById<BaseWebView>(R.id.web_bottom)


        dialog.apply {
            setCancelable(true)
            // Back press still closes the sheet, but a tap outside it does not.
            setCanceledOnTouchOutside(false)
            setContentView(view)
        }

        // The parent exists only after setContentView has wrapped the view in the bottom sheet
        // container, so this must follow the apply block.
        val parent = view.parent as View

        mBehavior = BottomSheetBehavior.from(parent)
        // When dragged down, the sheet hides directly instead of stopping at a collapsed height.
        mBehavior.skipCollapsed = true


        web.loadUrl(url)

        return dialog

    }

    override fun onStart() {
        super.onStart()
        // 设置默认全屏展开
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


}
