/*
 * Shows a centered consent dialog whose body is built from styled text spans, three of them
 * clickable links that open static web pages, and reports the user's answer through a callback.
 * onCreate fills the text first and then wires the two buttons, whose handlers only pass false or
 * true to the callback.
 */
package com.alvito.main.popup

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.iwgang.simplifyspan.SimplifySpanBuild
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit
import cn.iwgang.simplifyspan.unit.SpecialTextUnit

import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.main.R
import com.lxj.xpopup.core.CenterPopupView

class PrivacyAgreementPopup(ctx: Context, val mCall: OnAgreeCallback) :
        CenterPopupView(ctx) {
    override fun getImplLayoutId(): Int {
        return R.layout.main_privacy_agreement_popup
    }

    override fun onCreate() {
        super.onCreate()
        setTextData()
        findViewById<TextView>(R.id.tv_disagree).setOnClickListener {
            mCall.agree(false)
        }
        findViewById<TextView>(R.id.tv_agree).setOnClickListener {
            mCall.agree(true)
        }
    }

    private fun setTextData() {
        // The same TextView is passed to every clickable unit below, so it has to be looked up
        // before the spans are built.
        val view = findViewById<TextView>(R.id.tv_content)
        val build = SimplifySpanBuild()
        build.append(SpecialTextUnit("亲爱的用户，在您使用我们的服务过程中，为完成您/您所属企业的指令，我们需要收集和处理相关的信息。请您务必审慎阅读、充分理解云享协议及隐私政策各条款，尤其是加黑加粗的内容。同时，我们深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。\n"))
        build.append(SpecialTextUnit("您可阅读"))
        // All three link labels share the col_2c7dff color, which sets them apart from the plain
        // text around them.
        build.append(SpecialTextUnit("《云享协议》", ContextCompat.getColor(context, R.color.col_2c7dff)).setClickableUnit(
                SpecialClickableUnit(view) { tv, clickableSpan ->
                    StartPageUtils.startStaticUrlWebPage(context, "https://static.company.example/end/src/app/agreement.html", resources.getString(R.string.text_df_protocol))
                }))
        build.append(SpecialTextUnit(" "))
        build.append(SpecialTextUnit("《隐私政策》", ContextCompat.getColor(context, R.color.col_2c7dff)).setClickableUnit(
            SpecialClickableUnit(view) { tv, clickableSpan ->
                val url = if(LanguageUtil.isEN()) {
                     "https://static.company.example/end/src/app/policy_en-US.html"
                } else {
                    "https://static.company.example/end/src/app/policy_zh-CN.html"
                }
                StartPageUtils.startStaticUrlWebPage(context, url, resources.getString(R.string.text_private_protocol))
            }))

        build.append(SpecialTextUnit(" "))
        // This label comes from a string resource wrapped in brackets, so it follows the app's
        // resources, unlike the two hard-coded labels before it.
        build.append(SpecialTextUnit(
            "《${resources.getString(R.string.text_risk_control_agreement)}》", ContextCompat.getColor(context, R.color.col_2c7dff))
            .setClickableUnit(
                SpecialClickableUnit(view) { tv, clickableSpan ->
                    StartPageUtils.startStaticUrlWebPage(context, "https://static.company.example/end/src/app/risk.html", resources.getString(R.string.text_risk_control_agreement))
                }))
        build.append(SpecialTextUnit("了解详细信息。如您同意，请点击同意开始接受我们的服务。"))
        // The text reads in the order of the append calls, so moving an append moves that segment.
        view.text = build.build()
    }

    /**
     * Declared as a fun interface so that callers can pass a lambda taking the agree flag.
     */
    fun interface OnAgreeCallback {
        fun agree(ag: Boolean)
    }
}
