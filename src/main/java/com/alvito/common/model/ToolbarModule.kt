/*
 * Holds toolbar state for data binding layouts: a nullable title, background drawable and height
 * ints, and flags for the back and close buttons. Each getter has @Bindable so binding expressions
 * can read it, and each setter assigns its backing field. By default the title is null, both ints
 * are 0, the back button is shown and the close button is hidden.
 */
package com.alvito.common.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class ToolbarModule : BaseObservable(){

    // 标题名称
    private var titleName: String? = null
    private var bgDrawable: Int = 0
    private var bgHeight:Int = 0
    // 是否展示返回键
    private var showBack = true
    // 是否展示关闭按钮
    private var showFinish = false


    @Bindable
    fun getTitleName(): String? {
        return titleName
    }

    fun setTitleName(titleName: String?) {
        this.titleName = titleName
    }

    @Bindable
    fun getBgHeight(): Int {
        return bgHeight
    }

    fun setBgHeight(bgHeight: Int) {
        this.bgHeight = bgHeight
    }

    @Bindable
    fun getBgDrawable(): Int {
        return bgDrawable
    }

    fun setBgDrawable(bgDrawable: Int) {
        this.bgDrawable = bgDrawable
    }

    @Bindable
    fun getShowBack(): Boolean {
        return showBack
    }

    fun setShowBack(showBack: Boolean) {
        this.showBack = showBack
    }

    @Bindable
    fun getShowFinish(): Boolean {
        return showFinish
    }

    fun setShowFinish(showFinish: Boolean) {
        this.showFinish = showFinish
    }
}
