/*
 * Gives the base binding fragment the data-binding variable id for its view model: 0 when the view
 * model class is EmptyVM, otherwise this module's BR.VModel.
 */
package com.alvito.main.fragment

import androidx.databinding.ViewDataBinding
import com.alvito.base.fragment.BaseBindingFragment
import com.alvito.base.viewmodel.BaseVM
import com.alvito.base.viewmodel.EmptyVM
import com.alvito.main.BR

abstract class BaseMainFragment<V : ViewDataBinding, VM : BaseVM<*>> : BaseBindingFragment<V, VM>() {
    override fun getBRId(): Int {
        if (getTViewModelClass().toString() == EmptyVM::class.java.toString()) {
            return 0
        }
        return BR.VModel
    }
}
