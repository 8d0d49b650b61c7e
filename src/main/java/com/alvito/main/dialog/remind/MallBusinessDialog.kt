/*
 * Shows a full-width notice popup from a possibly null NoticePopupVO, with a close button and an
 * image that can open a web link. The close button is wired before setData, so the dialog can
 * still be closed when the model is null and nothing gets filled. dismiss is overridden to notify
 * the DismissCallBack after the dialog closes.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.common.utils.turnWeb
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.NoticePopupVO
import pl.droidsonroids.gif.GifImageView

class MallBusinessDialog(
    context: Context,
    model: NoticePopupVO?,
    var callback: DismissCallBack
) :
    Dialog(context, R.style.base_dialog) {

    interface DismissCallBack {
        fun dismiss()
    }

    init {
        setContentView(R.layout.main_mall_business_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<ImageView>(R.id.close_bt).setOnClickListener {
            dismiss()
        }
        setData(model)
    }

    private fun setData(model: NoticePopupVO?) {
        model?.let {
            // The picture loads only when popPic is non-empty and is center-cropped. The link tap
            // is wired only when there is a picture and link is non-null, so a non-null empty link
            // is still wired.
            if (!TextUtils.isEmpty(it.popPic)) {
                Glide.with(findViewById<GifImageView>(R.id.top_image))
                    .load(it.popPic)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .centerCrop()
                    .into(findViewById<GifImageView>(R.id.top_image))
                if (it.link != null) {
                    findViewById<GifImageView>(R.id.top_image).setOnClickListener { _ ->
                        context.turnWeb(it.link, "", typePartLoading= LoadingDelegate.typePartLoading)
                        dismiss()
                    }
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        callback.dismiss()
    }
}
