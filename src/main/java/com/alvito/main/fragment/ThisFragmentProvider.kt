/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.alvito.main.fragment

import androidx.fragment.app.Fragment

internal class ThisFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
