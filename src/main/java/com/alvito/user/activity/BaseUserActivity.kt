package com.alvito.user.activity

import androidx.databinding.ViewDataBinding
import com.alvito.base.activity.BaseTitleActivity
import com.alvito.base.viewmodel.BaseVM
import com.alvito.base.viewmodel.EmptyVM
import com.alvito.user.BR

abstract class BaseUserActivity<V : ViewDataBinding, VM : BaseVM<*>> : BaseTitleActivity<V, VM>()
{
    override fun getBRId(): Int {
        if (getTViewModelClass().toString() == EmptyVM::class.java.toString()) {
            return 0
        }
        return BR.VModel
    }
}
