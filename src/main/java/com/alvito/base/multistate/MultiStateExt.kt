/*
 * Adds bindMultiState to any View or Activity, wrapping it in a MultiStateContainer through
 * MultiStatePage. The retry listener defaults to one that does nothing.
 */
package com.alvito.base.multistate

import android.app.Activity
import android.view.View

import com.zy.multistatepage.MultiStateContainer
import com.zy.multistatepage.MultiStatePage
import com.zy.multistatepage.OnRetryEventListener

/**
 * The no-op default lets callers that never handle retry leave the argument out.
 */
fun View.bindMultiState(onRetryEventListener: OnRetryEventListener = OnRetryEventListener {  }): MultiStateContainer = MultiStatePage.bindMultiState(this, onRetryEventListener)

fun Activity.bindMultiState(onRetryEventListener: OnRetryEventListener = OnRetryEventListener {  }): MultiStateContainer = MultiStatePage.bindMultiState(this, onRetryEventListener)
