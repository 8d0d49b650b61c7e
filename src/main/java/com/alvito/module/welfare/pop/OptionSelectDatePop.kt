/*
 * Shows a year-month-day wheel picker from the pickerview library with a custom layout and passes
 * the chosen Date to an optional callback. Each show() call builds a new picker and stores it in
 * mPickerView, which the layout's buttons then use.
 */
package com.alvito.module.welfare.pop

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.alvito.module.welfare.R
import java.util.Calendar
import java.util.Date

class OptionSelectDatePop(private val mContext: Context, private var mTitle: String?, private val mCallBack: DateSelectCallBack?) {
    private var mPickerView: TimePickerView? = null

    fun show() {
        val selectDate = Calendar.getInstance()
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        // The initial selection is 1 January 2000, since Calendar months start at 0. The indexed
        // set makes endDate 1 January 1970, which is the range's lower bound, and startDate holds
        // the current time as the upper bound.
        selectDate.set(2000, 0, 1)
        endDate[1970, 0] = 1

        mPickerView = TimePickerBuilder(mContext) { date, v ->
            mCallBack?.onDateSelected(date)
        } // 选中事件回调
            .setDate(selectDate)
            .setRangDate(endDate, startDate)
            .setLayoutRes(R.layout.welfare_option_date_picker_view) { v: View ->
                val tvSubmit = v.findViewById<TextView>(R.id.tv_confirm)
                val tvCancel = v.findViewById<TextView>(R.id.tv_cancel)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                // A null or empty title keeps the layout's own title text.
                if (!TextUtils.isEmpty(mTitle)) {
                    tvTitle.text = mTitle
                }
                // returnData() runs before dismiss() so the select listener gets the wheel's date.
                // Cancel dismisses without calling the callback.
                tvSubmit.setOnClickListener {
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
            .setLineSpacingMultiplier(2f)
            .build()

        mPickerView?.show()
    }

    class Builder(private val mContext: Context) {
        private var mTitle: String? = null
        private var mCallBack: DateSelectCallBack? = null
        fun setCallBack(callBack: DateSelectCallBack?): Builder {
            mCallBack = callBack
            return this
        }

        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun build(): OptionSelectDatePop {
            return OptionSelectDatePop(mContext, mTitle, mCallBack)
        }
    }

    interface DateSelectCallBack {
        fun onDateSelected(date: Date?)
    }
}
