/*
 * Bottom sheet that offers three income or expense filter options on a non-cyclic wheel and passes
 * the chosen BalanceIncomeParamModel to the caller's callback on confirm. onCreate finds the
 * wheel, fills it with models and then wires the buttons. The wheel listener keeps the current
 * index in mSelectPosition, and the confirm handler reads that index to fetch the item from the
 * adapter.
 */
package com.alvito.module.wallet.ui.pop

import android.content.Context
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.alvito.module.wallet.R
import com.alvito.module.wallet.model.BalanceIncomeParamModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class BalanceSelectIncomePopup(
    context: Context,
    private val callback: ItemSelectedCallBack
) : BottomPopupView(context) {


    interface ItemSelectedCallBack {
        fun itemSelect(model: BalanceIncomeParamModel)
    }


    private var picker: WheelView? = null
    /**
     * Starts at 0, so confirming without scrolling returns the first entry, the one built from the
     * all-records string.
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
    }

    private fun initData() {
        val arr = arrayOf(
            resources.getString(R.string.text_all_income_expenditure),
            resources.getString(R.string.text_income_record),
            resources.getString(R.string.text_expenditure_record)
        )

        val list = arrayListOf<BalanceIncomeParamModel>().apply {
            for (i in arr.indices) {
                val model = BalanceIncomeParamModel().apply {
                    showName = arr[i]
                    // paramName is the position in arr, so 0, 1 and 2 follow the order of the
                    // three strings above; reordering them changes the values the callback
                    // receives.
                    paramName = i
                }
                add(model)
            }
        }

        val adapter: ArrayWheelAdapter<BalanceIncomeParamModel?>?
        adapter = ArrayWheelAdapter(list)
        picker?.adapter = adapter
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Relies on initData having set the adapter first, and returns the model at the last
            // index the wheel listener reported.
            val model = picker?.adapter?.getItem(mSelectPosition) as BalanceIncomeParamModel
            callback.itemSelect(model)
            dismiss()
        }
        picker?.setTextSize(15f)
        picker?.setOnItemSelectedListener {
            mSelectPosition = it
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at half the screen height; for example, a 2000 px screen gives 1000 px.
        return (XPopupUtils.getScreenHeight(context) * 0.50f).toInt()
    }


}
