/*
 * Shows a centered thank-card dialog from a ThankCardPopupVO, filling the background, recipient
 * name, message, amount line, sender, avatar and the count of cards from others. The init block
 * inflates the layout and wires the close buttons, then setViewData fills every view and rebinds
 * see_bt; setOtherCount picks whether see_bt alone or the bottom_bt row is shown. Both navigation
 * buttons open the model's linkUrl as a web page when it contains UrlConst.THANKCARD; otherwise
 * they open the current user's personal card page built from UserManager. Every button ends in the
 * overridden dismiss, which also notifies the callback.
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

import androidx.core.content.ContextCompat

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.bumptech.glide.Glide
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.base.consts.UrlConst
import com.alvito.base.usermanager.UserManager
import com.alvito.common.utils.TurnUtilsKt
import com.alvito.lib.nethard.utils.LocalJsonUtils
import com.alvito.lib.widget.loading.LoadingDelegate
import com.alvito.main.R
import com.alvito.main.model.PraiseRankingInfo
import com.alvito.main.model.ThankCardPopupVO
import com.kproduce.roundcorners.RoundImageView

import java.text.DecimalFormat

/**
 * 感恩卡弹框
 */
class ThankCardDialog(context: Context, model: ThankCardPopupVO, callback: DismissCallBack) :
    Dialog(context, R.style.base_dialog) {
    /**
     * Kept as a var so the listener can be swapped after construction; dismiss notifies whichever
     * callback is set at that moment.
     */
    var callback: DismissCallBack = callback

    init {
        setContentView(R.layout.main_thank_card_dialog)

        setCanceledOnTouchOutside(false)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This listener is replaced in setViewData, because a view holds only one click listener;
        // the later one also navigates before dismissing.
        findViewById<TextView>(R.id.see_bt).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.close_bt).setOnClickListener {
            dismiss()
        }

        setViewData(model)
    }

    private fun setViewData(model: ThankCardPopupVO) {
        if (!TextUtils.isEmpty(model.backgroundPic)) {
            Glide.with(findViewById<ImageView>(R.id.iv_background))
                .load(model.backgroundPic).into(findViewById<ImageView>(R.id.iv_background))
        }

        if (!TextUtils.isEmpty(model.callName)) {
            // Names longer than 10 characters are cut to their first 10 plus "...", so a
            // 12-character name shows 10 characters followed by the ellipsis.
            if (model.callName!!.length > 10) {
                findViewById<TextView>(R.id.receive_name).text =
                    model.callName!!.substring(0, 10) + "..."
            } else {
                findViewById<TextView>(R.id.receive_name).text = model.callName
            }

        }

        if (!TextUtils.isEmpty(model.content)) {
            findViewById<TextView>(R.id.tv_context).text = model.content
        } else {
            // An empty message falls back to the default string, drawn in the lighter gray to set
            // it apart from real content.
            findViewById<TextView>(R.id.tv_context).text =
                context.getString(R.string.send_card_default_message)
            findViewById<TextView>(R.id.tv_context).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.col_cccccc
                )
            )
        }

        //其他人赠送的感恩卡
        setOtherCount(model)

        val build: SimplifySpanBuild = SimplifySpanBuild("")
        // The '#' digits drop trailing zeros and the pattern has no grouping, so 12.50 shows as
        // "12.5" and 3.0 as "3".
        val format = DecimalFormat("###################.###########")
        build.append(
            SpecialTextUnit(
                context.getString(R.string.send_gift_append) + " ",
                ContextCompat.getColor(context, R.color.col_999999),
                14f
            )
        ).append(
            SpecialTextUnit(
                format.format(model.amount), ContextCompat.getColor(context, R.color.col_2c7dff),
                14f
            )
        ).append(
            SpecialTextUnit(
                " " + model.unit,
                ContextCompat.getColor(context, R.color.col_999999),
                14f
            )
        )
        findViewById<TextView>(R.id.send_num).text = build.build()
        // The span is always built, but the whole line is hidden when the amount is zero or
        // negative.
        if (model.amount <= 0.0) {
            findViewById<TextView>(R.id.send_num).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(model.sendTime)) {
            findViewById<TextView>(R.id.send_time).text = model.sendTime
        }
        // The sender name prefers signName and falls back to account; if both are empty, the
        // layout's own text stays.
        if (!TextUtils.isEmpty(model.signName)) {
            findViewById<TextView>(R.id.send_name).text = model.signName
        } else if (!TextUtils.isEmpty(model.account)) {
            findViewById<TextView>(R.id.send_name).text = model.account
        }
        //头像
        if (model.isDefaultHeadImg) {
            // Default avatars show the words value as text in tv_header_word instead of loading an
            // image; otherwise signPic is loaded into iv_header.
            if (!TextUtils.isEmpty(model.headPortraitWordsPic)) {
                findViewById<TextView>(R.id.tv_header_word).text = model.headPortraitWordsPic
            }
        } else {
            if (!TextUtils.isEmpty(model.signPic)) {
                Glide.with(findViewById<RoundImageView>(R.id.iv_header))
                    .load(model.signPic).into(findViewById<RoundImageView>(R.id.iv_header))
            }
        }

        findViewById<TextView>(R.id.see_bt).setOnClickListener {
            if (!TextUtils.isEmpty(model.linkUrl)) {
                // Only links containing the thank-card URL marker open as web pages; any other
                // non-empty link opens the personal card page instead.
                if (model.linkUrl.contains(UrlConst.THANKCARD)) {
                    TurnUtilsKt.turnWeb(context, model.linkUrl, "", LoadingDelegate.typePartLoading)
                } else {
                    startPersonalCard()
                }
            }
            // The dialog closes even when linkUrl is empty and no navigation happens.
            dismiss()
        }

        // Same behaviour as see_bt; setOtherCount makes only one of these two buttons reachable.
        findViewById<TextView>(R.id.see_all_bt).setOnClickListener {
            if (!TextUtils.isEmpty(model.linkUrl)) {
                if (model.linkUrl.contains(UrlConst.THANKCARD)) {
                    TurnUtilsKt.turnWeb(context, model.linkUrl, "", LoadingDelegate.typePartLoading)
                } else {
                    startPersonalCard()
                }
            }
            dismiss()
        }
    }

    /**
     * Copies the signed-in user's id, avatar, name and account into a PraiseRankingInfo and passes
     * it as JSON; personalInfo must be non-null or the !! throws.
     */
    private fun startPersonalCard() {
        val info = PraiseRankingInfo()
        info.userId = UserManager.manager.user.userId
        info.headImg = UserManager.manager.user.headImg
        info.isDefaultHeadImg = UserManager.manager.personalInfo!!.isDefaultHeadImg
        info.headWords = UserManager.manager.personalInfo!!.headWords
        info.userName = UserManager.manager.user.userName
        info.account = UserManager.manager.user.account
        StartPageUtils.startThankCardPersonalCardPage(context, LocalJsonUtils.bean2Json(info))
    }

    /**
     * With otherCount 3 this shows the prefix, a larger blue "3", then the unit and card words. A
     * count of zero or less leaves the single see_bt showing and hides the bottom row.
     */
    private fun setOtherCount(model: ThankCardPopupVO) {
        if (model.otherCount > 0) {
            val build: SimplifySpanBuild = SimplifySpanBuild("")
            build.append(
                SpecialTextUnit(
                    context.getString(R.string.also_receive_others_append) + " ",
                    ContextCompat.getColor(context, R.color.col_999999),
                    12f
                )
            )
                .append(
                    SpecialTextUnit(
                        model.otherCount.toString(),
                        ContextCompat.getColor(context, R.color.col_2c7dff),
                        15f
                    )
                )
                .append(
                    SpecialTextUnit(
                        " " + context.getString(R.string.text_unit_sheets) + context.getString(
                            R.string.text_card_word
                        ), ContextCompat.getColor(context, R.color.col_999999), 12f
                    )
                )
            findViewById<TextView>(R.id.other_send_count).setText(build.build())
            findViewById<TextView>(R.id.see_bt).visibility = View.GONE
            findViewById<LinearLayout>(R.id.bottom_bt).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.see_bt).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bottom_bt).visibility = View.GONE
        }
    }

    interface DismissCallBack {
        fun dismiss()
    }

    /**
     * The base dismiss runs first, then the callback, so the owner is told only after the dialog
     * has closed.
     */
    override fun dismiss() {
        super.dismiss()

        callback.dismiss()
    }
}
