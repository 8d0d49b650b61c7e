/*
 * Shows a preview of a thank-you card before it is sent, filled from a ThankCardPopupVO, and
 * reports user actions through DismissCallBack. The constructor loads the layout, wires the close
 * and send buttons and fills the views. The caller must call setCallBack before the user presses
 * either button, because both paths read the lateinit callback. Sending hands the model to doSend
 * and leaves the dialog open. Closing runs the dialog's own dismiss first and then
 * callback.dismiss.
 */
package com.alvito.main.dialog.praise

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.bumptech.glide.Glide
import com.alvito.main.R
import com.alvito.main.model.ThankCardPopupVO
import com.github.easyview.EasyImageView
import com.github.easyview.EasyTextView

import java.text.DecimalFormat

/**
 * 赠送留言卡片弹框
 */
class SendThankCardDialog(context: Context, var model: ThankCardPopupVO) :
    Dialog(context, R.style.base_dialog) {

    /**
     * Reading it before setCallBack throws UninitializedPropertyAccessException, so it has to be
     * set before either button is used.
     */
    lateinit var callback: DismissCallBack

    /**
     * dismiss runs on every call to this dialog's dismiss(). doSend runs on each tap of the send
     * button, with the model given at construction.
     */
    interface DismissCallBack {
        fun dismiss()
        fun doSend(vo: ThankCardPopupVO)
    }

    init {
        setContentView(R.layout.main_send_thank_card_dialog)
        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<ImageView>(R.id.close_bt).setOnClickListener {
            dismiss()
        }
        findViewById<EasyTextView>(R.id.tv_send).setOnClickListener {
            sendCard()
        }
        findViewById<TextView>(R.id.tv_context).movementMethod = ScrollingMovementMethod.getInstance()
        setViewData(model)
    }

    fun setCallBack(c: DismissCallBack) {
        this.callback = c
    }

    private fun setViewData(model: ThankCardPopupVO) {
        if (!TextUtils.isEmpty(model.backgroundPic)) {
            Glide.with(findViewById<ImageView>(R.id.iv_background))
                .load(model.backgroundPic)
                .into(findViewById<ImageView>(R.id.iv_background))
        }
        // Names longer than 6 characters are cut to their first 6 plus "...": "Alexandria" (10
        // characters) becomes "Alexan...". A name of exactly 6 characters is shown whole.
        if (!TextUtils.isEmpty(model.callName)) {
            findViewById<TextView>(R.id.receive_name).text = if (model.callName!!.length > 6)
                "${model.callName!!.subSequence(0, 6)}..."
            else model.callName
        }
        if (!TextUtils.isEmpty(model.content)) {
            findViewById<TextView>(R.id.tv_context).text = model.content
        } else {
            findViewById<TextView>(R.id.tv_context).setText(context.getString(R.string.send_card_default_message))
            findViewById<TextView>(R.id.tv_context).setTextColor(ContextCompat.getColor(context,R.color.col_cccccc))
        }
        val build = SimplifySpanBuild("")
        var df = DecimalFormat("###################.###########");
        // Here the amount line is always built, unlike in the detail dialog. A zero or negative
        // amount is only hidden afterwards by the GONE check.
        build.append(
            SpecialTextUnit(context.getString(R.string.send_gift_append)+" ",
                ContextCompat.getColor(context, R.color.col_999999), 14f)
        ).append(
            SpecialTextUnit(df.format(model.amount),
                ContextCompat.getColor(context, R.color.col_be874a), 14f)
        ).append(
            SpecialTextUnit(
                " " + model.unit,
                ContextCompat.getColor(context, R.color.col_999999),
                14f
            )
        )
        findViewById<TextView>(R.id.send_num).text = build.build()
        if (model.amount <= 0) {
            findViewById<TextView>(R.id.send_num).visibility = View.GONE
        }

        if (!TextUtils.isEmpty(model.sendTime)) {
            findViewById<TextView>(R.id.send_time).text = model.sendTime
        }
        // The sender name comes from signName first, then account; if both are empty, the layout's
        // text stays.
        if (!TextUtils.isEmpty(model.signName)) {
            findViewById<TextView>(R.id.send_name).text = model.signName
        } else {
            if (!TextUtils.isEmpty(model.account)) {
                findViewById<TextView>(R.id.send_name).text = model.account
            }
        }
        // When isDefaultHeadImg is set, the words avatar is used; otherwise the signPic image is
        // loaded. An empty signPic loads nothing.
        if (model.isDefaultHeadImg) {
            if (!TextUtils.isEmpty(model.headPortraitWordsPic)) {
                findViewById<TextView>(R.id.tv_header_word).text = model.headPortraitWordsPic
            }
        } else {
            if (!TextUtils.isEmpty(model.signPic)) {
                Glide.with(findViewById<EasyImageView>(R.id.iv_header))
                    .load(model.signPic)
                    .into(findViewById<EasyImageView>(R.id.iv_header))
            }
        }
    }

    /**
     * This does not dismiss the dialog; closing after a send is left to whoever handles doSend.
     */
    private fun sendCard() {
        callback.doSend(model)
    }

    /**
     * super closes the window first, then the owner is told; the close button also ends up here.
     */
    override fun dismiss() {
        super.dismiss()
        callback.dismiss()
    }
}
