package com.alvito.common.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst

/**
 * Base of the common module's activities.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * 内存重启检查: true when the system recreates this page in a new process that never went
     * through the splash page (UrlConst.reStart is still 0). The app is then started again from the
     * splash page and this page finishes. The caller returns from onCreate at once, so this
     * completes the platform's onCreate itself, without restoring the old state.
     */
    fun checkMemoryState(savedInstanceState: Bundle?): Boolean {
        if (savedInstanceState == null || UrlConst.reStart != 0) {
            return false
        }
        super.onCreate(null)
        StartPageUtils.startSplashPage(this)
        finish()
        return true
    }
}
