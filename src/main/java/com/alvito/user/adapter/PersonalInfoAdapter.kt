/*
 * Binds a sectioned list of personal-profile fields, using a divider layout for header rows and a
 * label/value row for each UserPropCustom. convert sets the label, picks a rounded-corner
 * background from showBackgroundResourceType, then branches on the field's code to format the
 * value, choose placeholder text and colour, and decide whether the edit arrow shows. In every
 * branch, empty values appear as grey placeholders and filled ones as dark text. The caller
 * supplies idCardTypeList and sexList to map stored numeric codes to display text, so their order
 * must match those codes.
 */
package com.alvito.user.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.base.model.UserPropCustom
import com.alvito.bfd.ib.under.config.CompanyConfig
import com.alvito.user.R
import java.util.Date

/**
 * idCardTypeList needs at least eight entries and sexList at least two, because codes 1..8 and
 * 1..2 are used as indexes after subtracting one.
 */
class PersonalInfoAdapter(val idCardTypeList: Array<String>, val sexList: Array<String> ,data: MutableList<UserPropCustom>) :
    BaseSectionQuickAdapter<UserPropCustom, BaseViewHolder>(R.layout.user_personal_info_divider,
        R.layout.user_personal_info_item, data) {


    override fun convert(holder: BaseViewHolder, item: UserPropCustom) {
        item.let {
            holder.setText(R.id.tv_personal_info_name, it.name)
            // Inside run, the receiver is the value TextView, so text, setTextColor and context
            // all refer to that view.
            holder.getView<TextView>(R.id.tv_personal_info_value).run {
                val cl = holder.getView<ConstraintLayout>(R.id.cl_user_name)
                // Only "up", "down" and "all" set a background (top corners, bottom corners, all
                // corners). Any other value leaves the container's current background unchanged.
                if (TextUtils.equals(it.showBackgroundResourceType, "up")) {
                    cl.background = context.resources.getDrawable(R.drawable.user_shape_top_left_right_8_bg)
                } else if (TextUtils.equals(it.showBackgroundResourceType, "down")) {
                    cl.background = context.resources.getDrawable(R.drawable.user_shape_bottom_left_right_8_bg)
                } else if (TextUtils.equals(it.showBackgroundResourceType, "all")) {
                    cl.background = context.resources.getDrawable(R.drawable.user_shape_top_bottom_left_right_8_bg)
                }
                when {
                    TextUtils.equals(it.code, "idType") -> {
                        // The ID type row never shows the edit arrow, whatever isEdit holds.
                        showArrowIsVisible(holder,false)
                        if (it.value == null||it.value.isNullOrEmpty()){
                            text = "- -"
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        }else{
                            // The value must parse as an Int, because toInt throws
                            // NumberFormatException on other text. For example, "3" shows
                            // idCardTypeList[2], while "0" or "9" falls back to a grey "- -".
                            val i=it.value!!.toInt()
                            if (i in 1..8)
                            {
                                text = idCardTypeList[i - 1]
                                setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                            }else{
                                text = "- -"
                                setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                            }
                        }
                    }
                    TextUtils.equals(it.code, "mobile") -> {
                        // A null isEdit counts as 0, so the arrow shows only when isEdit is
                        // exactly 1. The other editable branches follow the same rule.
                        val isShowArrow=it.isEdit?:0
                        showArrowIsVisible(holder, isShowArrow==1)
                        if (it.value == null||it.value.isNullOrEmpty()) {
                            text = context.resources.getString(R.string.text_input_phone_num)
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        } else {
                            text = it.value
                            setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                        }
                    }
                    TextUtils.equals(it.code, "sex") -> {
                        val isShowArrow=it.isEdit?:0
                        showArrowIsVisible(holder,isShowArrow==1)
                        if (it.value == null||it.value.isNullOrEmpty()){
                            text =  context.resources.getString(R.string.text_please_choose)
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        } else {
                            val i=it.value!!.toInt()
                            // "1" maps to sexList[0] and "2" to sexList[1]. Any other number shows
                            // the grey please-choose prompt, as if the field were empty.
                            if ( i in 1..2) {
                                val sexStr = sexList[i - 1]
                                text = sexStr
                                setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                            } else {
                                text =  context.resources.getString(R.string.text_please_choose)
                                setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                            }
                        }
                    }
                    TextUtils.equals(it.code, "userName") -> {
                        val isShowArrow=it.isEdit?:0
                        showArrowIsVisible(holder, isShowArrow==1)
                        if (TextUtils.isEmpty(it.value)){
                            text = context.resources.getString(R.string.text_please_input_real_name)
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        }else{
                            text = it.value
                            setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                        }
                    }
                    TextUtils.equals(it.code, "entryAt") -> {
                        val isShowArrow=it.isEdit?:0
                        showArrowIsVisible(holder,isShowArrow==1)
                        if (TextUtils.isEmpty(it.value)){
                            text =  context.resources.getString(R.string.text_please_choose)
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        }else{
                            text = it.value
                            setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                        }
                    }
                    TextUtils.equals(it.code, "birthday") -> {
                        val isShowArrow=it.isEdit?:0
                        showArrowIsVisible(holder, isShowArrow==1)
                        if (TextUtils.isEmpty(it.value)){
                            text =  context.resources.getString(R.string.text_please_choose)
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        }else{
                            // The value is parsed as yyyy-MM-dd and only the month and day are
                            // shown; for example, "1990-07-15" becomes "07-15".
                            val date: Date = TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(it.value)
                            text = TimeUtils.date2String(date,"MM-dd")
                            setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                        }
                    }
                    else -> {
                        // Any other code is shown read-only: the arrow is hidden, and the value
                        // appears as stored or as "- -" when empty.
                        showArrowIsVisible(holder,false)
                        if (TextUtils.isEmpty(it.value)){
                            text = "- -"
                            setTextColor(context.resources.getColor(R.color.base_col_ffcccccc))
                        }else{
                            text = it.value
                            setTextColor(context.resources.getColor(R.color.base_col_ff333333))
                        }
                    }
                }
            }
        }
    }

    override fun convertHeader(holder: BaseViewHolder, item: UserPropCustom) {
            // Header rows only make view_line visible; nothing from the header item is read.
            holder.setVisible(R.id.view_line, true)
    }
    private fun showArrowIsVisible(helper: BaseViewHolder, isVisible:Boolean)
    {
        // The arrow is a TextView whose glyph comes from an icon font in assets. The font is
        // loaded again on each call with isVisible true, and the arrow is tinted with
        // CompanyConfig.globalThemeColor, which must be a string that Color.parseColor accepts.
        val arrowIV = helper.getView<TextView>(R.id.iv_personal_info_arrow)
        if (isVisible){

            arrowIV.visibility = View.VISIBLE
            arrowIV.setTypeface(Typeface.createFromAsset(helper.itemView.context.assets,
                "iconfont/font_2786560_wgbzhvjhg8p.ttf"))
            arrowIV.setTextColor(Color.parseColor(CompanyConfig.globalThemeColor))
        }else{
            arrowIV.visibility = View.GONE
        }
    }
}
