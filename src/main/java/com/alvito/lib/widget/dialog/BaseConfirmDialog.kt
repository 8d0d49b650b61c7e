/*
 * Builds a centered confirmation dialog with a title, content and up to three buttons, and picks
 * one of two layouts depending on whether thirdStr is empty. Each button gets a string tag
 * (CONFIRMBT, CANCEL or THIRDBT) and sends its click to the dialog's own onClick. That method
 * dismisses the dialog and then passes the same view to the optional listener, so callers tell
 * buttons apart by v.tag. A button whose label is empty is hidden. All setup runs in init, so the
 * dialog is ready to show as soon as it is constructed.
 */
package com.alvito.lib.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alvito.lib.widget.R
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector
import com.kproduce.roundcorners.RoundTextView

/**
 *每次点击完都会自动dismiss窗口
 *
 */
class BaseConfirmDialog(
    context: Context, dialogTitle: String, dialogContent: String, confirmStr: String = "",
    cancelStr: String = "", thirdStr: String = "", var listener: View.OnClickListener? = null,  contentCenter: Boolean = true,
    cancelAble: Boolean = true ) : Dialog(context, R.style.base_dialog), View.OnClickListener {

    init {
        // An empty thirdStr selects the two-button layout; any other value selects the
        // three-button layout, which adds the back button.
        if (thirdStr.isEmpty()){
            setContentView(R.layout.widget_center_dialog_first)
            window?.setGravity(Gravity.CENTER)
            // In the two-button layout the window fills the screen in both directions; the
            // three-button branch wraps its height instead.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // cancelAble controls only dismissing by a touch outside the dialog; back-key
            // cancelling keeps the Dialog default.
            this.setCanceledOnTouchOutside(cancelAble)
            findViewById<TextView>(R.id.dialog_title).text = dialogTitle
            findViewById<TextView>(R.id.dialog_content).text = dialogContent
            val mConfirmBt = findViewById<RoundTextView>(R.id.confirm_bt)
            mConfirmBt.text = confirmStr
            val mCancelBt = findViewById<RoundTextView>(R.id.cancel_bt)
            mCancelBt.text = cancelStr
            // When contentCenter is false the content is aligned to Gravity.START; otherwise the
            // gravity from the layout is kept.
            if (!contentCenter){
                findViewById<TextView>(R.id.dialog_content).gravity= Gravity.START
            }
            // An empty label hides its button with GONE, which also frees its space; for example,
            // cancelStr = "" leaves only the confirm button.
            mCancelBt.visibility = if (cancelStr.isNotEmpty()) View.VISIBLE else View.GONE
            mConfirmBt.visibility = if (confirmStr.isNotEmpty()) View.VISIBLE else View.GONE
            mCancelBt.setOnClickListener(this)
            mConfirmBt.setOnClickListener(this)

            // The shared listener reads these tags to tell which button was pressed, so they must
            // stay equal to the companion constants that callers compare against.
            mCancelBt.tag = CANCEL
            mConfirmBt.tag = CONFIRMBT
        }else{
            setContentView(R.layout.widget_center_dialog_third)
            window?.setGravity(Gravity.CENTER)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            this.setCanceledOnTouchOutside(cancelAble)
            findViewById<TextView>(R.id.dialog_title_third).text = dialogTitle
            findViewById<TextView>(R.id.dialog_content_third).text = dialogContent
            val mConfirmBt = findViewById<RoundTextView>(R.id.confirm_bt_third)
            mConfirmBt.text = confirmStr
            val mCancelBt = findViewById<RoundTextView>(R.id.cancel_bt_third)
            mCancelBt.text = cancelStr
            val backBt = findViewById<TextView>(R.id.back_bt_third)
            backBt.text = thirdStr
            if (!contentCenter){
                findViewById<TextView>(R.id.dialog_content_third).gravity= Gravity.START
            }
            mCancelBt.visibility = if (cancelStr.isNotEmpty()) View.VISIBLE else View.GONE
            mConfirmBt.visibility = if (confirmStr.isNotEmpty()) View.VISIBLE else View.GONE
            // This branch runs only when thirdStr is non-empty, so here the back button always
            // ends up VISIBLE.
            backBt.visibility = if (thirdStr.isNotEmpty()) View.VISIBLE else View.GONE
            mCancelBt.setOnClickListener(this)
            mConfirmBt.setOnClickListener(this)
            backBt.setOnClickListener(this)
            mCancelBt.tag = CANCEL
            mConfirmBt.tag = CONFIRMBT
            backBt.tag = THIRDBT
        }
    }

    /**
     * Tag values set on the buttons; a listener compares v.tag with these to find out which button
     * was clicked.
     */
    companion object {
        const val CONFIRMBT = "confirmBT"
        const val CANCEL = "cancelBT"
        const val THIRDBT = "thirdBT"
    }

    /**
     * Every button click requests dismiss before the listener runs; when the listener is null, a
     * click only closes the dialog.
     */
    override fun onClick(v: View) {
        ViewClickInjector.viewOnClick(this, v)
        dismiss()
        listener?.onClick(v)
    }
}
