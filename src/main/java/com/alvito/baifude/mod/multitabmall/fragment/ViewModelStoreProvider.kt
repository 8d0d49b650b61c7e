/*
 * Turns a producer of a ViewModelStoreOwner into a function that returns that owner's
 * ViewModelStore, calling the producer on each invoke rather than once.
 */
package com.alvito.baifude.mod.multitabmall.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
