package com.alvito.common.utils

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that counts down a duration once a second and reports each tick split into days,
 * hours, minutes and seconds (two digits each; day is null while under a day). The timer stops
 * when the view is detached or a new count-down starts.
 */
open class CountDownTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun interface OnCountDownTickListener {
        fun onTick(
            millisUntilFinished: Long,
            day: String?,
            hour: String,
            minute: String,
            second: String,
            view: CountDownTextView
        )
    }

    private var timer: CountDownTimer? = null
    private var tickListener: OnCountDownTickListener? = null

    fun setOnCountDownTickListener(listener: OnCountDownTickListener?) {
        tickListener = listener
    }

    /**
     * Starts counting down [millis] milliseconds; zero or less reports one zero tick.
     */
    fun startCountDown(millis: Long) {
        timer?.cancel()
        if (millis <= 0) {
            tick(0)
            return
        }
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tick(millisUntilFinished)
            }

            override fun onFinish() {
                tick(0)
            }
        }.start()
    }

    fun cancelCountDown() {
        timer?.cancel()
        timer = null
    }

    private fun tick(millis: Long) {
        val totalSeconds = millis / 1000
        val days = totalSeconds / 86400
        val hours = totalSeconds % 86400 / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        tickListener?.onTick(
            millis,
            if (days > 0) days.toString() else null,
            two(hours), two(minutes), two(seconds),
            this
        )
    }

    private fun two(value: Long): String = if (value < 10) "0$value" else value.toString()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelCountDown()
    }
}
