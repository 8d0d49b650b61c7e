/*
 * Shows a year-month-day wheel picker that runs from 1 January 1970 up to the current moment, and
 * hands the confirmed Date to DateSelectCallBack. Builder gathers the context, title, type and
 * callback, and build() passes them to the constructor. Each call to show() builds a new picker.
 * The wheel opens on 1 January 2000 unless type is 4 and the saved personal info has a birthday,
 * in which case it opens on January 1 of that birthday's year.
 */
package com.alvito.user.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.TimeUtils
import com.alvito.base.usermanager.UserManager
import com.alvito.user.R
import java.util.Calendar
import java.util.Date

class InfoSelectBirthdayPop(
    private val mContext: Context,
    private var mTitle: String?,
    private val mType: Int?,
    private val mCallBack: DateSelectCallBack?
) {
    /**
     * Stored so the buttons in the custom layout can reach the picker; their click lambdas run
     * only after build() has assigned it.
     */
    private var mPickerView: TimePickerView? = null
    fun show() {
        val userInfoDto = UserManager.getManager().personalInfo
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val timeDate = Calendar.getInstance()
        if (mType == 4) {
            if (!userInfoDto?.birthday.isNullOrEmpty()) {
                // The birthday is parsed as yyyy-MM-dd and only its year is kept, so "1995-08-20"
                // opens the wheel on 1 January 1995.
                var date = TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(userInfoDto?.birthday)
                val dateString = TimeUtils.date2String(date, "yyyy")
                // Calendar's indexed set takes (year, month) with a 0-based month, so 0 here is
                // January and the day is set to 1.
                startDate[dateString.toInt(), 0] = 1
            } else {
                startDate[2000, 0] = 1
            }
        } else {
            startDate[2000, 0] = 1
        }
        // timeDate is the lower bound of the range; endDate stays at now, so future dates cannot
        // be picked.
        timeDate[1970, 0] = 1
        mPickerView = TimePickerBuilder(mContext, OnTimeSelectListener { date, v ->
            if (mCallBack != null) {
                mCallBack.onDateSelected(date)
            }
        })
            .setDate(startDate)
            .setRangDate(timeDate, endDate)
            .setLayoutRes(R.layout.user_info_birthday_picker_view) { v: View ->
                val tvConfirm = v.findViewById<View>(R.id.tv_confirm) as TextView
                val tvCancel = v.findViewById<View>(R.id.tv_cancel) as TextView
                val tvTitle = v.findViewById<View>(R.id.tv_title) as TextView
                if (!TextUtils.isEmpty(mTitle)) {
                    tvTitle.text = mTitle
                }
                tvConfirm.setOnClickListener {
                    // returnData sends the wheel's current date to the OnTimeSelectListener, which
                    // forwards it to mCallBack; cancel closes without any callback.
                    mPickerView?.returnData()
                    mPickerView?.dismiss()
                }
                tvCancel.setOnClickListener {
                    mPickerView?.dismiss()
                }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .setDividerColor(ContextCompat.getColor(mContext, R.color.base_diver_color))
            .setLineSpacingMultiplier(2.0f)
            .build()
        mPickerView?.show()
    }

    interface DateSelectCallBack {
        fun onDateSelected(date: Date)
    }

    class Builder(private val mContext: Context) {
        private var mCallBack: DateSelectCallBack? = null
        private var mTitle: String? = null
        private var type: Int? = null

        fun setCallBack(callBack: DateSelectCallBack?): Builder {
            mCallBack = callBack
            return this
        }

        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun setType(type: Int?): Builder {
            this.type = type
            return this
        }

        fun build(): InfoSelectBirthdayPop {
            return InfoSelectBirthdayPop(mContext, mTitle, type, mCallBack)
        }
    }
}
