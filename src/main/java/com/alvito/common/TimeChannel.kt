package com.alvito.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A countdown bound to a lifecycle: every gaps ms it reports the elapsed time to receive(), and once
 * ends ms have passed it calls stop(). It ends with the owner's lifecycle without calling stop().
 */
class TimeChannel private constructor(
    private val lifecycleOwner: LifecycleOwner,
    private val ends: Long,
    private val gaps: Long,
    private val call: TimeChannelCall?
) {
    private var job: Job? = null

    fun start() {
        job?.cancel()
        job = lifecycleOwner.lifecycleScope.launch {
            var elapsed = 0L
            while (elapsed < ends) {
                delay(gaps)
                elapsed += gaps
                call?.receive(elapsed)
            }
            call?.stop()
        }
    }

    interface TimeChannelCall {
        /** ele: the ms elapsed since start */
        fun receive(ele: Long)

        fun stop()
    }

    class Builder(private val lifecycleOwner: LifecycleOwner) {
        private var ends = 0L
        private var gaps = 1000L
        private var call: TimeChannelCall? = null

        /** 总时长 单位 毫秒 */
        fun setEnds(ends: Long) = apply { this.ends = ends }

        /** 间隔时间 单位 毫秒 */
        fun setGaps(gaps: Long) = apply { this.gaps = if (gaps > 0) gaps else 1000L }

        fun setReceiveCall(call: TimeChannelCall) = apply { this.call = call }

        fun build() = TimeChannel(lifecycleOwner, ends, gaps, call)
    }
}
