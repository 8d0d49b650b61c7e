/*
 * Data-binding model for a mall entry holding a category id, a category name and an observable
 * image URL.
 */
package com.alvito.main.model.mall

import androidx.databinding.Bindable
import com.alvito.common.model.BaseDataBindingObservable
import com.alvito.main.BR

class MallPlayModel : BaseDataBindingObservable() {
    private var categoryId: String? = null
    private var categoryName: String? = null

    /**
     * Assigning imgUrl notifies BR.imgUrl, so any layout bound to it reloads; the category fields
     * are plain and raise no change notification.
     */
    @get:Bindable
    var imgUrl = ""
        set(imgUrl) {
            field = imgUrl
            notifyPropertyChanged(BR.imgUrl)
        }

    fun getCategoryId(): String? {
        return categoryId
    }

    fun setCategoryId(categoryId: String?) {
        this.categoryId = categoryId
    }

    fun getCategoryName(): String? {
        return categoryName
    }

    fun setCategoryName(categoryName: String?) {
        this.categoryName = categoryName
    }
}
