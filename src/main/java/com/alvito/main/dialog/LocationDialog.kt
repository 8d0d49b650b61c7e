/*
 * Shows a centered, full-width dialog with two text views. Tapping either one dismisses the dialog
 * and then passes the tapped view to the caller's listener. Each view carries a tag, CHOOSECITY or
 * CANCLE, so that one listener can tell the choices apart by reading view.tag.
 */
package com.alvito.main.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alvito.main.R

class LocationDialog(context: Context, var listener: View.OnClickListener) :
    Dialog(context, R.style.base_dialog) {


    companion object {
        const val CHOOSECITY = "chooseCity"
        const val CANCLE = "cancle"
    }

    init {
        setContentView(R.layout.main_location_dialog)
        window?.setGravity(Gravity.CENTER)
        // Calling setLayout after setContentView makes the window span the full width, whatever
        // width the dialog style sets.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.choose_city).tag = CHOOSECITY
        findViewById<TextView>(R.id.choose_city).setOnClickListener {
            // Dismissing first means the listener always runs with this dialog already closed.
            this.dismiss()
            listener.onClick(it)
        }
        findViewById<TextView>(R.id.shanghai).tag = CANCLE
        findViewById<TextView>(R.id.shanghai).setOnClickListener {
            this.dismiss()
            listener.onClick(it)
        }
    }

}
