/*
 * Gives a view model a single entry point, process, for events of type T.
 */
package com.alvito.bfd.lib.mvi

interface ViewModelContract<T> {
    fun process(ev: T)
}
