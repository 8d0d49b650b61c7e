/*
 * Activity that finishes right after the base onCreate, so it never shows content of its own.
 */
package com.alvito.base.activity

import android.os.Bundle

/*********************************************
 * <p>空界面，创建后立即关闭<p/>
 **********************************************/

class BlankActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
