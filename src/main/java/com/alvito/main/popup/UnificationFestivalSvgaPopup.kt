/*
 * Shows a full-screen popup that plays, one after another, the SVGA animations listed in the JSON
 * template material of a CarePopupVO. initData parses the template, starts the overall background
 * music and loads the first material. loadSvgAnimationOne decodes that material's URL and then
 * either plays it and advances when it finishes, or starts it and waits for a tap on a placed
 * "next" view or on the animation view. currentPosition and tempLis are shared by these callbacks:
 * each advance raises the index, reveals the matching image view and loads the next material.
 * After the last material the popup dismisses, opening linkUrl first unless onlyPopup is true.
 */
package com.alvito.main.popup

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.alvito.common.utils.AudioPlayerManager
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.svg.SVGACallback
import com.alvito.lib.svg.SVGAImageView
import com.alvito.lib.svg.SVGAParser
import com.alvito.lib.svg.SVGAVideoEntity
import com.alvito.main.R
import com.alvito.main.databinding.MainUnificationFestivalSvgaPopupBinding
import com.alvito.main.model.CarePopupVO
import com.alvito.main.model.PopupTemplateMaterialModel
import com.alvito.main.model.PopupTemplateVO
import com.lxj.xpopup.impl.FullScreenPopupView
import java.net.MalformedURLException
import java.net.URL

/**
 * @description SVGA动画弹窗
 */
class UnificationFestivalSvgaPopup(
    private val ctx: Context,
    private val model: CarePopupVO?,
    private val dismissCallBack: DismissCallBack
) : FullScreenPopupView(ctx) {
    override fun getImplLayoutId(): Int = R.layout.main_unification_festival_svga_popup

    /**
     * The binding needs popupImplView, which is only inflated by this point, so binding happens
     * here.
     */
    override fun onCreate() {
        super.onCreate()
        initBind()
    }

    /**
     * Index into tempLis of the material being shown; svgaImageView also uses it to pick the view.
     */
    private var currentPosition = 0
    /**
     * Stays an empty list when the template has no materials, so the range checks below stop any
     * loading.
     */
    private var tempLis = arrayListOf<PopupTemplateMaterialModel>()
    /**
     * Set in onDismiss and read by the delayed music runnable, which may fire after the popup has
     * closed.
     */
    private var dismissed = false

    private fun initBind() {
        val mBind = MainUnificationFestivalSvgaPopupBinding.bind(popupImplView)

        initData(mBind)
    }


    private fun initData(mBind: MainUnificationFestivalSvgaPopupBinding) {
        // model and its popupTemplateMaterial may be null, so vo and everything read from it are
        // handled as nullable.
        val vo = LocalJsonUtils.json2bean(model?.popupTemplateMaterial, PopupTemplateVO::class.java)
        val backgroundMusic = vo?.backgroundMusic
        val showModel = vo?.materials
        if (showModel?.isNotEmpty() == true) {
            tempLis = showModel
        }
        // For an empty list size - 1 is -1, so 0 <= -1 fails and neither the animation nor the
        // music starts.
        if (currentPosition <= (tempLis.size - 1) && currentPosition >= 0) {
            loadSvgAnimationOne(mBind, tempLis[currentPosition])
            // This track uses the key "backgroundMusicAll", which differs from the per-material
            // "backgroundMusic" key started later.
            AudioPlayerManager.startPlaying("backgroundMusicAll", backgroundMusic, true)
        }
    }

    private fun loadSvgAnimationOne(
        mBind: MainUnificationFestivalSvgaPopupBinding,
        popupTemplateMaterialModel: PopupTemplateMaterialModel
    ) {
        try {
            // Auto-advancing materials play a single loop so that onFinished is reached. Other
            // materials set loops to 0.
            val view = svgaImageView(mBind, currentPosition).apply {
                loops = if (popupTemplateMaterialModel.nextAutoPlay == true) 1 else 0
            }
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL(popupTemplateMaterialModel.animationUrl),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The decoded item is attached before startAnimation so that the view has
                        // something to play.
                        view.setVideoItem(videoItem)
                        if (popupTemplateMaterialModel.nextAutoPlay == true) {
                            // In auto-advance mode the "next" view stays hidden, because advancing
                            // happens in onFinished.
                            mBind.tvNextAutoPlay.isVisible = false
                            view.startAnimation(object : SVGACallback {
                                override fun onPause() {
                                    Log.e("svgaIvAnimationUrlView", "onPause")
                                }

                                override fun onFinished() {
                                    // With 3 materials, positions 0 and 1 advance; at position 2
                                    // the test 2 < 2 fails and the end branch runs.
                                    if (currentPosition < tempLis.size - 1 && currentPosition >= 0) {
                                        currentPosition += 1
                                        svgaImageView(mBind, currentPosition).isVisible = true
                                        loadSvgAnimationOne(mBind, tempLis[currentPosition])
                                    } else {
                                        // If onlyPopup is false and linkUrl is null, nothing
                                        // happens and the popup stays open.
                                        if (model?.onlyPopup == true)
                                            dismiss()
                                        else model?.linkUrl?.let {
                                            TurnUtilsKt.turnWeb(context, it, "")
                                            dismiss()
                                        }
                                    }
                                }

                                override fun onRepeat() {
                                    Log.e("svgaIvAnimationUrlView", "onRepeat")
                                }

                                override fun onStep(frame: Int, percentage: Double) {
                                    Log.e("svgaIvAnimationUrlView", "onStep=$percentage")
                                }

                            })
                            val backgroundMusic = popupTemplateMaterialModel.backgroundMusic
                            val backgroundMusicPosition = popupTemplateMaterialModel.backgroundMusicPosition
                            // postDelayed takes milliseconds, so backgroundMusicPosition is the
                            // delay after the animation starts. A value of 0 plays the music as
                            // soon as the posted runnable runs.
                            if (backgroundMusic != null && backgroundMusicPosition >= 0) {
                                view.postDelayed({
                                    if (!dismissed) {
                                        AudioPlayerManager.startPlaying("backgroundMusic", backgroundMusic)
                                    }
                                }, backgroundMusicPosition)
                            }
                        } else {
                            // Manual-advance mode: the animation starts and the user moves on with
                            // a tap.
                            view.startAnimation()
                            val nextPlayPosition = popupTemplateMaterialModel.nextPlayPosition
                            // the "next" button is only placed when a position other than (0, 0) is given
                            if (nextPlayPosition != null && nextPlayPosition.size >= 2 &&
                                (nextPlayPosition[0] != 0 || nextPlayPosition[1] != 0)
                            ) {
                                // If the y coordinate is null, the !! below throws, the catch
                                // hides the "next" view, and control falls through to tap-on-view
                                // advancing.
                                try {
                                    mBind.tvNextAutoPlay.isVisible = true
                                    val params =
                                        RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(200f))
                                    params.setMargins(
                                        0,
                                        (ScreenUtils.getScreenHeight() / 500f * (nextPlayPosition[1]!! / 3)).toInt(),
                                        0,
                                        0
                                    )
                                    mBind.tvNextAutoPlay.layoutParams = params
                                    mBind.tvNextAutoPlay.setOnClickListener {
                                        if (currentPosition < tempLis.size - 1 && currentPosition >= 0) {
                                            currentPosition += 1
                                            svgaImageView(mBind, currentPosition).isVisible = true
                                            loadSvgAnimationOne(mBind, tempLis[currentPosition])
                                        } else {
                                            if (model?.onlyPopup == true)
                                                dismiss()
                                            else model?.linkUrl?.let {
                                                TurnUtilsKt.turnWeb(context, it, "")
                                                dismiss()
                                            }
                                        }
                                    }
                                    // Returning here skips the tap-on-view fallback below, so only
                                    // the placed "next" view advances.
                                    return
                                } catch (e: Exception) {
                                    mBind.tvNextAutoPlay.isVisible = false
                                }

                            }
                            mBind.tvNextAutoPlay.isVisible = false
                            // Fallback path: a tap anywhere on the animation view advances the
                            // same way as onFinished does.
                            view.setOnClickListener {
                                if (currentPosition < tempLis.size - 1 && currentPosition >= 0) {
                                    currentPosition += 1
                                    svgaImageView(mBind, currentPosition).isVisible = true
                                    loadSvgAnimationOne(mBind, tempLis[currentPosition])
                                } else {
                                    if (model?.onlyPopup == true)
                                        dismiss()
                                    else model?.linkUrl?.let {
                                        TurnUtilsKt.turnWeb(context, it, "")
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }

                    override fun onError() {}
                }
            )
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps an index to one of four image views. Index 3 and above all map to the fourth view, so
     * the fifth and later materials reuse it.
     */
    private fun svgaImageView(mBind: MainUnificationFestivalSvgaPopupBinding, currentPosition: Int): SVGAImageView {
        return when (currentPosition) {
            0 -> {
                mBind.svgaIvAnimationUrlOne
            }
            1 -> {
                mBind.svgaIvAnimationUrlTwo
            }
            2 -> {
                mBind.svgaIvAnimationUrlThree
            }
            else -> {
                mBind.svgaIvAnimationUrlFourth
            }
        }

    }


    /**
     * Notifies the caller and closes audio through AudioPlayerManager; dismissed makes pending
     * music runnables do nothing.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissed = true
        dismissCallBack.dismiss()
        AudioPlayerManager.onPageClose()
    }

    interface DismissCallBack {
        fun dismiss()
    }
}
