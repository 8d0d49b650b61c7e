/*
 * Shows one form item as a single-row date picker inside a vlayout DelegateAdapter list, reading
 * and writing the ActivityFormItem passed in. Binding fills the label, the current date or a
 * prompt, and the required marker. Tapping the row hides the keyboard and opens an
 * OptionSelectDatePop. The picked date is formatted as yyyy-MM-dd. When the item carries a start
 * date, end date and limit tip, isDateWithinRange checks the date before it goes into
 * optionsValueTemp; a pick outside the range clears the field and shows the tip instead.
 */
package com.alvito.module.welfare.adapter.bapply

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.blankj.utilcode.util.KeyboardUtils
import com.alvito.common.utils.ToastUtil
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareApplyConditionDateBinding
import com.alvito.module.welfare.models.ActivityFormItem
import com.alvito.module.welfare.pop.OptionSelectDatePop
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * ctx is used to hide the soft keyboard, build the popup and show the toast, so it must still be a
 * live Activity whenever the row can be tapped.
 */
class ApplyDateAdapter(val ctx: Activity, val param: ActivityFormItem) :
        DelegateAdapter.Adapter<ApplyDateAdapter.ViewHolder>() {
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getItemCount(): Int {
        // There is always exactly one row, which SingleLayoutHelper lays out as a single block.
        return 1
    }

    class ViewHolder(var B: WelfareApplyConditionDateBinding) :
            RecyclerView.ViewHolder(B.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: WelfareApplyConditionDateBinding =
                WelfareApplyConditionDateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Copies prefilled optionsContent into optionsValue when no value is set yet, so the
        // display below and the tap lock both treat the prefilled content as the current value.
        if (!TextUtils.isEmpty(param.optionsContent) && TextUtils.isEmpty(param.optionsValue)) {
            param.optionsValue = param.optionsContent
        }
        if (!TextUtils.isEmpty(param.optionsName)) {
            holder.B.tvOptionName.text = param.optionsName
        } else {
            holder.B.tvOptionName.text = ""
        }
        if (!TextUtils.isEmpty(param.optionsValue)) {
            holder.B.tvTime.text = param.optionsValue
        } else if (!TextUtils.isEmpty(param.optionsContent)) {
            holder.B.tvTime.text = param.optionsContent
        } else {
            // With neither a value nor content, the date text shows the prompt string followed by
            // the option name.
            holder.B.tvTime.text =
                    holder.itemView.context.getString(R.string.text_pls_input) + param.optionsName
        }
        if (param.isRequired == 1) {
            holder.B.tvIsrequire.visibility = View.VISIBLE
        } else {
            holder.B.tvIsrequire.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(param.optionsValue)) {
            holder.B.tvTime.text = param.optionsValue
        }
        holder.B.llSelect.setOnClickListener {
            // Once the item with this fixed name has a value, including one copied from
            // optionsContent during binding, taps are ignored and that date cannot be changed.
            if (TextUtils.equals(param.optionsName, "入职日期") && !TextUtils.isEmpty(param.optionsValue)) {
                return@setOnClickListener
            }
            KeyboardUtils.hideSoftInput(ctx)
            val pop = OptionSelectDatePop.Builder(ctx).setTitle("").setCallBack(object : OptionSelectDatePop.DateSelectCallBack {
                @SuppressLint("SetTextI18n")
                override fun onDateSelected(date: Date?) {
                    // 格式化日期为 "yyyy-MM-dd"
                    val formattedDate =
                            SimpleDateFormat("yyyy-MM-dd").format(date)
                    val startDate = param.startDate
                    val endDate = param.endDate
                    val dateLimitTips = param.dateLimitTips
                    // If either range bound or the tip is missing, the pick is accepted without
                    // any range check.
                    if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty() || dateLimitTips.isNullOrEmpty()) {
                        holder.B.tvTime.text = formattedDate
                        param.optionsValueTemp = formattedDate
                    } else {
                        if (isDateWithinRange(startDate, endDate, formattedDate)) {
                            holder.B.tvTime.text = formattedDate
                            param.optionsValueTemp = formattedDate
                        } else {
                            // For an out-of-range pick, the text is cleared so the hint shows, the
                            // pending value is reset, and the limit tip appears as a long toast.
                            holder.B.tvTime.text = ""
                            holder.B.tvTime.hint =
                                    holder.itemView.context.getString(R.string.text_pls_input) + param.optionsName
                            param.optionsValueTemp = ""

                            ToastUtil.show(ctx, dateLimitTips, Toast.LENGTH_LONG)
                        }
                    }

                }
            }).build()
            pop.show()
        }
    }

    /**
     * Parses all three yyyy-MM-dd strings and tests inclusive containment, so a date equal to
     * either bound passes. If startDate is after endDate, the range is empty and every date fails.
     * A string that does not match the pattern makes LocalDate.parse throw DateTimeParseException.
     */
    fun isDateWithinRange(startDateStr: String, endDateStr: String, currentDateStr: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        // 转换为 LocalDate 对象
        val startDate = LocalDate.parse(startDateStr, formatter)
        val endDate = LocalDate.parse(endDateStr, formatter)
        val currentDate = LocalDate.parse(currentDateStr, formatter)

        // 判断当前日期是否在范围内
        return currentDate in startDate..endDate
    }
}
