/*
 * Collects a host's fragment manager, the source and destination Uris and optional uCrop settings,
 * then forResult starts the crop screen from a headless UCropResultFragment so that the fragment's
 * onActivityResult delivers the output Uri to the callback. One of the from overloads must be
 * called before forResult, or forResult throws. If either Uri is missing, the callback gets null
 * and no screen opens. Settings that were never given are not applied, so uCrop's defaults stay in
 * place.
 */
package com.alvito.lib.ucrop

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.alvito.lib.ucrop.callback.UCropCallBack
import com.yalantis.ucrop.UCrop

/**
 * Starts the uCrop screen and returns the cropped image to a callback instead of
 * onActivityResult: `UCropStartup().from(activity).source(src, dst).withAspectRatio(1f, 1f)
 * .withMaxResultSize(200, 200).withOptions(options).forResult(callBack)`.
 */
class UCropStartup {

    /**
     * Set by from(activity) to the activity's support manager or by from(fragment) to the
     * fragment's child manager, so the result fragment is attached to whichever host was given.
     */
    private var fragmentManager: FragmentManager? = null
    private var source: Uri? = null
    private var destination: Uri? = null
    private var aspectRatio: Pair<Float, Float>? = null
    private var maxResultSize: Pair<Int, Int>? = null
    private var options: UCrop.Options? = null

    fun from(activity: FragmentActivity): UCropStartup {
        fragmentManager = activity.supportFragmentManager
        return this
    }

    fun from(fragment: Fragment): UCropStartup {
        fragmentManager = fragment.childFragmentManager
        return this
    }

    /** The image to crop and where the crop is written. */
    fun source(source: Uri?, destination: Uri): UCropStartup {
        this.source = source
        this.destination = destination
        return this
    }

    fun withAspectRatio(x: Float, y: Float): UCropStartup {
        aspectRatio = x to y
        return this
    }

    fun withMaxResultSize(width: Int, height: Int): UCropStartup {
        maxResultSize = width to height
        return this
    }

    fun withOptions(options: UCrop.Options): UCropStartup {
        this.options = options
        return this
    }

    /** Opens the crop screen; without a source image the callback gets null at once. */
    fun forResult(callBack: UCropCallBack) {
        val manager = fragmentManager
            ?: throw IllegalStateException("call from(activity) or from(fragment) first")
        val src = source
        val dst = destination
        if (src == null || dst == null) {
            callBack.onResult(null)
            return
        }
        // An existing result fragment under the tag is reused; a new one is committed with
        // commitNow so it is attached before requireContext() below, which would throw on a
        // detached fragment.
        val fragment = (manager.findFragmentByTag(UCropResultFragment.TAG) as? UCropResultFragment)
            ?: UCropResultFragment().also {
                manager.beginTransaction().add(it, UCropResultFragment.TAG).commitNowAllowingStateLoss()
            }
        var crop = UCrop.of(src, dst)
        aspectRatio?.let { crop = crop.withAspectRatio(it.first, it.second) }
        maxResultSize?.let { crop = crop.withMaxResultSize(it.first, it.second) }
        options?.let { crop = crop.withOptions(it) }
        // Replaces any callback a reused fragment still held, so only the latest request is
        // answered.
        fragment.callBack = callBack
        crop.start(fragment.requireContext(), fragment, UCrop.REQUEST_CROP)
    }
}
