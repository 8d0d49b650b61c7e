/*
 * Wraps an activity as a no-argument function returning its ViewModelStore, read from the activity
 * on each invocation.
 */
package com.alvito.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
