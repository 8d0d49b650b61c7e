/*
 * Gets a ViewModelStore lazily: each call runs the owner producer again and reads that owner's
 * current viewModelStore, so the owner is not fixed when this object is constructed.
 */
package com.alvito.main.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val ownerProducer: Function0<out ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner = ownerProducer()
        return owner.viewModelStore
    }
}
