/*
 * Base activity without a title bar: it clears showTitle before the parent onCreate reads it to
 * build the layout.
 */
package com.alvito.common.activity

import android.os.Bundle

import com.alvito.common.viewmodel.XViewModel

abstract class BaseNoTitleActivity<VM : XViewModel> : BaseVMActivity<VM>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        showTitle = false
        super.onCreate(savedInstanceState)
    }

}
