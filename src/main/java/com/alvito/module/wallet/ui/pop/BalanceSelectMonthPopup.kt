/*
 * Bottom sheet that shows an all-months entry followed by every month from the current one back to
 * the month after the hard-coded start bound, newest first, and reports the chosen
 * BalanceMonthParamModel through the callback on confirm. getTimeList builds the list once, in
 * initData. The wheel listener stores the index, and the confirm handler uses it to fetch the
 * model from the adapter.
 */
package com.alvito.module.wallet.ui.pop

import android.content.Context
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.BalanceMonthParamModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BalanceSelectMonthPopup(
    context: Context,
    private val callback: ItemSelectedCallBack
) : BottomPopupView(context) {


    interface ItemSelectedCallBack {
        fun itemSelect(model: BalanceMonthParamModel)
    }


    private var picker: WheelView? = null
    /**
     * Starts at 0, so the all-months entry is returned if the user confirms without scrolling.
     */
    private var mSelectPosition = 0

    override fun getImplLayoutId(): Int {
        return R.layout.wallet_balance_select_month_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        picker = findViewById(R.id.picker)
        picker?.isCyclic = false
        picker?.setTextSize(15f)
    }

    private fun initData() {
        picker?.adapter = ArrayWheelAdapter(getTimeList())
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val model = picker?.adapter?.getItem(mSelectPosition) as BalanceMonthParamModel
            callback.itemSelect(model)
            dismiss()
        }
        picker?.setOnItemSelectedListener {
            mSelectPosition = it
        }
    }

    fun getTimeList(): ArrayList<BalanceMonthParamModel> {
        val now = "yyyy-MM"
        val list = arrayListOf<BalanceMonthParamModel>()
        val vv = BalanceMonthParamModel().apply {
            showName = resources.getString(R.string.text_all_month)
            // This entry's paramName is left empty, while every month entry carries a yyyy-MM
            // string.
            paramName = ""
        }
        list.add(vv)
        val format = SimpleDateFormat(now)
        // Formatting now and then parsing it back turns any moment in the current month into
        // midnight on that month's first day.
        val end = format.format(Date(System.currentTimeMillis()))
        val start = "1969-12"
        // Parsing yyyy-MM yields the first day of that month at midnight in the default time zone,
        // so the loop compares month starts.
        val minDate = format.parse(start)
        val maxDate = format.parse(end)
        val calender = Calendar.getInstance()
        calender.time = maxDate

        // after() is strict, so the start month itself is never added. Each pass steps back one
        // month; for example, a current month twelve months past the start gives twelve month
        // entries plus the all-months entry.
        while (calender.time.after(minDate)) {
            val format1 = SimpleDateFormat(now)
            val format2 = SimpleDateFormat(now)
            // Both formatters use the same pattern, so paramName and showName hold identical
            // yyyy-MM text.
            val param = format1.format(calender.time)
            val show = format2.format(calender.time)
            val model = BalanceMonthParamModel().apply {
                paramName = param
                showName = show
            }
            list.add(model)
            calender.add(Calendar.MONTH, -1)
        }
        return list
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at half the screen height, like the income popup.
        return (XPopupUtils.getScreenHeight(context) * 0.50f).toInt()
    }


}
