package com.alvito.baifude.lib.matisse

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alvito.baifude.lib.matisse.callback.PathResultCallBack
import com.alvito.baifude.lib.matisse.callback.UriResultCallBack
import com.zhihu.matisse.Matisse

/**
 * Headless fragment that opens the picker for [MatisseStartup] and hands the pick to its callback,
 * so the caller needs no onActivityResult of its own. It removes itself once the result is in.
 */
class MatisseResultFragment : Fragment() {

    internal var uriCallBack: UriResultCallBack? = null
    internal var pathCallBack: PathResultCallBack? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        val picked = resultCode == Activity.RESULT_OK && data != null
        uriCallBack?.onUriResult(if (picked) Matisse.obtainResult(data) else null)
        pathCallBack?.onStrResult(if (picked) Matisse.obtainPathResult(data) else null)
        uriCallBack = null
        pathCallBack = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        internal const val TAG = "MatisseStartup.result"
        internal const val REQUEST_CODE = 0x2301
    }
}
