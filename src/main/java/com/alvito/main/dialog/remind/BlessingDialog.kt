/*
 * Shows a centred popup built from a CarePopupVO, with a top image, a title, scrollable content, a
 * card and welfare line, a signature shown as text or as an image, and a confirm button. The
 * button's label and its click action both depend on whether signStatus equals 1. Touching outside
 * does not close the popup. The close button and the confirm button both end in the overridden
 * dismiss, which notifies callback after the dialog closes.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.main.R
import com.alvito.main.model.CarePopupVO
import pl.droidsonroids.gif.GifImageView

class BlessingDialog(
    context: Context,
    model: CarePopupVO,
    var callback: DismissCallBack
) : Dialog(context, R.style.base_dialog) {
    init {
        setContentView(R.layout.main_blessing_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        findViewById<ImageView>(R.id.close_bt).setOnClickListener {
            dismiss()
        }

        // Lets tv_content scroll its text by touch when the text is longer than the view can show.
        findViewById<TextView>(R.id.tv_content).setMovementMethod(ScrollingMovementMethod.getInstance());

        setData(model)
    }

    private fun setData(model: CarePopupVO) {
        if (!TextUtils.isEmpty(model.insidePic)) {
            // RESOURCE caches only the decoded result on disk, not the source data; when insidePic
            // is empty, top_image keeps its layout image.
            Glide.with(findViewById<GifImageView>(R.id.top_image))
                .load(model.insidePic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(findViewById<ImageView>(R.id.top_image))
        }

        if (!TextUtils.isEmpty(model.callName)) {
            // Adds a colon to the title, so callName "X" becomes "X:"; when callName is empty, the
            // layout's text stays.
            findViewById<TextView>(R.id.tv_title).text = "${model.callName}:"
        }

        if (!TextUtils.isEmpty(model.content)) {
            findViewById<TextView>(R.id.tv_content).text = model.content
        }

        // Joins the kind name and welfareStr with two spaces, so "A" and "B" give "A  B"; with
        // only welfareStr there are no leading spaces, and with both empty blessing_num is
        // cleared.
        val cardStr = StringBuilder()
        if (!TextUtils.isEmpty(model.cardKindName)) {
            cardStr.append(model.cardKindName).append("  ")
        }

        if (!TextUtils.isEmpty(model.welfareStr)) {
            cardStr.append(model.welfareStr)
        }

        findViewById<TextView>(R.id.blessing_num).text = cardStr

        // 有署名显示署名，否则显示署名图片
        if (!TextUtils.isEmpty(model.signName)) {
            // Text takes priority, and signPic is loaded only when signName is empty; when both
            // are empty, neither view is made visible here.
            findViewById<TextView>(R.id.blessing_name).text = model.signName
            findViewById<TextView>(R.id.blessing_name).visibility = View.VISIBLE
        } else if (!TextUtils.isEmpty(model.signPic)) {
            Glide.with(findViewById<GifImageView>(R.id.blessing_image))
                .load(model.signPic)
                .into(findViewById<ImageView>(R.id.blessing_image))
            findViewById<GifImageView>(R.id.blessing_image).visibility = View.VISIBLE
        }
        // Only signStatus exactly 1 selects the sign-for label; null or any other value selects
        // go-and-look. The click handler repeats this test so that the label and the action match.
        if (model.signStatus == null || model.signStatus != 1) {
            findViewById<TextView>(R.id.confirm_bt).text = context.getString(R.string.text_go_and_look)
        } else {
            findViewById<TextView>(R.id.confirm_bt).text = context.getString(R.string.text_to_sign_for)
        }

        findViewById<TextView>(R.id.confirm_bt).setOnClickListener {
            if (model.signStatus == null || model.signStatus != 1) {
                // With no linkUrl, the click only closes the dialog.
                if (!TextUtils.isEmpty(model.linkUrl)) {
                    TurnUtilsKt.turnWeb(context, model.linkUrl, "")
                }
            } else {
               StartPageUtils.startWelfareSig(context)
            }
            dismiss()
        }
    }

    /**
     * The dialog closes before callback runs, and callback runs once for every call.
     */
    override fun dismiss() {
        super.dismiss()
        callback.dismiss()
    }

    /**
     * The caller implements this to learn that the dialog closed; no data is passed.
     */
    interface DismissCallBack {
        fun dismiss()
    }
}
