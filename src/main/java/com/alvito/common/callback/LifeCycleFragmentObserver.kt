/*
 * Lifecycle observer base that adds an optional, by-default-empty view-destroyed hook.
 */
package com.alvito.common.callback

import androidx.lifecycle.LifecycleEventObserver

abstract class LifeCycleFragmentObserver:LifecycleEventObserver {
    open fun onViewDestroy(){}
}
