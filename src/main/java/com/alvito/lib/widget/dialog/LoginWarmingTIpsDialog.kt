/*
 * Shows a centered dialog with a title, content and a single confirm button tagged CONFIRMBT.
 * Tapping the button dismisses the dialog and then passes the view to the optional listener.
 * Unlike BaseConfirmDialog, the button is never hidden, even when confirmStr is empty.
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
class LoginWarmingTIpsDialog(
    context: Context, dialogTitle: String, dialogContent: String,
    confirmStr: String = "",
    var listener: View.OnClickListener? = null,  cancelAble: Boolean = true
) : Dialog(context, R.style.base_dialog), View.OnClickListener {

    init {
        setContentView(R.layout.widget_login_warming_dialog)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // cancelAble affects only touches outside the dialog, not the back key.
        this.setCanceledOnTouchOutside(cancelAble)
        findViewById<TextView>(R.id.dialog_title).text = dialogTitle
        findViewById<TextView>(R.id.dialog_content).text = dialogContent
        findViewById<RoundTextView>(R.id.confirm_bt).text = confirmStr
        findViewById<RoundTextView>(R.id.confirm_bt).setOnClickListener(this)
        findViewById<RoundTextView>(R.id.confirm_bt).tag = CONFIRMBT
    }

    companion object {
        const val CONFIRMBT = "confirmBT"
    }

    /**
     * Dismiss comes before the listener call; when the listener is null, the button just closes
     * the dialog.
     */
    override fun onClick(v: View) {
        ViewClickInjector.viewOnClick(this, v)
        dismiss()
        listener?.onClick(v)
    }
}
