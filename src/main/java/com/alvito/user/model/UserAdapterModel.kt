/*
 * Holds one row's display state for data binding: two texts, type, style, arrow flag, chooseInput
 * and position. Each setter stores its value, then calls notifyPropertyChanged with the matching
 * BR id so views bound to the @Bindable getter refresh. Two companion binding adapters turn
 * position into visibility and type into text color and weight.
 */
package com.alvito.user.model

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.alvito.base.model.BaseDataBindingObservable
import com.alvito.user.BR

class UserAdapterModel : BaseDataBindingObservable() {
    /**
     * 左边内容
     */
    private var leftContent: String? = null

    /**
     * 右边内容
     */
    private var rightContent: String? = null

    /**
     * Defaults to 0, which the userEd:textColor adapter renders as dark bold text.
     */
    private var type = 0

    private var style = 1

    /**
     * 是否展示箭头
     */
    private var hasArrow = false;

    private var chooseInput = 0;

    private var position = 0;


    @Bindable
    fun getLeftContent(): String? {
        return leftContent
    }

    fun setLeftContent(title: String?) {
        this.leftContent = title
        // Without this call, bound views keep the old text; every setter here stores first, then
        // notifies.
        notifyPropertyChanged(BR.leftContent)
    }

    @Bindable
    fun getRightContent(): String? {
        return rightContent
    }

    fun setRightContent(title: String?) {
        this.rightContent = title
        notifyPropertyChanged(BR.rightContent)
    }

    @Bindable
    fun getType(): Int {
        return type
    }

    fun setType(title: Int) {
        this.type = title
        notifyPropertyChanged(BR.type)
    }

    @Bindable
    fun getStyle(): Int {
        return style
    }

    fun setStyle(Style: Int) {
        this.style = Style
        notifyPropertyChanged(BR.style)
    }

    @Bindable
    fun getHasArrow(): Boolean {
        return hasArrow
    }

    fun setHasArrow(hasArrow: Boolean) {
        this.hasArrow = hasArrow
        notifyPropertyChanged(BR.hasArrow)
    }

    @Bindable
    fun getChooseInput(): Int {
        return chooseInput
    }

    fun setChooseInput(chooseInput: Int) {
        this.chooseInput = chooseInput
        notifyPropertyChanged(BR.chooseInput)
    }

    @Bindable
    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
        notifyPropertyChanged(BR.position)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("userEd:visible")
        fun setVisiable(view: View, pos: Int) {
            // Visible only at every third position, starting from 3
            if ((pos > 0) && pos % 3 == 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("userEd:textColor")
        fun setColor(view: TextView, type: Int) {
            // Type 0 gives #333333 bold text; any other value, such as 1 or -1, gives #CCCCCC
            // regular text.
            if (type == 0) {
                view.setTextColor(Color.parseColor("#333333"))
                val tp = view.paint
                tp.isFakeBoldText = true
            } else {
                view.setTextColor(Color.parseColor("#CCCCCC"))
                val tp = view.paint
                // Cleared explicitly so a view rebound from type 0 to another type does not stay
                // bold.
                tp.isFakeBoldText = false
            }
        }
    }

}
