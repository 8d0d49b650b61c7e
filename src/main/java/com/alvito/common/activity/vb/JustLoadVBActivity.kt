/*
 * Hides the title bar by setting showTitle before the parent's onCreate, and leaves createVM
 * empty, so no view model is created here.
 */
package com.alvito.common.activity.vb

import android.os.Bundle
import com.alvito.common.activity.TopBarAndLoadActivity

/**
 * 此类只是在BaseActivity之后多种架构的简单集合，并未有太大亮点
 */
abstract class JustLoadVBActivity : TopBarAndLoadActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        showTitle = false
        super.onCreate(savedInstanceState)
    }

    override fun createVM() {
    }

}
