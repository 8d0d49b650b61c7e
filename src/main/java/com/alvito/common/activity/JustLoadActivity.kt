/*
 * Base for screens that have no title bar and no view model.
 */
package com.alvito.common.activity

import android.os.Bundle

abstract class JustLoadActivity : TopBarAndLoadActivity() {

    open override fun createVM() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set before super.onCreate, which reads showTitle while building the layout.
        showTitle = false
        super.onCreate(savedInstanceState)
    }
}
