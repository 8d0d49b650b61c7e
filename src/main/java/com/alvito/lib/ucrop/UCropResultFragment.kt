package com.alvito.lib.ucrop

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.alvito.lib.ucrop.callback.UCropCallBack
import com.yalantis.ucrop.UCrop

/**
 * Headless fragment that runs the crop screen for [UCropStartup] and hands the output Uri to its
 * callback. It removes itself once the result is in.
 */
class UCropResultFragment : Fragment() {

    internal var callBack: UCropCallBack? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != UCrop.REQUEST_CROP) return
        val output = if (resultCode == Activity.RESULT_OK && data != null) UCrop.getOutput(data) else null
        callBack?.onResult(output)
        callBack = null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        internal const val TAG = "UCropStartup.result"
    }
}
