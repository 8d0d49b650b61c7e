/*
 * Shows a full-screen care popup that plays an SVGA animation once, with the same tap routing as
 * the GIF variant. When popupTemplateId is "3" the animation is loaded from a fixed asset URL, and
 * otherwise from model.insidePic. onCreate binds the layout, starts the decode and then wires the
 * tap handler. Each close is reported through DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import android.text.TextUtils
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.svg.SVGAParser
import com.alvito.lib.svg.SVGAVideoEntity
import com.alvito.main.R
import com.alvito.main.databinding.MainNewBlessingSvgaDialogBinding
import com.alvito.main.model.CarePopupVO
import com.lxj.xpopup.impl.FullScreenPopupView
import java.net.MalformedURLException
import java.net.URL

/**
 * @Description 新祝福弹窗
 */
class NewBlessingSvgaPopup(
    private val ctx: Context,
    private val model: CarePopupVO,
    private val dismissCallBack: DismissCallBack
) : FullScreenPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_new_blessing_svga_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        val mBind = MainNewBlessingSvgaDialogBinding.bind(popupImplView)

        loadSvgAnimation(mBind)
        // Runs after the decode call has returned or been caught, so the tap handler is wired even
        // when the URL is rejected.
        initListener(mBind)

    }

    private fun initListener(mBind: MainNewBlessingSvgaDialogBinding) {

        mBind.svgaIvBfdNewBlessingImage.setOnClickListener {
            // When onlyPopup is true the tap only closes the popup. Otherwise BIRTHDAY opens
            // linkUrl, signStatus 1 opens the welfare sign page, and any other case opens linkUrl;
            // an empty linkUrl skips navigation.
            if (!model.onlyPopup) {
                if (TextUtils.equals(model.sceneCode, "BIRTHDAY")) {
                    if (!TextUtils.isEmpty(model.linkUrl)) {
                        TurnUtilsKt.turnWeb(context, model.linkUrl, "")
                    }

                } else if (model.signStatus == 1) {
                    StartPageUtils.startWelfareSig(context)
                } else {
                    if (!TextUtils.isEmpty(model.linkUrl)) {
                        TurnUtilsKt.turnWeb(context, model.linkUrl, "")
                    }

                }
            }
            // Runs on every tap, whether or not any navigation happened.
            dismiss()

        }
    }

    private fun loadSvgAnimation(mBind: MainNewBlessingSvgaDialogBinding) {
        try {
            // The loop count is set before decoding, so the animation plays a single time once
            // startAnimation runs.
            mBind.svgaIvBfdNewBlessingImage.loops = 1
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL(
                    if (TextUtils.equals(model.popupTemplateId, "3")) {
                        "https://cdn.example/static/prod/birthday/birth__home-spring.svga"
                    } else {
                        model.insidePic
                    }
                ),

                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mBind.svgaIvBfdNewBlessingImage.setVideoItem(videoItem)
                        mBind.svgaIvBfdNewBlessingImage.startAnimation()
                    }

                    override fun onError() {

                    }
                })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // The caller is notified after the parent class has finished its own dismiss handling.
        dismissCallBack.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }

}
