/*
 * Wraps one fragment as a no-argument function that returns that same instance.
 */
package com.alvito.main.fragment.category

import androidx.fragment.app.Fragment

class VirtualAggregationClassificationFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
