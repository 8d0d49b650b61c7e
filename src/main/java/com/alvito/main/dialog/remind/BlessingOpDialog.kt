/*
 * Shows a centered blessing popup built from a CarePopupVO. The constructor inflates the layout,
 * wires the close button and calls setData, which fills each view and then hands off to
 * setListener to wire the action button. Touches outside the dialog do not cancel it, and the
 * close and action buttons are the only views wired to close it. Both go through the overridden
 * dismiss, which notifies the DismissCallBack after the dialog itself has closed.
 */
package com.alvito.main.dialog.remind

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.common.utils.turnWeb
import com.alvito.main.R
import com.alvito.main.model.CarePopupVO
import com.github.easyview.EasyImageView

class BlessingOpDialog(context: Context,  model: CarePopupVO, var callback: DismissCallBack): Dialog(context, R.style.base_dialog) {
    /**
     * Invoked from the overridden dismiss once the base dialog has closed, whichever button
     * triggered it.
     */
    fun interface DismissCallBack{
        fun dismiss()
    }
    init {
        setContentView(R.layout.main_blessing_op_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<ImageView>(R.id.close_bt).setOnClickListener {
            dismiss()
        }
        setData(model)
    }

    private fun setData(model: CarePopupVO){
        // The top image is shown and loaded only when insidePic is non-empty, and the decoded
        // resource is cached on disk; otherwise the view is set to GONE so it takes no space.
        if(!TextUtils.isEmpty(model.insidePic)) {
            findViewById<EasyImageView>(R.id.top_image).visibility = View.VISIBLE
            Glide.with(findViewById<EasyImageView>(R.id.top_image))
                .load(model.insidePic)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(findViewById<EasyImageView>(R.id.top_image))
        }else{
            findViewById<EasyImageView>(R.id.top_image).visibility = View.GONE
        }
        if(!TextUtils.isEmpty(model.callName)){
            // A colon is appended, so a callName of "Team" shows "Team:"; when callName is empty
            // the view keeps its layout text.
            findViewById<TextView>(R.id.tv_bless_title).text = model.callName + ":"
        }
        if(!TextUtils.isEmpty(model.content)){
            findViewById<TextView>(R.id.tv_bless_content).text = model.content
        }
        // The builder stays empty when cardKindName is empty, so the card view then shows empty
        // text rather than its layout text.
        val buffer = StringBuilder()
        if (!TextUtils.isEmpty(model.cardKindName)) {
            buffer.append(model.cardKindName)
        }
        findViewById<TextView>(R.id.tv_bless_card).text = buffer

        // An empty welfareStr hides the whole lineNum row; the count text is written only when
        // there is a value to show.
        if (TextUtils.isEmpty(model.welfareStr)) {
            findViewById<LinearLayout>(R.id.lineNum).visibility = View.GONE
        } else findViewById<TextView>(R.id.tv_bless_count_string).text = model.welfareStr
        // A text signature takes priority over an image: a signName of "Team" shows "--Team".
        // signPic is loaded and made visible only when signName is empty.
        if(!TextUtils.isEmpty(model.signName)){
            findViewById<TextView>(R.id.tv_bless_signName).text = "--" + model.signName
        }else if(!TextUtils.isEmpty(model.signPic)){
            Glide.with(findViewById<ImageView>(R.id.iv_blessing_sign))
            .load(model.signPic)
            .into(findViewById<ImageView>(R.id.iv_blessing_sign))
            findViewById<ImageView>(R.id.iv_blessing_sign).visibility = View.VISIBLE
        }
        // buttonContent is assigned without an empty check, and the listener is wired only after
        // all views are filled.
        findViewById<TextView>(R.id.tv_accept_bless).text = model.buttonContent
        setListener(model)
    }
    private fun setListener(model: CarePopupVO){
        findViewById<TextView>(R.id.tv_accept_bless).setOnClickListener {
            // When onlyPopup is true the button just closes the dialog. Otherwise a signStatus of
            // 1 opens the welfare sign page, and any other value opens linkUrl as a web page if it
            // is non-empty. dismiss runs in every case.
            if(!model.onlyPopup){
                if(model.signStatus == 1){
                    StartPageUtils.startWelfareSig(context)
                }else{
                    if(!TextUtils.isEmpty(model.linkUrl))context.turnWeb(model.linkUrl, "")
                }
            }
            dismiss()
        }
    }

    override fun dismiss() {
        // The base dialog is closed first so the callback runs only after the popup has gone.
        super.dismiss()
        callback.dismiss()
    }
}
