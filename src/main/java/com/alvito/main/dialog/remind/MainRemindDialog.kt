/*
 * Shows a notice popup from a NoticePopupVO, either as text (type 2) or as a clickable image, and
 * closes it automatically after showDuration seconds. The countdown timer is created and started
 * during construction, and each tick writes the remaining seconds into count_down. A tap toggle
 * flips checked and swaps the ignore icon. Every way of closing the popup runs the overridden
 * dismiss, which cancels the timer, calls MainDialogShowManager.pollShow() and passes checked to
 * callback.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.NoticePopupVO
import com.alvito.main.utils.MainDialogShowManager
import pl.droidsonroids.gif.GifImageView

class MainRemindDialog constructor(
    context: Context,
    model: NoticePopupVO,
    callback: DismissCallBack
) : Dialog(context, R.style.base_dialog) {

    /**
     * Starts false, is flipped by check_container, and is reported through callback.dismiss.
     */
    private var checked = false
    var callback: DismissCallBack
    private var countDownTimer: CountDownTimer? = null

    init {
        this.callback = callback

        // 弹出框显示倒计时
        countDownTimer = object : CountDownTimer(model.showDuration * 1000L, 1000L) {

            // The label rounds up, so 4500 ms left gives 4 + 1 = "5s".
            override fun onTick(millisUntilFinished: Long) {
                if (findViewById<TextView>(R.id.count_down) != null) {
                    findViewById<TextView>(R.id.count_down).text =
                        "${millisUntilFinished / 1000 + 1}s"
                }
            }

            // A timeout closes the popup through the same dismiss override as a tap.
            override fun onFinish() {
                dismiss()
            }
        }
        setContentView(R.layout.main_remind_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        findViewById<TextView>(R.id.remind_confirm).setOnClickListener {
            dismiss()
        }

        // Each tap flips checked and shows the matching selected or unselected background on
        // ignore.
        findViewById<LinearLayout>(R.id.check_container).setOnClickListener {
            if (checked) {
                checked = false
                findViewById<TextView>(R.id.ignore).setBackgroundResource(R.mipmap.base_update_apk_unselect)
            } else {
                checked = true
                findViewById<TextView>(R.id.ignore).setBackgroundResource(R.mipmap.base_update_apk_selected)
            }
        }

        findViewById<TextView>(R.id.content).setMovementMethod(ScrollingMovementMethod.getInstance());

        // The timer counts from construction, not from show(); closing the popup any way cancels
        // it through this listener.
        countDownTimer?.start()
        setOnDismissListener {
            countDownTimer?.cancel()
        }

        setDatas(model)
    }

    private fun setDatas(model: NoticePopupVO) {
        // type 2 selects the text layout, and any other value selects the image layout.
        if (model.type == 2) {
            setDataText(model)
        } else {
            setImageData(model)
        }
        // Tapping the content opens h5Link and closes the popup; with no link, the tap does
        // nothing.
        findViewById<TextView>(R.id.content).setOnClickListener {
            if (!TextUtils.isEmpty(model.h5Link)) {
                TurnUtilsKt.turnWeb(context, model.h5Link, "")
                dismiss()
            }
        }
    }

    private fun setImageData(model: NoticePopupVO) {
        if (!TextUtils.isEmpty(model.h5PicUrl)) {
            Glide.with(findViewById<GifImageView>(R.id.top_image))
                .load(model.h5PicUrl)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(findViewById<ImageView>(R.id.top_image))
        }
        // A tap on the image behaves like a tap on the content.
        findViewById<GifImageView>(R.id.top_image).setOnClickListener {
            if (!TextUtils.isEmpty(model.h5Link)) {
                TurnUtilsKt.turnWeb(context, model.h5Link, "")
                dismiss()
            }
        }
    }

    private fun setDataText(model: NoticePopupVO) {
        // Text mode hides the image; an empty title or content keeps the layout's text.
        findViewById<GifImageView>(R.id.top_image).visibility = View.GONE
        if (!TextUtils.isEmpty(model.popupTitle)) {
            findViewById<TextView>(R.id.title).text = model.popupTitle
        }
        if (!TextUtils.isEmpty(model.popupContent)) {
            findViewById<TextView>(R.id.content).text = model.popupContent
        }
    }

    /**
     * Stops the ticks when the window goes away, even without a dismiss call.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer?.cancel()
    }

    /**
     * The order is close, stop the timer, pollShow, then report checked; cancelling a timer that
     * is already cancelled has no effect.
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer?.cancel()
        MainDialogShowManager.pollShow()
        callback.dismiss(checked)
    }

    /**
     * check is true when the toggle was on at close time.
     */
    interface DismissCallBack {
        fun dismiss(check: Boolean)
    }

}
