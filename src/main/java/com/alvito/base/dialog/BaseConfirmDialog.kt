/*
 * Shows a modal confirm dialog with up to three buttons. An empty thirdStr picks the two-button
 * layout; any other value picks the three-button layout. In both layouts a button whose label is
 * empty is set to GONE. Every shown button sends its click to onClick, which closes the dialog and
 * then passes the view on to listener. The listener reads the view's tag, one of the companion
 * constants, to tell which button was pressed.
 */
package com.alvito.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.alvito.base.R

class BaseConfirmDialog(
  context: Context,
  dialogTitle: String,
  dialogContent: String,
  confirmStr: String = "",
  cancelStr: String = "",
  thirdStr: String = "",
   var listener: View.OnClickListener? = null,
  contentCenter: Boolean = true,
  cancelAble:Boolean = true
) :Dialog(context,R.style.base_dialog),View.OnClickListener{
  /**
   * Tag values put on the buttons so that one shared listener can tell them apart through v.tag.
   */
  companion object {
    const val CONFIRMBT = "confirmBT"
    const val CANCEL = "cancelBT"
    const val THIRDBT = "thirdBT"
  }

  init {
    // Only this branch applies cancelAble to touches outside the dialog.
    if(thirdStr.isEmpty()){
      setContentView(R.layout.base_base_dialog)

      window?.setGravity(Gravity.CENTER)
      // This layout fills the window both ways, while the three-button layout keeps its height at
      // WRAP_CONTENT.
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
      setCanceledOnTouchOutside(cancelAble)
      findViewById<TextView>(R.id.dialog_title).text = dialogTitle
      findViewById<TextView>(R.id.dialog_content).text = dialogContent
      findViewById<TextView>(R.id.confirm_bt).text = confirmStr
      findViewById<TextView>(R.id.cancel_bt).text = cancelStr
      // Passing false left-aligns the content; true keeps whatever gravity the layout sets.
      if (!contentCenter)
        findViewById<TextView>(R.id.dialog_content).gravity = Gravity.START
      // An empty label hides the button completely, so a dialog built with the default empty
      // strings has no buttons at all.
      if (cancelStr.isNotEmpty()){
        findViewById<TextView>(R.id.cancel_bt).visibility = View.VISIBLE
      }else{
        findViewById<TextView>(R.id.cancel_bt).visibility = View.GONE
      }
      if (confirmStr.isNotEmpty()){
        findViewById<TextView>(R.id.confirm_bt).visibility = View.VISIBLE
      }else{
        findViewById<TextView>(R.id.confirm_bt).visibility = View.GONE
      }

      // Both buttons go through this dialog's onClick, so the dialog always closes before the
      // caller's listener runs.
      findViewById<TextView>(R.id.cancel_bt).setOnClickListener(this)
      findViewById<TextView>(R.id.confirm_bt).setOnClickListener(this)
      findViewById<TextView>(R.id.cancel_bt).tag = CANCEL
      findViewById<TextView>(R.id.confirm_bt).tag = CONFIRMBT
    }else{
      setContentView(R.layout.base_base_dialog_third)

      window?.setGravity(Gravity.CENTER)
      window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

      findViewById<TextView>(R.id.dialog_title_third).text = dialogTitle
      findViewById<TextView>(R.id.dialog_content_third).text = dialogContent
      findViewById<TextView>(R.id.confirm_bt_third).text = confirmStr
      findViewById<TextView>(R.id.cancel_bt_third).text = cancelStr
      findViewById<TextView>(R.id.back_bt_third).text = thirdStr
      if (!contentCenter)
        findViewById<TextView>(R.id.dialog_content_third).gravity = Gravity.START
      if (cancelStr.isNotEmpty()){
        findViewById<TextView>(R.id.cancel_bt_third).visibility = View.VISIBLE
      }else{
        findViewById<TextView>(R.id.cancel_bt_third).visibility = View.GONE
      }
      if (confirmStr.isNotEmpty()){
        findViewById<TextView>(R.id.confirm_bt_third).visibility = View.VISIBLE
      }else{
        findViewById<TextView>(R.id.confirm_bt_third).visibility = View.GONE
      }
      if (thirdStr.isNotEmpty()){
        findViewById<TextView>(R.id.back_bt_third).visibility = View.VISIBLE
      }else{
        findViewById<TextView>(R.id.back_bt_third).visibility = View.GONE
      }

      // The tags match those of the two-button layout, so a listener works the same with either
      // layout.
      findViewById<TextView>(R.id.cancel_bt_third).setOnClickListener(this)
      findViewById<TextView>(R.id.confirm_bt_third).setOnClickListener(this)
      findViewById<TextView>(R.id.back_bt_third).setOnClickListener(this)
      findViewById<TextView>(R.id.cancel_bt_third).tag = CANCEL
      findViewById<TextView>(R.id.confirm_bt_third).tag = CONFIRMBT
      findViewById<TextView>(R.id.back_bt_third).tag = THIRDBT
    }
  }

  /**
   * Dismisses first, then forwards the tapped view. For example, tapping cancel gives the listener
   * a view whose tag equals CANCEL. A null listener only closes the dialog.
   */
  override fun onClick(v: View?) {
      dismiss()
      listener?.onClick(v)
  }
}
