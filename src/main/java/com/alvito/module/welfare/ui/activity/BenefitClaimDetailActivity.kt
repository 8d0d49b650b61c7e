/*
 * Shows one welfare item's details and lets the user start an application for it. startPage puts
 * the item id in the "params" extra. onCreate reads that id and, if it is not negative, sends
 * QueryDetail to BenefitClaimDetailVM. The VM replies with ReturnData, which setViewData spreads
 * over the title, picture, amount, HTML body and apply button, or with ShowToast. The apply button
 * passes the same id to BenefitWelfareApplyActivity.
 */
package com.alvito.module.welfare.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.module.welfare.R
import com.alvito.module.welfare.databinding.WelfareBenefitChaimDetailActivityBinding
import com.alvito.module.welfare.effect.BenefitClaimDetailEffect
import com.alvito.module.welfare.effect.BenefitClaimDetailEvent
import com.alvito.module.welfare.effect.BenefitClaimDetailState
import com.alvito.module.welfare.models.WelfareModel
import com.alvito.module.welfare.vm.BenefitClaimDetailVM
import com.growingio.android.sdk.autotrack.inject.WebViewInjector

class BenefitClaimDetailActivity :
    LoadingMviActivity<BenefitClaimDetailState, BenefitClaimDetailEffect, BenefitClaimDetailEvent, BenefitClaimDetailVM, WelfareBenefitChaimDetailActivityBinding>() {


    /**
     * Holds -1 until the extra is read; that same value also means no id was supplied.
     */
    private var mActivityId: Long = -1


    override val VM: BenefitClaimDetailVM by viewModels()

    override fun initVBAndGetRootView(): View {
        mBind = WelfareBenefitChaimDetailActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initData()
        initListener()
    }

    private fun getIntentData() {
        // Reads the key that startPage writes; if the extra is absent, the value stays at -1.
        mActivityId = intent.getLongExtra("params", -1L)
    }

    private fun initListener() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {
                finish()
            }.applys()

    }

    private fun initData() {
        // With a negative id, no query is sent, so the layout stays as inflated, with no data and
        // no apply action.
        if (mActivityId < 0) {
            return
        }
        VM.process(BenefitClaimDetailEvent.QueryDetail(mActivityId))
    }

    override fun renderViewEffect(eff: BenefitClaimDetailEffect) {
        when (eff) {
            is BenefitClaimDetailEffect.ShowToast -> {
                ToastUtil.show(this@BenefitClaimDetailActivity, eff.message)
            }
            is BenefitClaimDetailEffect.ReturnData -> {
                setViewData(eff.data)
            }
        }
    }

    private fun setViewData(model: WelfareModel?) {
        // A null model leaves every view unchanged.
        if (model == null ) {
            return
        }
        mBind.apply {
            tvTitle.text = model.title

            if (!TextUtils.isEmpty(model.picture)) {
                Glide.with(this@BenefitClaimDetailActivity).load(model.picture).into(ivPic)
            }
            // When applyMode is 2, llDetail is hidden; any other value shows it; and when
            // applyMode is null, the visibility from the layout is kept.
            if (model.applyMode != null) {
                if (2 == model.applyMode) {
                    llDetail.visibility = View.GONE
                }else {
                    llDetail.visibility = View.VISIBLE
                }
            }

            // Joins amount and unit without a separator: amount 50 with unit "pts" gives "50pts",
            // and a null amount with an empty unit gives an empty text.
            val builder: StringBuilder = StringBuilder()
            if (model.amount != null) {
                builder.append(model.amount)
            }
            if (!TextUtils.isEmpty(model.unit)) {
                builder.append(model.unit)
            }
            tvAmount.text = builder.toString()


            // The WebView is set up and loaded only when there is HTML content; otherwise it keeps
            // whatever it already showed.
            if (!TextUtils.isEmpty(model.content)) {
                mBind.webView.settings.defaultTextEncodingName = "UTF-8"
                var webSetting: WebSettings = mBind.webView.settings

                // A wide viewport plus overview mode fits the page to the screen width, and
                // SINGLE_COLUMN reflows text into that width.
                webSetting.setUseWideViewPort(true)

                webSetting.setLoadWithOverviewMode(true)
                webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

                // Each "<img" gets an inline style so that images shrink to the view width; for
                // example, "<img src=a>" becomes "<img style='max-width:100%;height:auto;'
                // src=a>". A viewport meta tag with fixed scale is then appended to the end of the
                // HTML.
                val content: String = "${model.content}".replace(
                    "<img",
                    "<img style='max-width:100%;height:auto;'"
                ) + "<meta name=viewport content=width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no,viewport-fit=cover>"

                val wv = mBind.webView

                WebViewInjector.webkitWebViewLoadDataWithBaseURL(
                    wv,
                    null,
                    content,
                    "text/html",
                    "charset=UTF-8",
                    null
                )
                wv.loadDataWithBaseURL(
                    null,
                    content,
                    "text/html",
                    "charset=UTF-8",
                    null
                )
            }

            // The button's text, colour and click action come only from isCanApply. Only the apply
            // state installs a click listener.
            if (model.isCanApply) {
                mBind.tvApply.text = resources.getString(R.string.text_apply_immediately)
                mBind.tvApply.setBackgroundResource(R.color.col_FFFF5757)
                mBind.tvApply.setOnClickListener {
                    // The same activity id is passed on, and a null applyMode is sent as 1.
                    BenefitWelfareApplyActivity.startPage(this@BenefitClaimDetailActivity, mActivityId, if (model.applyMode == null) 1 else model.applyMode!!)
                }
            }else {
                // In the claimed state, the text and background change, but no click listener is
                // set here.
                mBind.tvApply.text = resources.getString(R.string.text_have_claimed)
                mBind.tvApply.setBackgroundResource(R.color.col_FFBBBB)
            }

        }

    }

    private class ArticleWebViewClient : WebViewClient() {

        fun imgReset(webView: WebView) {

            WebViewInjector.webkitWebViewLoadUrl(webView,
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()"
            )

            webView.loadUrl(
                "javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                        "var img = objs[i];       " +
                        "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                        "}" +
                        "})()"
            )
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            imgReset(view!!)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            WebViewInjector.webkitWebViewLoadUrl(view, url!!)
            view.loadUrl(url)
            return true
        }
    }

    companion object {
        /**
         * A nullable id is stored under "params"; getIntentData reads it back with getLongExtra
         * and a default of -1.
         */
        fun startPage(ctx: Context, params: Long?) {
            val intent = Intent(ctx, BenefitClaimDetailActivity::class.java)
            intent.putExtra("params", params)
            ctx.startActivity(intent)
        }
    }


}
