/*
 * Binds list rows with data binding: each row gets its binding once when its holder is created,
 * and every bind sets the item as the layout's Model variable.
 */
package com.alvito.main.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.common.model.BaseDataBindingObservable
import com.alvito.main.BR

class MainBaseAdapter<T : ViewDataBinding, M : BaseDataBindingObservable>(layoutRes: Int) :
    BaseQuickAdapter<M, BaseViewHolder>(layoutRes) {
    override fun convert(holder: BaseViewHolder, item: M) {
        DataBindingUtil.getBinding<T>(holder.itemView)?.let {
            it.setVariable(BR.Model, item)
            // Applies the values now rather than on the next frame, so a recycled row doesn't
            // briefly show its old item.
            it.executePendingBindings()
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<T>(viewHolder.itemView)
    }
}
