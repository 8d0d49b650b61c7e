/*
 * Base for the web-show activities: each subclass states whether a title is shown, and that choice
 * is copied into showTitle before the base activity's creation runs.
 */
package com.alvito.webshow.main

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alvito.common.activity.vb.BaseVBVMActivity
import com.alvito.common.viewmodel.XViewModel

abstract class AbsWebActivity<VM:XViewModel, VB: ViewBinding> : BaseVBVMActivity<VM, VB>() {


    abstract val showOrHideTitle: Boolean;

    override fun onCreate(savedInstanceState: Bundle?) {
        showTitle = showOrHideTitle
        super.onCreate(savedInstanceState)
    }
}
