/*
 * Shows a bottom sheet with a non-cyclic wheel of three string-resource labels and hands the
 * chosen entry to the caller's callback on confirm. onCreate runs view lookup, data fill, then
 * listeners in that order, because the data and listener steps need the picker to have been found
 * first. The wheel's selection listener stores the index that the confirm button reads, while
 * cancel only dismisses. The popup's height is capped at half the screen.
 */
package com.alvito.user.popup

import android.content.Context
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.alvito.user.R
import com.alvito.user.model.BalanceIncomeParamModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class BalanceSelectIncomePopup(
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
    }

    private fun initData() {
        var testList = arrayOf(
            resources.getString(R.string.text_all_income_expenditure),
            resources.getString(R.string.text_income_record),
            resources.getString(R.string.text_expenditure_record)
        )
        val data = ArrayList<BalanceIncomeParamModel>()
        testList.forEachIndexed { index, name ->
            val entity = BalanceIncomeParamModel()
            entity.showName = name
            // paramName is the list index, so the entries get 0, 1 and 2 in the order of the
            // labels above.
            entity.paramName = index
            data.add(entity)
        }
        picker?.setAdapter(ArrayWheelAdapter(data))
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // mSelectPosition starts at 0, so confirming without scrolling returns the first
            // entry.
            callback.itemSelect(picker?.adapter?.getItem(mSelectPosition) as BalanceIncomeParamModel)
            dismiss()
        }
        picker?.setTextSize(15f)
        picker?.setOnItemSelectedListener {
            mSelectPosition = it
        }
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    interface ItemSelectedCallBack {
        fun itemSelect(model: BalanceIncomeParamModel)
    }
}
