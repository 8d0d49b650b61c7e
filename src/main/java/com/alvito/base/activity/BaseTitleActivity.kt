/*
 * Base for activities that always show the shared title bar. It sets showTitle before the base
 * onCreate builds the layout and offers setters for the title text.
 */
package com.alvito.base.activity

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.alvito.base.viewmodel.BaseVM

abstract class BaseTitleActivity<V : ViewDataBinding, VM : BaseVM<*>> :
    BaseBindingActivity<V, VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        showTitle = true
        super.onCreate(savedInstanceState)


    }

    /**
     * Ignores empty text, and does nothing when titleModule is null.
     */
    fun setTitles(title: String) {
        if (!TextUtils.isEmpty(title)) {
            titleModule?.titleName = title
        }
    }

    fun setTitles(title: Int) {
        titleModule?.titleName = this.resources.getString(title)
    }


}
