/*
 * Reformats a phone number in an EditText into 3-4-4 groups while the user types.
 */
package com.alvito.common.utils

import android.text.TextWatcher
import android.widget.EditText

class ViewUtils {
    companion object {
        fun addSpacePhoneNum(phone_ed: EditText, watcher: TextWatcher, s: CharSequence?) {

            // Spaces are stripped first and then reinserted. For example, 13812345678 becomes 138
            // 12345678, and at length 12 it becomes 138 1234 5678; 1381 gives 138 1.
            var phoneNum: String = s.toString().replace(" ", "")

            if (phoneNum.length > 3) {
                val substring = phoneNum.substring(0, 3)
                val substring2 = phoneNum.substring(3, phoneNum.length)
                phoneNum = "$substring $substring2"
            }


            if (phoneNum.length > 8) {
                val substring = phoneNum.substring(0, 8)
                val substring2 = phoneNum.substring(8, phoneNum.length)
                phoneNum = "$substring $substring2"
            }

            // The watcher is detached during setText so this update does not trigger it again, and
            // the cursor then moves to the end.
            phone_ed.removeTextChangedListener(watcher)
            phone_ed.setText(phoneNum)
            phone_ed.addTextChangedListener(watcher)
            phone_ed.setSelection(phone_ed.text.length)
        }
    }
}
