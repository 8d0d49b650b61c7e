/*
 * Shows a centred XPopup dialog whose title, styled body text and buttons are chosen by matching
 * the Builder's bindType against HttpStatusCode codes. Callers configure a Builder through chained
 * setters and call show(). show() builds the popup and hands it to XPopup with the outside-touch
 * flag. When XPopup creates the popup, onCreate fills in the views for the matching case. Some
 * cases show one acknowledge button that reports cancel. Others add a confirm button that reports
 * confirm and then opens a WeChat mini program, whose id is looked up through AppStatusCode. Every
 * click handler set here calls the optional Callback first and then dismisses.
 */
package com.alvito.common.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialTextUnit
import com.alvito.common.utils.WechatManager
import com.alvito.lib.nethard.utils.AppStatusCode
import com.alvito.lib.nethard.utils.HttpStatusCode
import com.alvito.lib.widget.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The popup reads all of its settings from the builder passed in, so the builder must be fully
 * configured before show() constructs the popup.
 */
class BaseBindCardMulitTypePopup constructor(val builder: Builder) :
    CenterPopupView(builder.ctx) {

    override fun getImplLayoutId(): Int {
        // This layout must contain tv_title, tv_content, tv_confirm and tv_cancel, because
        // updateViewByBindType looks each of them up by id.
        return R.layout.widget_bind_card_mulit_type_dialog
    }

    /**
     * The base setup runs first, then the views are filled from builder.bindType each time XPopup
     * creates this popup.
     */
    override fun onCreate() {
        super.onCreate()
        initView()
    }


    private fun initView() {
        updateViewByBindType()
    }

    /**
     * The when has no else branch, so a null or unmatched bindType changes nothing here: the
     * layout's default texts stay and no click listeners are attached.
     */
    private fun updateViewByBindType() {
        when (builder.bindType) {
            // This is a single-button acknowledgement: cancel is hidden, and confirm is relabelled
            // with text_i_know. Since it only closes the dialog, it reports cancel rather than
            // confirm. CODE_15 and CODE_17 follow the same pattern with their own strings.
            HttpStatusCode.CODE_13.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title_13))
                // A single plain unit is appended, so the body text carries no colour styling in
                // this case.
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content_13)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.text = resources.getString(R.string.text_i_know)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.GONE
                confirmTV.setOnClickListener {
                    // The callback is optional; when none was set the ?. call is skipped and
                    // dismiss() still runs.
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            HttpStatusCode.CODE_15.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title_15))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content_15)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.text = resources.getString(R.string.text_i_know)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.GONE
                confirmTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            HttpStatusCode.CODE_17.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title_17))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content_17)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.text = resources.getString(R.string.text_i_know)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.GONE
                confirmTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            // Both codes share one layout: a three-part message whose middle part is coloured, and
            // two buttons. Cancel is relabelled text_i_know and confirm gets its own label.
            HttpStatusCode.CODE_22.code, HttpStatusCode.CODE_01068.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content1_22)))
                // Units are appended in order and only this middle one gets col_FF3FA6FF, so the
                // colour covers just the content2 characters between two plain parts.
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content2_22)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content3_22)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.VISIBLE
                confirmTV.text = resources.getString(R.string.text_bind_card_type_confirm_22)
                cancelTV.text = resources.getString(R.string.text_i_know)
                confirmTV.setOnClickListener {
                    // confirm is called without a code, so the callback receives the default null,
                    // before the mini program launch and before dismiss.
                    builder.callback?.confirm(this)
                    // 调起微信跳转东方福利
                    WechatManager.callApplets(
                        builder.ctx,
                        getOriginalId(AppStatusCode.DONGFANG_WELFARE.code)
                    )
                    dismiss()
                }
                // The cancel path only reports cancel and dismisses; it launches nothing.
                cancelTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            // Five units alternate plain and coloured: the second and fourth carry col_FF3FA6FF,
            // and the first, third and fifth stay plain.
            HttpStatusCode.CODE_23.code, HttpStatusCode.CODE_01069.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content1_23)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content3_23)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content4_23)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content6_23)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content7_23)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.VISIBLE
                confirmTV.text = resources.getString(R.string.text_bind_card_type_confirm_23)
                cancelTV.text = resources.getString(R.string.text_i_know)
                confirmTV.setOnClickListener {
                    builder.callback?.confirm(this)
                    // 调起微信跳转东福臻选
                    WechatManager.callApplets(
                        builder.ctx,
                        getOriginalId(AppStatusCode.DONGFU_ZHENXUAN.code)
                    )
                    dismiss()
                }
                cancelTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            // This uses the same three-part, two-button pattern as CODE_22, with its own strings
            // and the BAI_FUDE entry as the launch target.
            HttpStatusCode.CODE_24.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content1_24)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content2_24)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content3_24)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.VISIBLE
                confirmTV.text = resources.getString(R.string.text_bind_card_type_confirm_24)
                cancelTV.text = resources.getString(R.string.text_i_know)
                confirmTV.setOnClickListener {
                    builder.callback?.confirm(this)
                    // 调起微信小程序
                    WechatManager.callApplets(
                        builder.ctx,
                        getOriginalId(AppStatusCode.BAI_FUDE.code)
                    )
                    dismiss()
                }
                cancelTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            // This uses the same three-part, two-button pattern, targeting the EXCHANGE_PRODUCTION
            // entry.
            HttpStatusCode.CODE_25.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content1_25)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content2_25)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content3_25)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.visibility = View.VISIBLE
                cancelTV.visibility = View.VISIBLE
                confirmTV.text = resources.getString(R.string.text_bind_card_type_confirm_25)
                cancelTV.text = resources.getString(R.string.text_i_know)
                confirmTV.setOnClickListener {
                    builder.callback?.confirm(this)
                    // 调起微信小程序
                    WechatManager.callApplets(
                        builder.ctx,
                        getOriginalId(AppStatusCode.EXCHANGE_PRODUCTION.code)
                    )
                    dismiss()
                }
                cancelTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
            // This branch sets no visibility, so both buttons appear as the layout itself defines
            // them. Its confirm opens no mini program.
            HttpStatusCode.CODE_28.code -> {
                findViewById<TextView>(R.id.tv_title).setText(resources.getString(R.string.text_bind_card_type_title_28))
                val ssb = SimplifySpanBuild()
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content1_28)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content2_28)).setTextColor(ContextCompat.getColor(builder.ctx, R.color.col_FF3FA6FF)))
                ssb.append(SpecialTextUnit(resources.getString(R.string.text_bind_card_type_content3_28)))
                findViewById<TextView>(R.id.tv_content).setText(ssb.build())

                val confirmTV = findViewById<TextView>(R.id.tv_confirm)
                val cancelTV = findViewById<TextView>(R.id.tv_cancel)
                confirmTV.text = resources.getString(R.string.text_login_out)
                cancelTV.text = resources.getString(R.string.text_i_know)
                confirmTV.setOnClickListener {
                    // This is the only confirm call in the when that passes a code. A callback can
                    // tell this confirm from the others, which receive null.
                    builder.callback?.confirm(this, HttpStatusCode.CODE_28.code)
                    dismiss()
                }
                cancelTV.setOnClickListener {
                    builder.callback?.cancel(this)
                    dismiss()
                }
            }
        }
    }

    /**
     * This searches every AppStatusCode value linearly for the matching code and returns its
     * description. If nothing matches, it falls back to an empty string, which callApplets still
     * receives.
     */
    private fun getOriginalId(code: String): String {
        return AppStatusCode.values()
            .find { it.code == code }?.description ?: ""
    }

    /**
     * Collects the popup's settings. ctx is used for XPopup, for colour lookups and for launching
     * mini programs.
     */
    class Builder constructor(val ctx: Context) {
        internal var txtTitle: String? = null
        internal var txtContent: String? = null
        internal var txtConfirm: String? = null
        internal var txtCancel: String? = null
        internal var callback: Callback? = null
        /**
         * Defaults to false, so an outside tap leaves the popup open unless set otherwise. The
         * nullable value is passed unchanged to dismissOnTouchOutside.
         */
        internal var touchOutside: Boolean? = false
        /**
         * This selects the branch in updateViewByBindType; left null, no branch matches.
         */
        internal var bindType: String? = null

        /**
         * Like every setter here, it stores the value and returns the same builder so calls can be
         * chained before show().
         */
        fun setTitle(content: String?): Builder {
            this.txtTitle = content
            return this
        }

        fun setContent(content: String?): Builder {
            this.txtContent = content
            return this
        }

        fun setConfirm(content: String?): Builder {
            this.txtConfirm = content
            return this
        }

        fun setCancel(content: String?): Builder {
            this.txtCancel = content
            return this
        }

        /**
         * Passing null clears the callback; the button handlers then only dismiss.
         */
        fun setCallback(call: Callback?): Builder {
            this.callback = call
            return this
        }

        fun setTouchOutside(touchOutside: Boolean?): Builder {
            this.touchOutside = touchOutside
            return this
        }

        fun setBindType(bindType: String?): Builder {
            this.bindType = bindType
            return this
        }

        /**
         * Builds the popup from this builder, registers it with a new XPopup builder and shows it.
         * It returns the instance so the caller can keep a handle, for example to dismiss it
         * later.
         */
        fun show(): CenterPopupView {
            val popup = BaseBindCardMulitTypePopup(this)
            XPopup.Builder(ctx).dismissOnTouchOutside(touchOutside)
                .asCustom(popup)
                .show()
            return popup
        }
    }

    /**
     * cancel receives the popup. confirm also receives an optional code, which in
     * updateViewByBindType only the CODE_28 case supplies.
     */
    interface Callback {
        /**
         * 取消
         */
        fun cancel(popup: CenterPopupView)

        /**
         * 确定
         */
        fun confirm(popup: CenterPopupView, code: String? = null)
    }
}
