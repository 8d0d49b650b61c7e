/*
 * Builds a centered, full-screen notice dialog that shows a title and scrollable content, and its
 * agree button closes it. All setup runs in the constructor, so the dialog is ready to show once
 * built.
 */
package com.alvito.main.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.alvito.main.R
import com.kproduce.roundcorners.RoundTextView

/**
 *  自定义 Dialog
 */
class NotificationDialog(
    context: Context,
    dialogTitle: String?,
    dialogContent: String
) : Dialog(context, R.style.base_dialog) {

    init {
        // Must come before the findViewById calls below, which need the inflated layout.
        setContentView(R.layout.main_gonggao_dialog)
        getWindow()?.setGravity(Gravity.CENTER)
        getWindow()?.setLayout(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        findViewById<TextView>(R.id.dialog_title).text = dialogTitle
        findViewById<TextView>(R.id.dialog_content).text = dialogContent
        // Lets long content scroll inside the text view itself.
        findViewById<TextView>(R.id.dialog_content).movementMethod = ScrollingMovementMethod.getInstance()

        findViewById<RoundTextView>(R.id.tv_agree).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only forwards to the base dismiss.
     */
    override fun dismiss() {
        super.dismiss()
    }

}
