package com.alvito.common.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Job

/**
 * Ties a coroutine job or an Rx subscription to a lifecycle: it is cancelled or disposed when the
 * lifecycle is destroyed. Work that already ended is left alone.
 */
fun Job.lifeRecycle(lifecycle: Lifecycle): Job {
    onDestroy(lifecycle) { if (isActive) cancel() }
    return this
}

fun Disposable.lifeRecycle(lifecycle: Lifecycle): Disposable {
    onDestroy(lifecycle) { if (!isDisposed) dispose() }
    return this
}

@JvmName("lifeRecycleJob")
fun lifeRecycle(job: Job, lifecycle: Lifecycle): Job = job.lifeRecycle(lifecycle)

private fun onDestroy(lifecycle: Lifecycle, action: () -> Unit) {
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
        action()
        return
    }
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                action()
            }
        }
    })
}
