/*
 * Shows a centered birthday gift popup with a tappable GIF, and opens the gift page on its own
 * when a countdown started in the constructor runs out. Tapping the image and the timer finishing
 * both go through startGift, which passes the model to the gift page as JSON and then dismisses.
 * dismiss and detachment from the window both cancel the timer, so it does not fire later.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.main.R
import com.alvito.main.model.BirthdayGiftPopupVO
import pl.droidsonroids.gif.GifImageView

class GifDialog(context: Context, var model:BirthdayGiftPopupVO, var callback: DismissCallBack) :
    Dialog(context, R.style.base_dialog) {

    // Opens the gift page automatically once the countdown runs out
    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                Log.i("","")
            }

            override fun onFinish() {
                startGift()
            }
        }

    init {
        setContentView(R.layout.main_gif_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        if (!TextUtils.isEmpty(model.giftBoxUrl)) {
            Glide.with(findViewById<GifImageView>(R.id.top_image))
                    .load(model.giftBoxUrl)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(findViewById<GifImageView>(R.id.top_image))
        }
        findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
            dismiss()
        }
        // The tap listener is attached even when giftBoxUrl was empty and no image was loaded.
        findViewById<GifImageView>(R.id.top_image).setOnClickListener {
            startGift()

        }
        countDownTimer.start()
    }

    /**
     * Serializes the whole model and passes it as params with the source "popup". The dismiss that
     * follows cancels the timer, so a tap before the countdown ends does not open the page a
     * second time.
     */
    fun startGift() {
        val data = LocalJsonUtils.bean2Json(model)
        StartPageUtils.startBirthdayReceiveGiftPage(context, "popup", params = data)
        dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countDownTimer.cancel()
    }

    override fun dismiss() {
        // Closing happens first, then the timer is stopped, and only then is the caller notified.
        super.dismiss()
        countDownTimer.cancel()
        callback.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }
}
