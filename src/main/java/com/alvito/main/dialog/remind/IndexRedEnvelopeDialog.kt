/*
 * Shows a red envelope popup built from a RedPacketsPopupVO. Listeners are wired first, then the
 * sender line, the message and the extra-count line are filled, using string resources where
 * formatting is needed. Tapping the cover or the other-bag text opens the opened-envelope page for
 * refId and dismisses, and every dismiss reports true to the DismissCallBack. View lookups use
 * safe calls, so a view missing from the layout is skipped.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.R
import com.alvito.main.model.RedPacketsPopupVO

class IndexRedEnvelopeDialog(
    context: Context,
    val model: RedPacketsPopupVO,
    var callback: DismissCallBack
) :
    Dialog(context, R.style.base_dialog) {

    fun interface DismissCallBack {
        /**
         * This dialog always passes true for check.
         */
        fun dismiss(check: Boolean)
    }

    init {
        setContentView(R.layout.main_index_red_envelope_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        iniListener()

        if (!TextUtils.isEmpty(model.sendUserName)) {
            findViewById<TextView>(R.id.tv_from_name)?.apply {
                val str = context.resources.getString(R.string.text_red_envelope_from_sender)
                // sendUserName is substituted into the resource's format placeholder, so the
                // resource decides where the name appears.
                this.text = String.format(str, model.sendUserName)
            }
        }
        if (!TextUtils.isEmpty(model.leaveMsg)) {
            findViewById<TextView>(R.id.tv_message)?.apply {
                this.text = model.leaveMsg
            }
        }

        // A count of 0 or less leaves the view's layout text; a count of 3 is formatted into
        // text_also_recieve_other_count. The tap listener on this view is attached either way.
        if (model.count > 0) {
            findViewById<TextView>(R.id.tv_other_bag)?.apply {
                val str = context.resources.getString(R.string.text_also_recieve_other_count)
                this.text = String.format(str, model.count)
            }
        }

    }

    private fun iniListener() {
        // Both views run the same action: open the envelope page for refId, then dismiss.
        findViewById<TextView>(R.id.tv_other_bag)?.setOnClickListener {
            StartPageUtils.startRedEnvelopeOpened(context, model.refId)
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_cover)?.setOnClickListener {
            StartPageUtils.startRedEnvelopeOpened(context, model.refId)
            dismiss()
        }
    }


    override fun dismiss() {
        super.dismiss()
        callback.dismiss(true)
    }
}
