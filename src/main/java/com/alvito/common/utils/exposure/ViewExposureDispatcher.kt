package com.alvito.common.utils.exposure

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * A fragment's [ExposureDispatcher], made on first use in each view with that view lifecycle's
 * scope, so a recreated view gets a live one. First use must come after onCreateView, when
 * viewLifecycleOwner exists; once the view is gone, a late post still gets the last view's.
 * Main-thread access only.
 */
class ViewExposureDispatcher(private val fragment: Fragment) {

    private var owner: LifecycleOwner? = null
    private var dispatcher: ExposureDispatcher? = null

    fun get(): ExposureDispatcher =
        dispatcher?.takeIf { fragment.view == null || owner === fragment.viewLifecycleOwner }
            ?: ExposureDispatcher(fragment.viewLifecycleOwner.lifecycleScope).also {
                owner = fragment.viewLifecycleOwner
                dispatcher = it
            }
}
