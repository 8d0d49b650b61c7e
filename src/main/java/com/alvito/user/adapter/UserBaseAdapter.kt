/*
 * Generic list adapter that binds each row's layout through data binding and hands the row's model
 * to the layout variable BR.Model.
 */
package com.alvito.user.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alvito.base.model.BaseDataBindingObservable
import com.alvito.user.BR

class UserBaseAdapter<T : ViewDataBinding, M : BaseDataBindingObservable>(layoutRes: Int) :
    BaseQuickAdapter<M, BaseViewHolder>(layoutRes) {

    /**
     * The binding is created once per view holder, so convert can fetch it later with getBinding
     * instead of binding again on every scroll.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<T>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: M) {
        // A null result, as for a layout that is not a data-binding layout, makes both later calls
        // no-ops.
        val dataBinding: T? = DataBindingUtil.getBinding(holder.itemView)
        dataBinding?.setVariable(BR.Model, item)
        // Applies the new model at once, so a recycled row does not briefly show the previous
        // item's values.
        dataBinding?.executePendingBindings()
    }

}
