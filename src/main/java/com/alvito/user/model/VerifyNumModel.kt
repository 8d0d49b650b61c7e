/*
 * Data-binding model for a verification screen: the typed input text and a page type, both
 * notifying bound views when set.
 */
package com.alvito.user.model

import androidx.databinding.Bindable
import com.alvito.common.model.BaseDataBindingObservable
import com.alvito.user.BR

class VerifyNumModel : BaseDataBindingObservable() {

//    输入框中的值
    @get:Bindable
    var numEdText: String? = null
        set(numEdText) {
            field = numEdText
            notifyPropertyChanged(BR.numEdText)
        }
    /**
     * 页面数据类型
     */
    @get:Bindable
    var pageType:Int = 1
    set(pageType) {
        // pageType starts at 1 until set.
        field = pageType
        notifyPropertyChanged(BR.pageType)
    }
}
