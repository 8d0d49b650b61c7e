/*
 * Shows a screen-wide message banner that slides in from the top. The nested Builder holds the
 * text, callback and outside-touch setting, and the popup reads them when it is created. Tapping
 * the banner runs the callback, cancels the timer and dismisses it. If nobody taps, a three-second
 * timer dismisses it on its own. The timer is started in onCreate, so it only runs once the popup
 * is shown.
 */
package com.alvito.common.popup

import android.content.Context
import android.os.CountDownTimer
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.alvito.common.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation

class TaskMessageTipsPopup(
    val builder: Builder
) : PositionPopupView(builder.ctx) {

    interface Callback {
        fun confirm(popup: PositionPopupView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.common_task_message_tips_dialog
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }
    override fun onCreate() {
        super.onCreate()
        initView()
        initListener()

    }

    private fun initView() {
        findViewById<TextView>(R.id.tv_content).text = builder.txtContent

    }

    private fun initListener() {
        // Cancelling the timer before dismiss keeps onFinish from calling dismiss a second time
        // after a manual close.
        findViewById<RelativeLayout>(R.id.rl_task_message_tips).setOnClickListener {
            builder.callback?.confirm(this)
            countDownTimer.cancel()
            dismiss()
        }

        // 3 秒后自动关闭
        countDownTimer.start()
    }


    class Builder(val ctx: Context) {
        internal var callback: Callback? = null
        internal var txtContent: String? = null
        internal var touchOutside: Boolean? = true

        fun setContent(content: String?) = apply {
            this.txtContent = content
        }

        fun setCallback(call: Callback?) = apply {
            this.callback = call
        }

        fun setTouchOutside(touchOutside: Boolean?) = apply {
            this.touchOutside = touchOutside
        }

        /**
         * A new popup is built on every call and torn down on dismiss because of
         * isDestroyOnDismiss(true). touchOutside defaults to true, so a tap outside closes it
         * early unless the caller turns that off.
         */
        fun show(): PositionPopupView {
            val popup = TaskMessageTipsPopup(this@Builder)
            XPopup.Builder(ctx)
                .dismissOnTouchOutside(touchOutside)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    /**
     * Counts 3000 ms in 1000 ms steps; the ticks only log, and onFinish closes the popup. Each
     * popup instance owns its own timer.
     */
    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            Log.i("TAG", "onTick")
        }

        override fun onFinish() {
            dismiss()
        }
    }
}
