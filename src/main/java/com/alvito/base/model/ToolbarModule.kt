/*
 * Holds toolbar state for data binding. Each setter stores the new value and then calls
 * notifyPropertyChanged with that property's BR id, so bound views refresh on every assignment.
 */
package com.alvito.base.model

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable

import com.alvito.base.BR

class ToolbarModule : BaseObservable() {

    @get:Bindable
    var titleName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.titleName)
        }

    @get:Bindable
    var bgHeight: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.bgHeight)
        }

    @get:Bindable
    var bgDrawable: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.bgDrawable)
        }

    /**
     * By default the back control is shown and the finish control is hidden.
     */
    @get:Bindable
    var showBack: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.showBack)
        }

    @get:Bindable
    var showFinish: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showFinish)
        }


}
