/*
 * Turns off the custom title bar before the parent's onCreate reads the flag, so the binding root
 * becomes the whole content view.
 */
package com.alvito.common.activity.vb

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.alvito.common.viewmodel.XViewModel

abstract class BaseVBNoTitleActivity<VM : XViewModel, VB : ViewBinding> : BaseVBVMActivity<VM, VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        showTitle = false
        super.onCreate(savedInstanceState)
    }

}
