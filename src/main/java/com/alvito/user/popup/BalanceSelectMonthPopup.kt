/*
 * Shows a bottom sheet whose wheel lists an all-months entry followed by every month from the
 * current one back through 1970-01, and passes the confirmed entry to the callback. onCreate finds
 * the picker, fills it from getTimeList, then wires the listeners. The selection listener keeps
 * the index that confirm reads. The popup's height is capped at half the screen.
 */
package com.alvito.user.popup

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.alvito.user.R
import com.alvito.user.model.BalanceMonthParamModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BalanceSelectMonthPopup(
    context: Context,
    private val callback: ItemSelectedCallBack
) : BottomPopupView(context) {

    // 选择器控件
    private var picker: WheelView? = null
    //选中的index
    private var mSelectPosition = 0

    override fun getImplLayoutId(): Int = R.layout.user_balance_select_month_popup

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        picker = findViewById(R.id.picker)
        picker?.setCyclic(false)
        picker?.setTextSize(15f)
    }

    private fun initData() {
        picker?.setAdapter(ArrayWheelAdapter(this.getTimeList()))
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callback.itemSelect(picker?.adapter?.getItem(mSelectPosition) as BalanceMonthParamModel)
            dismiss()
        }
        picker?.setOnItemSelectedListener {
            mSelectPosition = it
        }
    }

    /**
     * Result size is one plus the count of months from 1970-01 to now inclusive, newest first.
     */
    fun getTimeList(): ArrayList<BalanceMonthParamModel> {
        val pvCustomTime = ArrayList<BalanceMonthParamModel>()
        //-------------------时间设置-------------------------------
        val entity = BalanceMonthParamModel()
        entity.showName = resources.getString(R.string.text_all_month)
        // An empty paramName marks the all-months entry at index 0.
        entity.paramName = ""
        pvCustomTime.add(entity)
        //当前时间
        val currenttime = SimpleDateFormat("yyyy-MM")
        val currenttimeString = currenttime.format(Date())
        //最早月份的下限（不含）
        val dts = currenttime.parse("1969-12")
        // Formatting and re-parsing the current time truncates it to the first day of the current
        // month, so each one-month step lands on a month start.
        val starttime = currenttime.parse(currenttimeString)
        val calst = Calendar.getInstance()
        calst.time = starttime
        while (calst.time.after(dts)) {
            val data = BalanceMonthParamModel()
            val s = SimpleDateFormat("yyyy-MM")
            val showDate = SimpleDateFormat("yyyy-MM")
            // paramName and showName get the same yyyy-MM text.
            val paramDate = s.format(calst.time)
            val showMonth = showDate.format(calst.time)
            data.paramName = paramDate
            data.showName = showMonth
            pvCustomTime.add(data)
            calst.add(Calendar.MONTH, -1) //每次减一个月
        }
        return pvCustomTime
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    interface ItemSelectedCallBack {
        fun itemSelect(model: BalanceMonthParamModel)
    }
}
