/*
 * Plays a three-step SVGA sequence in a full-screen popup, decoding each animation from a remote
 * URL. The first plays on open and reveals the first tap target once decoded. Tapping it shows the
 * second view, which plays once. When that finishes, the third is decoded and shown together with
 * the second tap target, which opens the model's linkUrl and dismisses. One view binding is passed
 * between all the methods. A decode error is ignored, so the sequence simply stops at that step.
 * Dismissal notifies the DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import android.util.Log
import android.view.View
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.svg.SVGACallback
import com.alvito.lib.svg.SVGAParser
import com.alvito.lib.svg.SVGAVideoEntity
import com.alvito.main.R
import com.alvito.main.databinding.MainMidAutumnRitualSvgaDialogBinding
import com.alvito.main.model.CarePopupVO
import com.lxj.xpopup.impl.FullScreenPopupView
import java.net.MalformedURLException
import java.net.URL

class MidAutumnRitualSvgaPopup(
    private val ctx: Context,
    private val model: CarePopupVO?,
    private val dismissCallBack: DismissCallBack
) : FullScreenPopupView(ctx) {
    interface DismissCallBack {
        fun dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.main_mid_autumn_ritual_svga_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()

    }

    /**
     * setOnClickListener replaces any earlier listener, so this one for the first tap target is
     * the one that stays. It runs after the identical listener set in initView.
     */
    private fun initListener(mBind: MainMidAutumnRitualSvgaDialogBinding) {
        mBind.tvClickSvgaMidAutumnOne.setOnClickListener {
            mBind.tvClickSvgaMidAutumnOne.visibility = View.GONE
            mBind.svgaMidAutumnTwo.visibility = View.VISIBLE
            loadSvgAnimationTwo(mBind)
        }
        mBind.tvClickSvgaMidAutumnTwo.setOnClickListener {
            // If model or its linkUrl is null, the tap does nothing and the popup stays open.
            model?.linkUrl?.let {
                TurnUtilsKt.turnWeb(context, it, "")
                dismiss()
            }
        }

    }

    private fun initView() {
        // Binds to popupImplView, the layout inflated from getImplLayoutId, so every view below
        // comes from that one layout.
        val mBind = MainMidAutumnRitualSvgaDialogBinding.bind(popupImplView)
        mBind.tvClickSvgaMidAutumnOne.setOnClickListener {
            mBind.tvClickSvgaMidAutumnOne.visibility = View.GONE
            mBind.svgaMidAutumnTwo.visibility = View.VISIBLE
            loadSvgAnimationTwo(mBind)
        }
        // Listeners are attached before loading starts, but the first tap target becomes visible
        // only when the first animation has decoded.
        initData(mBind)
        loadSvgAnimationOne(mBind)
    }

    private fun initData(mBind: MainMidAutumnRitualSvgaDialogBinding) {
        initListener(mBind)
    }

    private fun loadSvgAnimationOne(mBind: MainMidAutumnRitualSvgaDialogBinding) {
        try {
            // The shared parser is initialized with the context before each decode call.
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL("https://assets.example/end/src/res_mid_autumn_one.svga"),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mBind.svgaMidAutumnOne.videoItem = videoItem
                        mBind.svgaMidAutumnOne.startAnimation()
                        // The first tap target is revealed only here, so the user cannot start
                        // step two before step one is on screen.
                        mBind.tvClickSvgaMidAutumnOne.visibility = View.VISIBLE
                    }

                    // On a failed decode nothing is shown, and the first tap target never appears.
                    override fun onError() {
                    }
                })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    private fun loadSvgAnimationTwo(mBind: MainMidAutumnRitualSvgaDialogBinding) {
        try {
            // Setting one loop before playback makes the animation end, so onFinished fires and
            // chains to the third step.
            mBind.svgaMidAutumnTwo.loops = 1
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL("https://assets.example/end/src/res_mid_autumn_two.svga"),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        mBind.svgaMidAutumnTwo.videoItem = videoItem
                        mBind.svgaMidAutumnTwo.startAnimation(object : SVGACallback {
                            /**
                             * 动画暂停回调
                             */
                            override fun onPause() {
                                Log.e("svgaMidAutumnTwo", "onPause")
                            }

                            /**
                             * 动画结束回调
                             */
                            override fun onFinished() {
                                // Finishing step two is the only trigger that loads the third
                                // animation.
                                loadSvgAnimationThree(mBind)
                            }

                            /**
                             * 动画重复播放回调
                             */
                            override fun onRepeat() {
                                Log.e("svgaMidAutumnTwo", "onRepeat")
                            }

                            /**
                             * 动画每一帧动画回调
                             * @param frame 当前动画帧数
                             * @param percentage 当前动画进度
                             */
                            override fun onStep(frame: Int, percentage: Double) {
                                Log.e("svgaMidAutumnTwo", "onStep=${percentage}")
                            }
                        })
                    }

                    // If this decode fails, step three is never reached and the link target stays
                    // hidden.
                    override fun onError() {
                    }
                })
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
    }

    internal fun loadSvgAnimationThree(mBind: MainMidAutumnRitualSvgaDialogBinding) {
        try {
            SVGAParser.shareParser().init(ctx)
            SVGAParser.shareParser().decodeFromURL(
                URL("https://assets.example/end/src/res_mid_autumn_three.svga"),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The third view and the second tap target appear only after decoding
                        // succeeds, so the link cannot be opened earlier.
                        mBind.svgaMidAutumnThree.visibility = View.VISIBLE
                        mBind.tvClickSvgaMidAutumnTwo.visibility = View.VISIBLE
                        mBind.svgaMidAutumnThree.videoItem = videoItem
                        mBind.svgaMidAutumnThree.startAnimation()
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
        dismissCallBack.dismiss()
    }
}
