/*
 * Wraps one Fragment as a zero-argument function that returns that same instance on every call.
 */
package com.alvito.baifude.mod.multitabmall.fragment

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
