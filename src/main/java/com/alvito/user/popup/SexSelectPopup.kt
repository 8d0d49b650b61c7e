/*
 * Shows a bottom sheet with the given strings in a non-cyclic wheel and reports the index of the
 * chosen row when the user confirms. onCreate binds the views, then sets the adapter, then adds
 * the listeners. The wheel's selection listener keeps mPosition current, and confirm passes that
 * value to OnItemSelectCallBack before dismissing.
 */
package com.alvito.user.popup

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.alvito.user.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class SexSelectPopup(
    context: Context,
    private var title: String,
    private var list: List<String>,
    private var callBack: OnItemSelectCallBack
) : BottomPopupView(context) {

    var picker: WheelView? = null
    /**
     * Starts at 0, so confirming without scrolling reports the first item in list; it changes only
     * when the wheel reports a new selection.
     */
    var mPosition = 0

    override fun getImplLayoutId(): Int {
        return R.layout.user_sex_update_popup
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        picker = findViewById(R.id.picker)
        picker?.setCyclic(false)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        if (!TextUtils.isEmpty(title)){
            tvTitle.text = title
        }
    }

    private fun initData() {
        // Positions reported back are indexes into this same list.
        picker?.adapter = ArrayWheelAdapter(list)
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            callBack.onSelected(mPosition)
            dismiss()
        }
        picker?.setOnItemSelectedListener { index ->
            mPosition = index
        }
    }

    /**
     * Caps the sheet at half the screen height, so a 1920 px screen gives 960 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * .5f).toInt()
    }

    interface OnItemSelectCallBack {
        fun onSelected(position: Int)
    }
}
