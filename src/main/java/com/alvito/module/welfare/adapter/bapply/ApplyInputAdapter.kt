/*
 * Shows one text form item as a single-row input field, bound to the shared ActivityFormItem. The
 * field is prefilled from optionsValue, then optionsContent, and is otherwise empty. Each edit is
 * written straight back into optionsValue. Every touch on the field reports the item through
 * Call.keyB. The item whose name matches the amount string resource gets a decimal numeric
 * keyboard.
 */
package com.alvito.module.welfare.adapter.bapply

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareApplyConditionInputBinding
import com.alvito.module.welfare.models.ActivityFormItem
import java.util.regex.Pattern

class ApplyInputAdapter(val param: ActivityFormItem, val call:Call) :
        DelegateAdapter.Adapter<ApplyInputAdapter.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        return 1
    }

    interface Call{
        /**
         * Receives the touched item so the host can react to the input field being used, for
         * example for keyboard handling.
         */
        fun keyB(position: ActivityFormItem)
    }

    class ViewHolder(var B: WelfareApplyConditionInputBinding) :
            RecyclerView.ViewHolder(B.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: WelfareApplyConditionInputBinding =
                WelfareApplyConditionInputBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (!TextUtils.isEmpty(param.optionsValue)) {
            holder.B.etInput.setText(param.optionsValue)
        } else if (!TextUtils.isEmpty(param.optionsContent)) {
            holder.B.etInput.setText(param.optionsContent)
        } else {
            holder.B.etInput.setText("")
        }
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.etInput.hint =
                    holder.itemView.context.getString(R.string.text_pls_input) + param.optionsName
        }
        if (param.isRequired == 1) {
            holder.B.tvIsrequire.visibility = View.VISIBLE
        } else {
            holder.B.tvIsrequire.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.tvOptionName.text = param.optionsName
        } else {
            holder.B.tvOptionName.text = ""
        }
        // The amount item is recognised only by comparing its display name with a string resource.
        if (param.optionsName ==
            holder.itemView.context.getString(R.string.welfare_apply_amount)) {
            holder.B.etInput.inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_CLASS_NUMBER
        }
        // Each change copies the whole current text into optionsValue, so the item holds what was
        // typed with no separate save step. Both branches store the same string, and a null text
        // would be stored as the text "null".
        holder.B.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

                if (param.optionsName ==
                    holder.itemView.context.getString(R.string.welfare_apply_amount)) {
                    val str = java.lang.String.valueOf(s)
                    param.optionsValue = str
                } else {
                    param.optionsValue = java.lang.String.valueOf(s)
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Reports the item on every touch event. Returning false lets the EditText still handle
        // the touch for focus and cursor placement.
        holder.B.etInput.setOnTouchListener { v, event ->
            call.keyB(param)
           return@setOnTouchListener false
        }
    }

    /**
     * Accepts one or more digits, an optional dot and at most one decimal digit: "12", "12." and
     * "12.5" match, while "12.55" and ".5" do not.
     */
    fun isOnlyPointNumber(number: String): Boolean {
        val regex = Pattern.compile("^\\d+\\.?\\d{0,1}$")
        val matcher = regex.matcher(number)
        return matcher.matches()
    }
}
