/*
 * Shows the app's About screen: version text, links that open static web pages, a hidden developer
 * entry and a manual update check. Taps on the rows open a titled web page through StartPageUtils.
 * The update check is a round trip: a click shows a loading indicator and sends CheckApkVersion to
 * the view model. The view model answers with an effect, which renderViewEffect uses to hide the
 * loader and show either an update popup or a toast.
 */
package com.alvito.user.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.alvito.baifude.mod.global.utils.LanguageUtil
import com.alvito.baifude.mod.routers.StartPageUtils
import com.alvito.bfd.lib.mvi.ui.LoadingMviActivity
import com.alvito.common.utils.ToastUtil
import com.alvito.lib.widget.toolbar.XTopToolBar
import com.alvito.user.R
import com.alvito.user.databinding.UserAboutActivityBinding
import com.alvito.user.effect.AboutPageEffect
import com.alvito.user.effect.AboutPageEvent
import com.alvito.user.effect.AboutPageState
import com.alvito.user.model.AppVersionModel
import com.alvito.user.popup.UserCheckAppVersionUpdatePopup
import com.alvito.user.viewmodle.AboutPageVM
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

/***
 * 关于的页面
 */
class AboutActivity :
    LoadingMviActivity<AboutPageState, AboutPageEffect, AboutPageEvent, AboutPageVM, UserAboutActivityBinding>() {

    /**
     * Lazily created, activity-scoped view model that takes AboutPageEvent inputs and answers with
     * AboutPageEffect values.
     */
    override val VM: AboutPageVM by viewModels()

    /**
     * mBind is assigned here, and setViews and initListener read it, so this must run before
     * onCreate reaches them.
     */
    override fun initVBAndGetRootView(): View {
        mBind = UserAboutActivityBinding.inflate(layoutInflater)
        return mBind.root
    }

    /**
     * Counts taps on imgLinear and is never reset, so every tap from the tenth onward opens the
     * developer page again.
     */
    private var clickNum = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViews()
        initListener()
    }

    /**
     * White status bar with dark status and navigation icons, using ImmersionBar's automatic
     * dark-mode switching with a 0.2 threshold.
     */
    override fun setStatusBar() {
        ImmersionBar.with(this)
            .barColor(R.color.col_ffffff)
            .navigationBarColor(R.color.col_00000000)
            .fitsSystemWindows(true)
            .autoDarkModeEnable(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .autoStatusBarDarkModeEnable(true, 0.2f)
            .autoNavigationBarDarkModeEnable(true, 0.2f)
            .init()
    }

    private fun setViews() {
        XTopToolBar.Builder(mBind.topBar)
            .setImgLeftClick {
                finish()
            }.applys()

        // Both version labels are filled only when a version name exists; for "1.2.3", tvVersion
        // gets the localized prefix plus "1.2.3" and tvCheckVersion gets "V1.2.3", otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(AppUtils.getAppVersionName())) {
            val string: String = resources.getString(R.string.text_version_add_v)
            mBind.tvVersion.text = string + (AppUtils.getAppVersionName())
            mBind.tvCheckVersion.text = "V" + AppUtils.getAppVersionName()
        }
    }

    private fun initListener() {
        mBind.rlIntroduction.setOnClickListener {
            //产品介绍
            StartPageUtils.startStaticUrlWebPage(
                this,
                "http://static.vendor.example/info/about.html",
                resources.getString(R.string.text_baifude_introduction)
            )
        }
        mBind.rlUserAgreement.setOnClickListener {
            //用户协议
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://fecdn.vendor.example/end/src/bfd/agreement.html",
                resources.getString(R.string.text_user_agreement)
            )
        }
        // Opens the English policy page when LanguageUtil.isEN() is true and the Chinese page
        // otherwise, under the same localized title.
        mBind.rlPrivacy.setOnClickListener {
            //隐私政策
            StartPageUtils.startStaticUrlWebPage(
                this,
                if (LanguageUtil.isEN()) "https://fecdn.vendor.example/end/src/bfd/policy_en-US.html" else "https://fecdn.vendor.example/end/src/bfd/policy_zh-CN.html",
                resources.getString(R.string.text_privacy_policy)
            )
        }
        mBind.imgLinear.setOnClickListener {
            //连续点击10次进入开发者页面
            if (++clickNum >= 10) {
                StartPageUtils.startDevelopPage(this)
            }
        }
        mBind.rlRiskControlAgreement.setOnClickListener {
            //风控协议
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://fecdn.vendor.example/end/src/bfd/risk.html",
                resources.getString(R.string.text_risk_control_agreement)
            )
        }
        mBind.rlBusinessLicense.setOnClickListener {
            // 营业执照
            StartPageUtils.startStaticUrlWebPage(
                this,
                "https://fecdn.vendor.example/no-cache/prod/mall/enterprise-qualification/business-license.html",
                resources.getString(R.string.text_business_license)
            )
        }
        mBind.rlCheckForUpdates.setOnClickListener {
            //检查更新
            showProgressModelLoading()
            VM.process(AboutPageEvent.CheckApkVersion(this))
        }
    }

    /**
     * StartUpdatePage carries the AppVersionModel that the popup shows. ShowUnNewVersionToast
     * tells the user the app is already the latest version.
     */
    override fun renderViewEffect(eff: AboutPageEffect) {
        when (eff) {
            is AboutPageEffect.StartUpdatePage -> {
                hideProgressModelLoading()
                showUpdatePop(this, eff.result)
            }
            is AboutPageEffect.HideLoadingView -> {
                hideProgressModelLoading()
            }
            is AboutPageEffect.ShowUnNewVersionToast -> {
                hideProgressModelLoading()
                ToastUtil.show(this, "已经是最新版本")
            }
        }

    }

    /**
     * Touching outside and pressing back are both disabled, so the popup closes only through its
     * own controls.
     */
    private fun showUpdatePop(ctx: Context, model: AppVersionModel) {
        XPopup.Builder(ctx)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(UserCheckAppVersionUpdatePopup(ctx, model))
            .show()
    }
}
