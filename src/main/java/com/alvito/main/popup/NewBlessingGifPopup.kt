/*
 * Shows a full-screen care popup whose picture comes from model.insidePic and is loaded as a GIF
 * or a PNG depending on the file extension. onCreate binds the inflated layout, wires the tap
 * handler, then starts the image load. A GIF is decoded as a GifDrawable, limited to one loop and
 * restarted from its first frame before it is set on the view, while a PNG goes straight into the
 * view. A tap routes by onlyPopup, sceneCode and signStatus, then closes, and each close is
 * reported through DismissCallBack.
 */
package com.alvito.main.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.databinding.MainNewBlessingGifDialogBinding
import com.alvito.main.model.CarePopupVO
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * @Description 新祝福弹窗
 */
class NewBlessingGifPopup(
    private val ctx: Context,
    private val model: CarePopupVO,
    private val dismissCallBack: DismissCallBack
) : FullScreenPopupView(ctx) {

    override fun getImplLayoutId(): Int {
        return R.layout.main_new_blessing_gif_dialog
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        val mBind = MainNewBlessingGifDialogBinding.bind(popupImplView)
        initListener(mBind)
        initGifView(mBind)
    }

    private fun initGifView(mBind: MainNewBlessingGifDialogBinding) {
        // The match is exact and case-sensitive: "a/b.gif" gives "gif", but "a/b.GIF" gives "GIF"
        // and "x.gif?v=2" gives "gif?v=2", so neither loads anything. A null insidePic matches no
        // branch.
        if (model.insidePic?.substringAfterLast(".") == "gif") {
            // Glide.with(this) ties the request to this view's lifecycle.
            Glide.with(this).asGif().load(model.insidePic).listener(object :
                RequestListener<GifDrawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide carry on with its normal failure handling, and
                    // the target below then receives no drawable.
                    return false
                }

                // Runs before the target gets the drawable, so the loop count of 1 is already set
                // when playback starts.
                override fun onResourceReady(
                    resource: GifDrawable?,
                    model: Any?,
                    target: Target<GifDrawable?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // 设置GIF图片播放次数
                    resource?.setLoopCount(1)

                    //监听gif播放完成回调
                    resource?.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
                        override fun onAnimationStart(drawable: Drawable?) {
                            super.onAnimationStart(drawable)
                        }

                        override fun onAnimationEnd(drawable: Drawable?) {
                            super.onAnimationEnd(drawable)
                        }
                    })
                    // Returning false lets Glide pass the resource on to the target's
                    // onResourceReady.
                    return false
                }
            }).into(object : SimpleTarget<GifDrawable?>() {
                // A custom target is used instead of into(imageView) so the drawable can be
                // restarted from frame one before it is shown.
                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable?>?
                ) {
                    resource.startFromFirstFrame() // 播放
                    mBind.eivBfdNewBlessingImage.setImageDrawable(resource)
                }
            })
        } else if (model.insidePic?.substringAfterLast(".") == "png") {
            // A PNG uses Glide's default loading straight into the image view.
            Glide.with(this).load(model.insidePic).into(mBind.eivBfdNewBlessingImage)
        }
    }

    private fun initListener(mBind: MainNewBlessingGifDialogBinding) {
        mBind.eivBfdNewBlessingImage.setOnClickListener {
            // When onlyPopup is true the tap only closes the popup. The BIRTHDAY scene is checked
            // before signStatus, so a BIRTHDAY item with signStatus 1 still opens linkUrl rather
            // than the welfare sign page.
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

    override fun onDismiss() {
        super.onDismiss()
        // The caller is notified after the parent class has finished its own dismiss handling.
        dismissCallBack.dismiss()
    }

    interface DismissCallBack {
        fun dismiss()
    }

}
