/*
 * Plays a single birthday-gift SVGA animation, decoded from a remote URL, once inside a centered
 * popup. Tapping the animation opens the model's h5Link and dismisses, but only when the link is
 * non-empty. The popup may grow to the full screen width and up to 1624 dp in height. Dismissal
 * notifies the DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.svg.SVGAParser
import com.alvito.lib.svg.SVGAVideoEntity
import com.alvito.main.R
import com.alvito.main.databinding.MainNewBirthdayGiftSvgaDialogBinding
import com.alvito.main.model.BirthdayGiftPopupVO
import com.lxj.xpopup.core.CenterPopupView
import java.net.MalformedURLException
import java.net.URL

class NewBirthdayGiftSvgaPopup(
    private val ctx: Context,
    private val model: BirthdayGiftPopupVO,
    private val dismissCallBack: DismissCallBack
) : CenterPopupView(ctx) {
    interface DismissCallBack {
        fun dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_new_birthday_gift_svga_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        val mBind = MainNewBirthdayGiftSvgaDialogBinding.bind(popupImplView)
        // Loading starts before the listener is attached, but the decode finishes asynchronously,
        // and the view is tappable even while still blank.
        loadSvgAnimation(mBind)
        initListener(mBind)
    }

    private fun initListener(mBind: MainNewBirthdayGiftSvgaDialogBinding) {

        mBind.svgaIvBfdNewGiftImage.setOnClickListener {
            // A null or empty h5Link makes the tap a no-op, and the popup stays open.
            if (model.h5Link.isNullOrEmpty()) return@setOnClickListener
            TurnUtilsKt.turnWeb(context, model.h5Link, "")
            dismiss()
        }
    }

    private fun loadSvgAnimation(mBind: MainNewBirthdayGiftSvgaDialogBinding) {
        try {
            // One loop makes the animation play once and stop on its last frame.
            mBind.svgaIvBfdNewGiftImage.loops = 1
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL("https://assets.example/end/src/receive-birth-gift.svga"),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mBind.svgaIvBfdNewGiftImage.videoItem = videoItem
                        mBind.svgaIvBfdNewGiftImage.startAnimation()
                    }

                    // A failed decode leaves the view empty, and taps still follow the link.
                    override fun onError() {
                    }
                })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissCallBack.dismiss()
    }

    /**
     * Lets the popup be as wide as the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getMaxHeight(): Int {
        // 1624 dp is converted to pixels for the device density, so at density 2.0 the limit is
        // 3248 px.
        return SizeUtils.dp2px(1624f)
    }
}
